/*
 * Sends the unbind request via launch, targeting the inherited success LiveData.
 */
package com.sollera.android.module.mine.model

import com.sollera.android.base.BaseViewModel

class BindBankListViewModel : BaseViewModel() {

    fun sendUnBind() {
        launch(success) {
            api.sendUnBind()
        }
    }
}
