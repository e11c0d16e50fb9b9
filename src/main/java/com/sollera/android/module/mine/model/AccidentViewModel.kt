/*
 * Requests a page of accidents or one accident's details, passing each API call to launch with the
 * LiveData that observers read.
 */
package com.sollera.android.module.mine.model

import androidx.lifecycle.MutableLiveData
import com.sollera.android.base.BaseListViewModel
import com.sollera.android.data.bean.AccidentDetailsData
import com.sollera.android.data.bean.AccidentsData

class AccidentViewModel : BaseListViewModel() {

    var accident = MutableLiveData<AccidentsData>()

    var detail = MutableLiveData<AccidentDetailsData>()

    fun sendAccidents() {
        // Paging comes from the inherited pageNo and pageSize, sent as strings under page and
        // per_page.
        val map: MutableMap<String, String> = mutableMapOf()
        map["page"] = pageNo.toString()
        map["per_page"] = pageSize.toString()

        launch(accident) {
            api.sendAccidents(map)
        }
    }

    fun sendAccidentsDetail(id: String) {
        launch(detail) {
            api.sendAccidentsDetail(id)
        }
    }
}
