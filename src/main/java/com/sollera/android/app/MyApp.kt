/*
 * Runs library setup at app initialization, but only when DataManager.instance.isAgree is true.
 */
package com.sollera.android.app

import com.sollera.android.base.BaseApp
import com.sollera.android.data.DataManager
import com.sollera.android.util.LibraryHelp

open class MyApp : BaseApp() {

    override fun init() {
        if (DataManager.instance.isAgree) {
            LibraryHelp.init(this)
        }
    }
}
