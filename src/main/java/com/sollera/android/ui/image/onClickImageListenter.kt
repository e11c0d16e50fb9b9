/*
 * Callback that receives the UpdataFile list after images are picked or deleted.
 */
package com.sollera.android.ui.image

import com.sollera.android.base.bean.UpdataFile

interface onClickImageListenter {
    fun onImage(list: MutableList<UpdataFile>)
}
