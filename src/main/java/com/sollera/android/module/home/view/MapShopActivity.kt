/*
 * Shows stores near a given point on a Tencent map and lets the user pick one to see its hours,
 * address, phone numbers, navigation and details. The caller supplies a city id and a LatLng
 * through start; initRequest sends them to the view model, and the selectStores observer flattens
 * every area's stores into list and adds them as map markers. setShop is the single place that
 * fills the info panel and records the chosen store in oldItem, storeName, location and phones,
 * which the click handlers then read. The map view's lifecycle calls are forwarded from the
 * activity's own callbacks.
 */
package com.sollera.android.module.home.view

import android.content.Context
import android.content.Intent
import android.view.inputmethod.EditorInfo
import com.blankj.utilcode.util.KeyboardUtils
import com.sollera.android.base.BaseActivity
import com.sollera.android.data.DataManager
import com.sollera.android.data.bean.Store
import com.sollera.android.databinding.ActivityMapShopBinding
import com.sollera.android.module.home.model.MapShopViewModel
import com.sollera.android.util.Utils
import com.sollera.android.util.XpopUtils
import com.sollera.android.util.ext.clicks
import com.sollera.android.util.ext.setGone
import com.sollera.android.util.ext.setVisible
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

class MapShopActivity : BaseActivity<MapShopViewModel, ActivityMapShopBinding>() {
    companion object {
        @JvmStatic
        fun start(context: Context, cityId: Int, item: LatLng) {
            context.startActivity(
                Intent(context, MapShopActivity::class.java)
                    .putExtra("cityId", cityId)
                    .putExtra("item", item)
            )
        }
    }

    private var cityId = 0

    private var oldItem: Store? = null

    private val list = mutableListOf<Store>()

    override fun onStart() {
        super.onStart()
        mViewBinding.mapView.onStart()
    }

    override fun init() {
        isBar = false
        hideToolBar()

        // Falls back to -1 if the extra is absent; start always puts it.
        cityId = intent.getIntExtra("cityId", -1)
    }

    override fun initRequest() {
        // With no point passed in, no request is sent and the screen stays without stores.
        val item = intent.getParcelableExtra<LatLng>("item")
        item?.let {
            mViewModel.sendSelectStores(cityId, it.latitude, it.longitude)
        }
    }

    override fun initObserve() {
        mViewModel.selectStores.observe(this) {
            it?.let {
                // Each area contributes its stores in order, so the first store of the first
                // non-empty area becomes the initial selection.
                for (item in it.areas) {
                    list.addAll(item.stores)
                }

                if (list.isNotEmpty()) {
                    mViewBinding.shopRcl.setVisible()
                    setShop(list.first())
                    // Centres the camera on that first store at zoom 17.5, with the other two
                    // camera arguments at zero.
                    mViewBinding.mapView.map.moveCamera(
                        CameraUpdateFactory.newCameraPosition(
                            CameraPosition(
                                LatLng(list.first().lat, list.first().lng),
                                17.5f,
                                0f,
                                0f
                            )
                        )
                    )
                    mViewBinding.mapView.addMarkers(list)
                } else {
                    mViewBinding.shopRcl.setGone()
                }

            }
        }
    }

    override fun initListener() {
        clicks(mViewBinding.backAiv) {
            finish()
        }

        mViewBinding.searchAet.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val keyword = v.text.toString()
                // A case-sensitive substring match over store names; an empty keyword matches
                // every store and so selects the first one.
                val filter = list.filter {
                    it.name.contains(keyword)
                }
                if (filter.isNotEmpty()) {
                    setShop(filter.first())
                } else {
                    showToast("暂未匹配到相关门店")
                }
                KeyboardUtils.hideSoftInput(v)
                // Returning true consumes the search action; other IME actions fall through to the
                // default handling.
                true
            } else {
                false
            }
        }

        clicks(mViewBinding.phoneAtv) {
            // phones holds whatever setShop collected for the selected store, so with no store
            // selected yet it is empty and the toast is shown.
            if (phones.isNotEmpty()) {
                XpopUtils.showToPhone(this, phones)
            } else {
                showToast("暂无联系方式")
            }
        }

        // Does nothing until a store has been selected through setShop.
        clicks(mViewBinding.goAbtn) {
            oldItem?.let {
                StoreDetailsActivity.start(
                    this,
                    it.id,
                    DataManager.instance.homeStartTime,
                    DataManager.instance.homeEndTime,
                    false,
                    it.address,
                    it.address,
                    DataManager.instance.homeIsAlsoSwitch
                )
            }
        }

        clicks(mViewBinding.dhAtv) {
            location?.let {
                // Position 0 and position 1 each launch a different external map app at the
                // selected store's coordinates, labelled with its name; other positions do
                // nothing.
                XpopUtils.showMap(this) { _, _, position ->
                    if (position == 0) {
                        //百度地图
                        Utils.goBaiduMap(this@MapShopActivity, it.latitude, it.longitude, storeName)
                    } else if (position == 1) {
                        //高德地图
                        Utils.goGaodeMap(this@MapShopActivity, it.latitude, it.longitude, storeName)
                    }
                }
            }
        }

        mViewBinding.mapView.map.setOnMarkerClickListener {
            // Markers are matched to stores by comparing the marker snippet with the store id, so
            // the markers are expected to carry the id there.
            val filter = list.filter { s ->
                s.id == it.snippet
            }
            if (filter.isNotEmpty()) {
                setShop(filter.first())
            }
            // Returning true marks the marker click as handled.
            true
        }
    }

    private var storeName = ""

    private var location: LatLng? = null

    private val phones = mutableListOf<String>()

    private fun setShop(item: Store) {
        oldItem = item
        mViewBinding.nameAtv.text = item.name

        // Shown as open time and close time joined by a hyphen.
        mViewBinding.timeAtv.text = item.open_time + "-" + item.close_time

        mViewBinding.addressAtv.text = item.city + item.area_name + item.address

        // Cleared first so numbers from the previously selected store do not remain; tel is added
        // before phone, and null values are skipped.
        phones.clear()
        item.tel?.let {
            phones.add(it)
        }

        item.phone?.let {
            phones.add(it)
        }

        storeName = item.name
        location = LatLng(item.lat, item.lng)
    }

    override fun onResume() {
        super.onResume()
        mViewBinding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mViewBinding.mapView.onPause()
    }

    override fun onStop() {
        super.onStop()
        mViewBinding.mapView.onStop()
    }

    override fun onDestroy() {
        // The map view is destroyed before the activity's own teardown runs.
        mViewBinding.mapView.onDestroy()
        super.onDestroy()
    }
}
