/*
 * Shows rental vehicle models for the pickup and return details passed in as a SelectMondelsData
 * extra: a left list of vehicle types and a right list of priced booking items for the selected
 * type. Prices arrive through the view model's prices LiveData. When no start time is given, a
 * default time pair is fetched first and prices are requested after it. The sort bar re-requests
 * prices with a new sort key, while the brand, company and tag bars only re-filter the cached
 * response through setRightData. A time pop edits city, address and time through three
 * activity-result launchers, and its success callback replaces item, posts MODIFY_CITY_INFO and
 * reloads prices.
 */
package com.sollera.android.module.home.view

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.sollera.android.R
import com.sollera.android.base.BaseActivity
import com.sollera.android.base.bean.EventCode
import com.sollera.android.base.bean.EventMessage
import com.sollera.android.data.bean.ConformOrderData
import com.sollera.android.data.bean.SelectMondelsData
import com.sollera.android.data.bean.TicketData
import com.sollera.android.data.enum_.SelectType
import com.sollera.android.databinding.ActivitySelectModelsBinding
import com.sollera.android.module.home.adapter.SelectModelsLeftAdapter
import com.sollera.android.module.home.adapter.SelectModelsRightAdapter
import com.sollera.android.module.home.model.SelectModelsViewModel
import com.sollera.android.ui.pop.BottomCouponPopView
import com.sollera.android.ui.pop.TimePopView
import com.sollera.android.util.Utils
import com.sollera.android.util.XpopUtils
import com.sollera.android.util.ext.clicks
import com.sollera.android.util.ext.getCompatColor
import com.sollera.android.util.ext.isNull
import com.sollera.android.util.ext.postEvent
import com.sollera.android.util.ext.setDrawableLeft
import com.sollera.android.util.ext.setDrawableRight
import com.sollera.android.util.ext.setGone
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

