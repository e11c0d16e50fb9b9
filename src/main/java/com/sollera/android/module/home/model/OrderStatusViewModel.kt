/*
 * Declares a view model with one method, sendOrderStatus, which takes an order id.
 */
package com.sollera.android.module.home.model

import com.sollera.android.base.BaseViewModel

class OrderStatusViewModel : BaseViewModel() {
    fun sendOrderStatus(id: String) {
    }
}
