/*
 * A positioned popup that edits its own copy of a rental selection: pick-up and return city and
 * address plus a start and end time. onCreate binds the views, fills them from the copy through
 * setData, and wires clicks to optional callbacks that the host assigns. The host passes results
 * back as Intents through setCityIntent, setAddressIntent or setTimeIntent, which update the copy
 * and the shown text. Only the choose button hands the edited copy to onSuccess; the close button
 * dismisses without reporting it.
 */
package com.sollera.android.ui.pop

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.blankj.utilcode.util.BarUtils
import com.sollera.android.R
import com.sollera.android.data.bean.LocationCityData
import com.sollera.android.data.bean.SelectMondelsData
import com.sollera.android.util.Utils
import com.sollera.android.util.ext.clicks
import com.sollera.android.util.ext.setGone
import com.sollera.android.util.ext.setVisible
import com.lxj.xpopup.core.PositionPopupView

class TimePopView(context: Context, data: SelectMondelsData) : PositionPopupView(context) {
    /**
     * Each callback is optional: initListener checks isInitialized, so a tap on an unassigned one
     * does nothing instead of throwing.
     */
    lateinit var onTime: () -> Unit
    lateinit var onTakeCity: () -> Unit
    lateinit var onTakeAddress: () -> Unit
    lateinit var onAlsoCity: () -> Unit
    lateinit var onAlsoAddress: () -> Unit
    lateinit var onSuccess: (SelectMondelsData) -> Unit
    /**
     * A copy, so edits made here stay off the caller's object until onSuccess delivers it.
     */
    private var item: SelectMondelsData = data.copy()

    private lateinit var takeCityAtv: AppCompatTextView
    private lateinit var takeAddressAtv: AppCompatTextView
    private lateinit var alsoGroup: Group
    private lateinit var alsoCityAtv: AppCompatTextView
    private lateinit var alsoAddressAtv: AppCompatTextView
    private lateinit var startDataAtv: AppCompatTextView
    private lateinit var startTimeAtv: AppCompatTextView
    private lateinit var endDataAtv: AppCompatTextView
    private lateinit var endTimeAtv: AppCompatTextView
    private lateinit var dayAtv: AppCompatTextView
    override fun onCreate() {
        val titleAtv = findViewById<AppCompatTextView>(R.id.titleAtv)
        alsoGroup = findViewById(R.id.alsoGroup)
        takeCityAtv = findViewById(R.id.takeCityAtv)
        takeAddressAtv = findViewById(R.id.takeAddressAtv)
        alsoCityAtv = findViewById(R.id.alsoCityAtv)
        alsoAddressAtv = findViewById(R.id.alsoAddressAtv)
        startDataAtv = findViewById(R.id.startDataAtv)
        startTimeAtv = findViewById(R.id.startTimeAtv)
        endDataAtv = findViewById(R.id.endDataAtv)
        endTimeAtv = findViewById(R.id.endTimeAtv)
        dayAtv = findViewById(R.id.dayAtv)

        (titleAtv.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            BarUtils.getStatusBarHeight()

        // Must follow the lookups above, since setData writes into those lateinit views.
        setData()

        findViewById<AppCompatImageView>(R.id.closeAiv).clicks { dismiss() }

        initListener()
    }

    private fun setData() {
        takeCityAtv.text = item.takeCityName
        // An empty address shows the prompt text instead of a blank field.
        takeAddressAtv.text = item.takeAddress.ifEmpty { "请选择取车地点" }

        // Return fields are filled and shown only when the return switch is on; otherwise the
        // whole group is hidden.
        if (item.isAlsoSwitch) {
            alsoGroup.setVisible()
            alsoCityAtv.text = item.alsoCityName
            alsoAddressAtv.text = item.alsoAddress.ifEmpty { "请选择还车地点" }
        } else {
            alsoGroup.setGone()
        }

        setTime(item.startTime, item.endTime)
    }

    private fun initListener() {
        takeCityAtv.clicks { if (::onTakeCity.isInitialized) onTakeCity.invoke() }
        alsoCityAtv.clicks { if (::onAlsoCity.isInitialized) onAlsoCity.invoke() }
        takeAddressAtv.clicks { if (::onTakeAddress.isInitialized) onTakeAddress.invoke() }
        alsoAddressAtv.clicks { if (::onAlsoAddress.isInitialized) onAlsoAddress.invoke() }
        findViewById<View>(R.id.timeV).clicks { if (::onTime.isInitialized) onTime.invoke() }
        findViewById<View>(R.id.chooseAbtn).clicks {
            // Delivers the working object itself, then closes the popup.
            if (::onSuccess.isInitialized) onSuccess.invoke(item)
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.time_pop_view
    }

    /**
     * Unlike the constructor, this keeps the passed object without copying it, so later edits
     * reach the caller's instance.
     */
    fun setItem(data: SelectMondelsData) {
        item = data
        setData()
    }

    fun setTime(startTime: String, endTime: String) {
        // The callback's five strings fill both dates, both times and the day text.
        Utils.setTime(startTime, endTime) { startData, sTime, endData, eTime, fit ->
            startDataAtv.text = startData
            startTimeAtv.text = sTime
            endDataAtv.text = endData
            endTimeAtv.text = eTime
            dayAtv.text = fit
        }
    }

    fun setCityIntent(intent: Intent, isAlso: Boolean) {
        // A missing "city" extra makes this cast throw.
        val data = intent.getSerializableExtra("city") as LocationCityData
        if (isAlso) {
            // Picking the same city keeps the current address; a different city clears it and
            // shows the prompt again.
            if (item.alsoCityId != data.id) {
                item.alsoCityId = data.id
                item.alsoCityName = data.area
                item.alsoAddress = ""
                alsoCityAtv.text = item.alsoCityName
                alsoAddressAtv.text = "请选择还车地点"
            }
        } else {
            if (item.takeCityId != data.id) {
                item.takeCityId = data.id
                item.takeCityName = data.area
                item.takeAddress = ""
                takeAddressAtv.text = "请选择取车地点"
                takeCityAtv.text = item.takeCityName
            }
        }
    }

    fun setAddressIntent(intent: Intent, isAlso: Boolean) {
        // Missing string extras throw here, while missing numbers fall back to 0 or 0.0.
        val address = intent.getStringExtra("address")!!
        val cityId = intent.getIntExtra("cityId", 0)
        val cityName = intent.getStringExtra("cityName")!!
        val longitude = intent.getDoubleExtra("longitude", 0.0)
        val latitude = intent.getDoubleExtra("latitude", 0.0)
        if (isAlso) {
            // A different city in the result also replaces the stored city, so address and city
            // stay consistent.
            if (item.alsoCityId != cityId) {
                item.alsoCityId = cityId
                item.alsoCityName = cityName
            }
            item.alsoAddress = address
        } else {
            if (item.takeCityId != cityId) {
                item.takeCityId = cityId
                item.takeCityName = cityName
            }
            item.takeAddress = address
        }
        // One coordinate pair is shared, so the most recent address choice, pick-up or return,
        // overwrites it.
        item.longitude = longitude
        item.latitude = latitude
        // Redraws every field, time included, from the updated copy.
        setData()
    }

    fun setTimeIntent(intent: Intent) {
        // Only extras that are present overwrite; an absent one keeps the current time.
        intent.getStringExtra("startTime")?.let { item.startTime = it }
        intent.getStringExtra("endTime")?.let { item.endTime = it }
        setData()
    }
}
