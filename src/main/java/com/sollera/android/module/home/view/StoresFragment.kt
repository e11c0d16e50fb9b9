/*
 * Shows the stores of one city in two linked lists: areas on the left and the stores of the
 * selected area on the right. newInstance packs the setup values into the fragment Bundle, and
 * init reads them back. initRequest gets the device location and asks SelectSiteViewModel for
 * stores, and initObserve fills both adapters when selectStores emits. leftAdapter.index holds the
 * selected area and decides which store list the right side shows. Tapping a store row returns
 * that store to the calling activity and closes it, while its phone and name views dial or open
 * StoreDetailsActivity instead.
 */
package com.sollera.android.module.home.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.PhoneUtils
import com.sollera.android.R
import com.sollera.android.base.BaseFragment
import com.sollera.android.data.bean.AreaData
import com.sollera.android.module.home.model.SelectSiteViewModel
import com.sollera.android.module.home.adapter.StoresLeftAdapter
import com.sollera.android.module.home.adapter.StoresRightAdapter
import com.sollera.android.databinding.StoresFragmentBinding
import com.sollera.android.util.LocationUtil
import com.sollera.android.util.ext.isNotNull
import com.sollera.android.util.ext.setGone

class StoresFragment : BaseFragment<SelectSiteViewModel, StoresFragmentBinding>() {
    private var isAlso = false
    private var isShowAlso = false
    /**
     * When the Bundle lacks them, cityId stays -1 and cityName stays empty, and both go back
     * unchanged in the result Intent.
     */
    var cityId = -1
    var cityName = ""

    private var startTime = ""
    private var endTime = ""

    private var takeAddress = ""
    private var alsoAddress = ""

    private val leftAdapter by lazy { StoresLeftAdapter() }
    private val rightAdapter by lazy { StoresRightAdapter() }

    override fun init() {
        // The ?: fallbacks keep the field defaults when a key is missing, so a fragment built
        // without newInstance gets -1, empty strings and false.
        cityId = requireArguments().getInt("cityId", -1)
        cityName = requireArguments().getString("cityName") ?: cityName
        startTime = requireArguments().getString("startTime") ?: startTime
        endTime = requireArguments().getString("endTime") ?: endTime
        isAlso = requireArguments().getBoolean("isAlso", false)
        isShowAlso = requireArguments().getBoolean("isShowAlso", false)
        takeAddress = requireArguments().getString("takeAddress") ?: takeAddress
        alsoAddress = requireArguments().getString("alsoAddress") ?: alsoAddress

        mViewBinding.leftRv.setRvAdapter(LinearLayoutManager(requireContext()), leftAdapter)
        mViewBinding.rightRv.setRvAdapter(LinearLayoutManager(requireContext()), rightAdapter)

        // The right list shows this view whenever its store list is empty, including after a tap
        // on an area with no stores, and the icon is hidden so only the text appears.
        rightAdapter.setEmptyView(emptyView().apply {
            emptyAtv.text = "暂无数据"
            emptyAiv.setGone()
        }.root)
    }

    override fun initRequest() {
        // The store request runs only inside the location callback, so no stores load until a
        // location is delivered.
        LocationUtil.getLocation(requireContext(), { location ->
            mViewModel.sendSelectStores(cityId, location.longitude, location.latitude)
        })
    }

    override fun initObserve() {
        mViewModel.selectStores.observe(this) {
            it?.let {
                // Each new result resets the selection to the first area, which matches the right
                // list being filled from areas.first().
                leftAdapter.index = 0
                // The match is a substring check, so any area whose name contains the label counts
                // as present.
                val find = it.areas.filter { areaData ->
                    areaData.area_name.contains("附近门店")
                }
                // Make sure the "nearby stores" area is always the first entry
                if (find.isEmpty()) {
                    // The inserted area has no stores, so selecting it shows the empty view on the
                    // right.
                    it.areas.add(0, AreaData("附近门店", 0, 0, ArrayList()))
                }
                leftAdapter.setNewInstance(it.areas)
                if (it.areas.isNotEmpty()) {
                    rightAdapter.setNewInstance(it.areas.first().stores)
                }
            }
        }
    }

    override fun initListener() {
        // Only these two views route taps to the child listener, and a tap elsewhere on the row
        // reaches setOnItemClickListener below.
        rightAdapter.addChildClickViewIds(R.id.phoneAtv, R.id.nameAtv)
        rightAdapter.setOnItemChildClickListener { _, view, position ->
            val store = rightAdapter.getItem(position)
            when (view.id) {
                R.id.phoneAtv -> {
                    if (store.tel.isNotNull() && store.tel.isNotEmpty()) {
                        PhoneUtils.dial(store.tel)
                    }
                }
                R.id.nameAtv -> {
                    StoreDetailsActivity.start(requireContext(),
                        store.id,
                        startTime,
                        endTime,
                        isAlso,
                        takeAddress,
                        alsoAddress,
                        isShowAlso)
                }
            }
        }
        rightAdapter.setOnItemClickListener { _, _, position ->
            val store = rightAdapter.getItem(position)
            // cityId and cityName in the result come from the fragment arguments, while name, lng
            // and lat come from the tapped store.
            requireActivity().setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("address", store.name)
                putExtra("cityId", cityId)
                putExtra("cityName", cityName)
                putExtra("longitude", store.lng)
                putExtra("latitude", store.lat)
            })
            requireActivity().finish()
        }
        leftAdapter.setOnItemClickListener { _, _, position ->
            if (leftAdapter.index != position) {
                val areaData = leftAdapter.getItem(position)
                rightAdapter.setNewInstance(areaData.stores)
                leftAdapter.index = position
                leftAdapter.notifyDataSetChanged()
            }
        }
    }

    companion object {
        /**
         * These keys must match those read in init: cityId is stored as an int, isAlso and
         * isShowAlso as booleans, and the rest as strings.
         */
        fun newInstance(
            cityId: Int,
            cityName: String,
            startTime: String,
            endTime: String,
            isAlso: Boolean,
            takeAddress: String,
            alsoAddress: String,
            isShowAlso: Boolean
        ): StoresFragment {
            return StoresFragment().apply {
                arguments = Bundle().apply {
                    putInt("cityId", cityId)
                    putString("cityName", cityName)
                    putString("startTime", startTime)
                    putString("endTime", endTime)
                    putBoolean("isAlso", isAlso)
                    putBoolean("isShowAlso", isShowAlso)
                    putString("takeAddress", takeAddress)
                    putString("alsoAddress", alsoAddress)
                }
            }
        }
    }
}
