/*
 * Wraps the invoice list, create, delete and edit requests; each method hands the inherited launch
 * one of its own MutableLiveData fields together with a block that calls the matching api method,
 * so every request is paired with its own field.
 */
package com.sollera.android.module.mine.model

import androidx.lifecycle.MutableLiveData
import com.sollera.android.base.BaseListViewModel
import com.sollera.android.data.bean.InvoiceData
import com.sollera.android.data.bean.InvoicesData
import com.sollera.android.data.body.CreateAddInvoiceBody

class InvoiceViewModel : BaseListViewModel() {
    // 发票列表
    var invoices = MutableLiveData<InvoicesData>()

    fun sendInvoices() {
        launch(invoices) {
            api.getInvoices()
        }
    }

    // 发票创建
    var create = MutableLiveData<InvoiceData>()
    fun createAddInvoice(body: CreateAddInvoiceBody) {
        launch(create) {
            api.createAddInvoice(body)
        }
    }

    // 发票删除
    var delete = MutableLiveData<Any>()
    fun deeleteInvoice(id: String) {
        // The delete request takes a map rather than a bare id, so the id is put under the single
        // key "id" before launching.
        var map: MutableMap<String, String> = mutableMapOf()
        map["id"] = id
        launch(delete) {
            api.deeleteInvoice(map)
        }
    }

    // 发票编辑
    var edit = MutableLiveData<Any>()
    fun editAddInvoice(id: String, body: CreateAddInvoiceBody) {
        launch(edit) {
            api.editAddInvoice(id, body)
        }
    }
}