class SelectModelsActivity : BaseActivity<SelectModelsViewModel, ActivitySelectModelsBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context, data: SelectMondelsData) {
            // Stores the data under the key "data", which init reads back with
            // getSerializableExtra.
            val intent = Intent(context, SelectModelsActivity::class.java)
                .putExtra("data", data)
            context.startActivity(intent)
        }
    }


    /**
     * Built on the first showTimePop call and reused afterwards, so its listeners are attached
     * only once.
     */
    private var timePop: TimePopView? = null
    /**
     * The last coupon pop opened from a right-list row; the receive observer updates this
     * instance.
     */
    private var coupon: BottomCouponPopView? = null

    /**
     * The current query. The default observer fills in its times, and the time pop's onSuccess
     * replaces it. Request, order and pop callbacks all read it.
     */
    private var item: SelectMondelsData? = null
    /**
     * The ticket being claimed, paired with oldIndex, so the receive observer knows which pop row
     * to mark.
     */
    private var oldItem: TicketData? = null

    /**
     * True while the return-side city or address is being picked. The result launchers forward it
     * to the pop, and GO_ORDER uses it to choose the first address.
     */
    private var isAlso = false
    /**
     * Sent with every price request and replaced only when the sort pop picks an option whose name
     * differs from the current label.
     */
    private var sortKey = "MixSortRule"
    /**
     * "全部" means no brand filter in setRightData, and the prices observer puts the same entry at
     * the head of brand_names.
     */
    private var brandName = "全部"
    /**
     * Selected company names and selected tag values, handed to the right adapter as storeNames
     * and labels; an empty list means nothing is selected.
     */
    private var storeName = mutableListOf<String>()
    private var moreName = mutableListOf<String>()

    /**
     * Its index field is the selected vehicle type, which setRightData reads to pick the matching
     * price entry.
     */
    private val leftAdapter by lazy { SelectModelsLeftAdapter() }

    override fun init() {
        isBar = false
        hideToolBar()
        // If the extra is missing, item stays null, the header is left blank and initRequest sends
        // nothing.
        intent.getSerializableExtra("data")?.let {
            item = it as SelectMondelsData
        }

        setCityValue()

        mViewBinding.leftRv.setRvAdapter(LinearLayoutManager(this), leftAdapter)
        mViewBinding.rightRv.setRvAdapter(LinearLayoutManager(this), rightAdapter)
        // This empty view shows whenever setRightData passes an empty list, for example when no
        // price entry matches the selected type.
        rightAdapter.setEmptyView(emptyView().apply {
            emptyAiv.setGone()
            emptyAtv.text = "暂无数据"
        }.root)
    }

    override fun initRequest() {
        // An empty start time means no time was chosen yet. sendDefault's result then comes back
        // through the default observer, which requests prices itself.
        item?.let {
            if (it.startTime.isNullOrEmpty()) {
                mViewModel.sendDefault()
            } else {
                mViewModel.sendCarPrice(it.store_id, it.startTime, it.endTime, sortKey, it.latitude, it.longitude)
            }
        }
    }

    override fun initObserve() {
        mViewModel.apply {
            default.observe(this@SelectModelsActivity) {
                it?.let {
                    // The default times are written into item before the price request, so the
                    // later sort, order and time-pop callbacks reuse the same pair.
                    item!!.startTime = it.take_car_at
                    item!!.endTime = it.return_car_at
                    setTime(it.take_car_at, it.return_car_at)
                    item?.let { item ->
                        mViewModel.sendCarPrice(item.store_id, item.startTime, item.endTime, sortKey,
                            item.latitude, item.longitude)
                    }
                }
            }
            prices.observe(this@SelectModelsActivity) {
                it?.let {
                    // Keeps the selected type when it still exists. For example, index 3 with only
                    // 2 types in the new response resets to 0 before setRightData reads it.
                    if (leftAdapter.index >= it.vehicle_type_info.size) leftAdapter.index = 0
                    leftAdapter.setNewInstance(it.vehicle_type_info)
                    // The first-element check stops a second "全部" from being added if the same
                    // response object is delivered again.
                    if (it.brand_names.firstOrNull() != "全部") it.brand_names.add(0, "全部")
                    setRightData()
                }
            }
            // Runs after a coupon claim: marks the claimed ticket's row of the still-open coupon
            // pop as claimed.
            receive.observe(this@SelectModelsActivity) {
                coupon?.let { pop ->
                    oldItem?.let { ticket -> pop.setData(ticket.copy(status = true), oldIndex) }
                }
            }
        }
    }

    private fun setCityValue() {
        // The header shows "take - return" only when isAlsoSwitch is set. The time line is filled
        // only for a non-empty startTime; otherwise the default observer fills it later.
        item?.let { item->
            LogUtils.e(item.isAlsoSwitch)
            if (item.isAlsoSwitch) {
                mViewBinding.nameAtv.text = item.takeAddress + " - " + item.alsoAddress
            } else {
                mViewBinding.nameAtv.text = item.takeAddress
            }
            if (item.startTime.isNotEmpty()) {
                setTime(item.startTime, item.endTime)
            }
        }
    }

    private fun setTime(startTime: String, endTime: String) {
        // Utils.setTime splits each time into a date part and a time part. The header becomes
        // "startDate startTime - endDate endTime", and the fit flag is ignored.
        Utils.setTime(startTime, endTime, false) { startData, startTime, endData, endTime, fit ->
            mViewBinding.timeAtv.text = startData+" ${startTime} - ${endData} ${endTime}"
        }
    }

    override fun initListener() {
        mViewBinding.apply {
            backAiv.clicks { finish() }
            // Each filter bar does nothing until a price response is cached. While its pop is
            // open, its label is colored colorE3694B with an up arrow, and onDismiss restores
            // color313333 and the down arrow.
            bg1.clicks {
                mViewModel.prices.value?.apply {
                    tjAtv.setTextColor(getCompatColor(this@SelectModelsActivity, R.color.colorE3694B))
                    tjAtv.setDrawableRight(R.drawable.ic_up)
                    XpopUtils.showRecommend(this@SelectModelsActivity, sortKey, sort_keys, bg1, object : SimpleCallback() {
                        override fun onDismiss(popupView: BasePopupView?) {
                            tjAtv.setTextColor(getCompatColor(this@SelectModelsActivity, R.color.color313333))
                            tjAtv.setDrawableRight(R.drawable.ic_down)
                        }
                    }, {
                        // Picking the option already shown sends nothing. The request uses
                        // it.sort_key directly, and sortKey is updated after the request so later
                        // requests keep the new rule.
                        if (mViewBinding.tjAtv.text.toString() != it.name) {
                            mViewBinding.tjAtv.text = it.name
                            mViewModel.sendCarPrice(item!!.store_id, item!!.startTime, item!!.endTime, it.sort_key,
                                item!!.latitude, item!!.longitude)
                            sortKey = it.sort_key
                        }
                    })
                }
            }
            bg2.clicks {
                mViewModel.prices.value?.apply {
                    brandAtv.setTextColor(getCompatColor(this@SelectModelsActivity, R.color.colorE3694B))
                    brandAtv.setDrawableRight(R.drawable.ic_up)
                    XpopUtils.showBrand(this@SelectModelsActivity, brandName, brand_names, bg2, object : SimpleCallback() {
                        override fun onDismiss(popupView: BasePopupView?) {
                            brandAtv.setTextColor(getCompatColor(this@SelectModelsActivity, R.color.color313333))
                            brandAtv.setDrawableRight(R.drawable.ic_down)
                        }
                    }, { name ->
                        brandAtv.text = if (name == "全部") "品牌" else name
                        brandName = name
                        setRightData()
                    })
                }
            }
            bg3.clicks {
                mViewModel.prices.value?.apply {
                    companyAtv.setTextColor(getCompatColor(this@SelectModelsActivity, R.color.colorE3694B))
                    companyAtv.setDrawableRight(R.drawable.ic_up)
                    XpopUtils.showCompany(this@SelectModelsActivity, storeName, booking_brand_names, bg3, object : SimpleCallback() {
                        override fun onDismiss(popupView: BasePopupView?) {
                            companyAtv.setTextColor(getCompatColor(this@SelectModelsActivity, R.color.color313333))
                            companyAtv.setDrawableRight(R.drawable.ic_down)
                        }
                    }, {
                        // The label is "公司" for no selection, the single name for one, and "公司(n)"
                        // plus an icon for several; for example, 3 picks give "公司(3)". The result
                        // is then passed through Utils.getShortName.
                        var name = ""
                        if (it.isEmpty()) {
                            companyAtv.text = "公司"
                            name = "公司"
                        } else {
                            name = if (it.size > 1) {
                                companyAtv.setDrawableLeft(R.drawable.ic_company)
                                "公司(${it.size})"
                            } else {
                                it.first()
                            }
                        }
                        companyAtv.text = Utils.getShortName(name)
                        // toMutableList stores a copy of the pop's selection rather than the list
                        // it passed in.
                        storeName = it.toMutableList()
                        setRightData()
                    })
                }
            }
            bg4.clicks {
                mViewModel.prices.value?.apply {
                    moreAtv.setTextColor(getCompatColor(this@SelectModelsActivity, R.color.colorE3694B))
                    moreAtv.setDrawableRight(R.drawable.ic_up)
                    XpopUtils.showMore(this@SelectModelsActivity, moreName, vehicle_tag_values, bg4, object : SimpleCallback() {
                        override fun onDismiss(popupView: BasePopupView?) {
                            moreAtv.setTextColor(getCompatColor(this@SelectModelsActivity, R.color.color313333))
                            moreAtv.setDrawableRight(R.drawable.ic_down)
                        }
                    }, {
                        // Same labeling as the company bar: "更多", the single tag, or "更多(n)" with
                        // an icon; tags are not shortened.
                        if (it.isEmpty()) {
                            moreAtv.text = "更多"
                        } else {
                            moreAtv.text = if (it.size > 1) {
                                moreAtv.setDrawableLeft(R.drawable.ic_more)
                                "更多(${it.size})"
                            } else {
                                it.first()
                            }
                        }
                        moreName = it.toMutableList()
                        setRightData()
                    })
                }
            }
            // The city line and the time line both open the same time pop.
            nameAtv.clicks { showTimePop() }
            timeAtv.clicks { showTimePop() }
        }

        rightAdapter.apply {
            addChildClickViewIds(R.id.openV)
            // Tapping openV flips isOpen, and setData replaces the item at that position so the
            // row redraws expanded or collapsed.
            setOnItemChildClickListener { _, view, position ->
                var item = rightAdapter.getItem(position)
                if (view.id == R.id.openV) {
                    item.isOpen = !item.isOpen
                    rightAdapter.setData(position, item)
                }
            }
            // Row actions run only when isLogin() is true; otherwise the tap is ignored.
            onChildClick = { type, info, childData ->
                if (isLogin()) {
                    when(type) {
                        SelectType.GO_ORDER -> {
                            // The description is built as gear_name|sedan_name plus seat_qty plus
                            // "座"|vehicle_name. The first address is item.takeAddress when the
                            // last address or city pick was return-side, otherwise the take-car
                            // store's name.
                            var data = ConformOrderData(
                                info.id,
                                childData.take_car_store.id,
                                item!!.endTime, item!!.startTime,
                                info.preview_image_url,
                                info.category_name,
                                "${info.gear_name}|${info.sedan_name}${info.seat_qty}座|${info.vehicle_name}",
                                if (isAlso) item!!.takeAddress else childData.take_car_store.name,
                                childData.take_car_store.name
                            )
                            ConfirmOrderActivity.start(this@SelectModelsActivity, data)
                        }
                        SelectType.COLLAR_COUPON -> {
                            // Claiming hides the pop and records the ticket and its index.
                            // receiveCoupon's result then reaches the receive observer, which
                            // marks that row.
                            coupon = XpopUtils.showCoupon(this@SelectModelsActivity, childData.ticket_list) { data, index -> //领券
                                XpopUtils.hide(coupon)
                                oldItem = data
                                oldIndex = index
                                mViewModel.receiveCoupon(data.id)
                            }
                        }
                        else -> {}
                    }
                }
            }
        }

        leftAdapter.setOnItemClickListener { _, _, position ->
            if (leftAdapter.index != position) {
                leftAdapter.index = position
                leftAdapter.notifyDataSetChanged()
                setRightData()
            }
        }
    }

    private fun showTimePop() {
        // The first call builds the pop and registers its listeners. Later calls reshow the same
        // pop and push the current item into it.
        item?.let {
            if (timePop.isNull()) {
                timePop = XpopUtils.showTime(this, it)
                setTimePopListener()
            } else {
                timePop!!.show()
                LogUtils.e(item.toString())
                timePop!!.setItem(it)
            }
        }
    }

    private fun setTimePopListener() {
        timePop?.apply {
            // Each city or address callback sets isAlso before launching, so the shared result
            // handler routes the reply to the take or the return side of the pop.
            onTakeCity = {
                isAlso = false
                val intent = Intent(this@SelectModelsActivity, SelectCityActivity::class.java)
                intent.putExtra("city", item!!.takeCityName)
                city.launch(intent)
            }
            onAlsoCity = {
                isAlso = true
                val intent = Intent(this@SelectModelsActivity, SelectCityActivity::class.java)
                intent.putExtra("city", item!!.alsoCityName)
                city.launch(intent)
            }
            onTakeAddress = {
                isAlso = false
                address.launch(SelectSiteActivity.start(this@SelectModelsActivity, item!!.takeCityId, item!!.takeCityName,
                    item!!.startTime, item!!.endTime, isAlso, item!!.takeAddress, item!!.alsoAddress, item!!.isAlsoSwitch))
            }
            onAlsoAddress = {
                isAlso = true
                address.launch(SelectSiteActivity.start(this@SelectModelsActivity, item!!.alsoCityId, item!!.alsoCityName,
                    item!!.startTime, item!!.endTime, isAlso, item!!.takeAddress, item!!.alsoAddress, item!!.isAlsoSwitch))
            }
            // The picked times come back through the time launcher into the pop, not into item
            // directly.
            onTime = {
                time.launch(SelectTimeActivity.start(this@SelectModelsActivity, item!!.startTime, item!!.endTime))
            }
            // item changes only here. The header is refreshed, MODIFY_CITY_INFO carries the new
            // item to other listeners, and prices are reloaded with the current sortKey.
            onSuccess = {
                item = it
                setCityValue()
                postEvent(EventMessage(EventCode.MODIFY_CITY_INFO, item))
                item?.let { item ->
                    mViewModel.sendCarPrice(item.store_id, item.startTime, item.endTime, sortKey,
                        item.latitude, item.longitude)
                }
            }
        }
    }

    /**
     * The launchers are property initializers, so they are registered while the activity is
     * constructed, before it starts, as registerForActivityResult requires. Results with no data
     * intent are ignored.
     */
    var city: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        it.data?.run {
            timePop?.setCityIntent(this, isAlso)
        }
    }

    private val address = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        it.data?.run {
            timePop?.setAddressIntent(this, isAlso)
        }
    }

    private val time = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        it.data?.run {
            timePop?.setTimeIntent(this)
        }
    }

    /**
     * Being lazy, the adapter is created on its first use in init, even though it is declared
     * below init.
     */
    private val rightAdapter by lazy { SelectModelsRightAdapter() }

    /**
     * Stays -1 until a coupon is claimed for the first time.
     */
    private var oldIndex = -1

    private fun setRightData() {
        // Uses the first price_list entry whose vehicle_type matches the selected left item, then
        // narrows its booking items by brand unless brandName is "全部".
        mViewModel.prices.value?.apply {
            var data = leftAdapter.getItem(leftAdapter.index)
            var list = price_list.filter {
                it.vehicle_type == data.vehicle_type
            }
            if (list.isNotEmpty()) {
                var bookingItems = list.first().list_info
                if (brandName != "全部") {
                    bookingItems = bookingItems.filter {
                        it.brand == brandName
                    }.toMutableList()
                }
                // The selected company and tag names go to the adapter with the items; the list
                // itself is filtered here only by type and brand.
                rightAdapter.storeNames = storeName
                rightAdapter.labels = moreName
                // Items with at most one sub-entry start expanded and the rest start collapsed.
                // For example, a list of size 1 is open and a list of size 3 is closed until openV
                // is tapped.
                bookingItems.forEach { it.isOpen = it.list.size <= 1 }
                rightAdapter.setNewInstance(bookingItems)
            } else {
                rightAdapter.setNewInstance(mutableListOf())
            }
            // A full refresh makes the rows redraw with the new storeNames and labels even when
            // the item list itself is unchanged.
            rightAdapter.notifyDataSetChanged()
        }
    }

}
