/*
 * Lets the user pick an area in a city and hands it back to the host activity as a result. On init
 * it reads cityId and cityName from the arguments and requests that city's areas. If saved place
 * history exists, it adds a header of history tags above the list. Picking a tag or a list row
 * puts address, city and coordinates in an intent, sets RESULT_OK and finishes the activity.
 * Re-locating asks the view model for the city at the device position, which replaces cityId and
 * cityName and reloads the areas.
 */
package com.sollera.android.module.home.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import com.sollera.android.base.BaseFragment
import com.sollera.android.data.DataManager
import com.sollera.android.data.bean.SearchData
import com.sollera.android.databinding.PlaceFragmentBinding
import com.sollera.android.databinding.PlaceHeadViewBinding
import com.sollera.android.module.home.adapter.PlaceAdapter
import com.sollera.android.module.home.model.SelectSiteViewModel
import com.sollera.android.ui.text.FlowTwoView
import com.sollera.android.util.LocationUtil
import com.sollera.android.util.ext.clicks

class PlaceFragment : BaseFragment<SelectSiteViewModel, PlaceFragmentBinding>() {
    /**
     * Stays 0 when the arguments carry no cityId.
     */
    var cityId = 0
    private val adapter by lazy {
        PlaceAdapter()
    }
    /**
     * Assigned only inside addHistory when history is non-empty, so any other use must come after
     * that check.
     */
    private lateinit var headViewBinding: PlaceHeadViewBinding
    var cityName: String = ""
    override fun init() {
        cityId = requireArguments().getInt("cityId", 0)
        setRvAdapter(mViewBinding.placeRv, LinearLayoutManager(requireContext()), adapter)
        requireArguments().getString("cityName")?.let { cityName = it }
        setCityName()
        // The header is built only when this list is non-empty.
        this.addHistory(DataManager.instance.getPlaceHistorys())
    }

    fun setCityName() {
        mViewBinding.locationAtv.text = "当前定位城市:" + cityName
    }

    override fun initRequest() {
        mViewModel.sendCityAreaInfo(cityId)
    }


    private fun addHistory(historys: List<SearchData>) {
        if (historys.isNotEmpty()) {
            headViewBinding = PlaceHeadViewBinding.inflate(
                layoutInflater,
                mViewBinding.placeRv,
                false
            )
            adapter.setHeaderView(headViewBinding.root)
            // Keeps the history header showing even when the area list is empty.
            adapter.headerWithEmptyEnable = true

            headViewBinding.flow.mFlowClick = object : FlowTwoView.OnFlowClick {
                override fun onClick(view: View, index: Int, value: String) {
                    // The index lines up with history because the tags are added in the same order
                    // below.
                    val item = historys[index]
                    val intent = Intent();
                    intent.putExtra("address", item.title)
                    intent.putExtra("cityId", cityId)
                    intent.putExtra("cityName", cityName)
                    intent.putExtra("longitude", item.longitude)
                    intent.putExtra("latitude", item.latitude)
                    requireActivity().setResult(Activity.RESULT_OK, intent)
                    requireActivity().finish()
                }
            }
            headViewBinding.flow.addFlows(ArrayList<String>().apply {
                historys.forEach {
                    add(it.title)
                }
            })
        }
    }


    override fun initObserve() {
        mViewModel.cityInfo.observe(this) {
            it?.let {
                adapter.setNewInstance(it.areas)
            }
        }
        mViewModel.byCity.observe(this) {
            it?.let {
                // The located city replaces both fields, so later results report it instead of the
                // argument city.
                cityId = it.city_id
                cityName = it.city_name
                (requireActivity() as SelectSiteActivity).uploadCityName(cityName)
                mViewBinding.locationAtv.text = "当前定位城市:" + cityName
                // Reloads the areas using the new cityId.
                this.initRequest()
            }
        }
    }

    override fun initListener() {
        // Saves the pick to history with area as the title and lft/rgt as coordinates. Result
        // extras use the same keys as the history path, so the receiver reads both kinds of pick
        // alike.
        adapter.onClick = { position, data ->
            DataManager.instance.savePlaceHistory(
                SearchData(
                    data.area,
                    "",
                    data.lft,
                    data.rgt,
                    ""
                )
            )
            val intent = Intent();
            intent.putExtra("address", data.area)
            intent.putExtra("cityId", cityId)
            intent.putExtra("cityName", cityName)
            intent.putExtra("longitude", data.lft)
            intent.putExtra("latitude", data.rgt)
            requireActivity()!!.setResult(Activity.RESULT_OK, intent)
            requireActivity()!!.finish()
        }
        mViewBinding.againAtv.clicks {
            // On success the city lookup result comes back through the byCity observer; on failure
            // the message is shown as a toast.
            LocationUtil.getLocation(requireContext(), { location ->
                mViewModel.sendCityBy(location.longitude, location.latitude)
            }, { msg ->
                showToast(msg)
            })
        }
    }

    companion object {
        /**
         * Fills the arguments that init reads, with the same keys.
         */
        fun newInstance(cityId: Int, cityName: String): PlaceFragment {
            val fragment = PlaceFragment()
            val bundle = Bundle()
            bundle.putInt("cityId", cityId)
            bundle.putString("cityName", cityName)
            fragment.arguments = bundle
            return fragment
        }
    }
}
