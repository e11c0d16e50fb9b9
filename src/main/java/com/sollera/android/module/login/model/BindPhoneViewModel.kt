/*
 * Declares an empty view model that only inherits BaseViewModel's behavior.
 */
package com.sollera.android.module.login.model

import com.sollera.android.base.BaseViewModel

class BindPhoneViewModel  : BaseViewModel() {
}
