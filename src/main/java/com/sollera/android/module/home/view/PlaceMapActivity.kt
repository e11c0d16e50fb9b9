/*
 * Lets the user pick a place on a Tencent map: it locates the device, centres the camera under a
 * marker, and lists nearby places that the view model finds around a queried point. With a city id
 * it first loads that city's stores, and if the city has none, isLocation turns false so later
 * camera moves stop searching and the list stays empty. Every camera move drags the marker, and a
 * finished move searches again around the new centre, which seatchPoi keeps in latLng. Tapping a
 * row either opens MapShopActivity or returns a map thumbnail and the place's details to the
 * caller.
 */
package com.sollera.android.module.home.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ImageUtils
import com.sollera.android.R
import com.sollera.android.base.BaseActivity
import com.sollera.android.data.bean.ImCustomData
import com.sollera.android.data.bean.LocationCityData
import com.sollera.android.databinding.ActivityPlaceMapBinding
import com.sollera.android.module.home.adapter.PlaceMapAdapter
import com.sollera.android.module.home.model.PlaceMapViewModel
import com.sollera.android.util.LocationUtil
import com.sollera.android.util.ext.clicks
import com.sollera.android.util.ext.isNull
import com.sollera.android.util.ext.saveBitMapBase64
import com.sollera.android.util.ext.setGone
import com.sollera.android.util.ext.setVisible
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import kotlin.jvm.JvmStatic

class PlaceMapActivity : BaseActivity<PlaceMapViewModel, ActivityPlaceMapBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context, cityId: Int, cityName: String): Intent {
            // Only builds the Intent, so the caller launches it; init reads back the "cityId" and
            // "cityName" extras.
            return Intent(context, PlaceMapActivity::class.java).putExtra("cityId", cityId)
                .putExtra("cityName", cityName)
        }
    }

    private var centerMarker: Marker? = null
    /**
     * Holds -1 when no city was passed, which hides the search group and makes a row tap return a
     * result instead of opening a shop.
     */
    private var cityId = 0
    /**
     * Stays null until a location fix or a search sets it, and keyword searches are skipped while
     * it is null.
     */
    private var latLng: LatLng? = null
    private var keyWord = ""
    private val adapter by lazy { PlaceMapAdapter() }
    private var cityName = ""
    /**
     * Receives the choice from SelectCityActivity. It does nothing without data or when the same
     * city id comes back; otherwise it updates the label and reloads the stores. The cast assumes
     * the "city" extra is a LocationCityData.
     */
    private val city = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        it.data?.let { data ->
            val city = data.getSerializableExtra("city") as LocationCityData
            if (cityId != city.id){
                cityId = city.id
                cityName = city.area
                mViewBinding.cityAtv.text = cityName
                initRequest()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        mViewBinding.mapView.onStart()
    }

    override fun init() {
        setToolbar("选择地址")
        // Both gestures are off because each observer replaces the whole list rather than paging
        // it.
        mViewBinding.icBase.refresh.setEnableRefresh(false)
        mViewBinding.icBase.refresh.setEnableLoadMore(false)
        mViewBinding.icBase.recyclerView.setRvAdapter(LinearLayoutManager(this), adapter)
        adapter.setEmptyView(emptyView().apply {
            emptyAtv.text = "暂无门店"
        }.root)
        cityId = intent.getIntExtra("cityId", -1)
        cityName = intent.getStringExtra("cityName") ?: ""
        mViewBinding.cityAtv.text = cityName
        if (cityId == -1){
            mViewBinding.searchGroup.setGone()
        } else {
            mViewBinding.searchGroup.setVisible()
        }
        // On success the callback moves the camera, which can fire onCameraChangeFinished and
        // start a nearby search.
        sendLocationCity()
    }

    override fun initRequest() {
        mViewModel.sendSelectStores(cityId)
    }

    override fun initListener() {
        mViewBinding.searchAet.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyWord = v.text.toString()

                // The page is reset to 1 so the results start fresh. The query sends keyWord and
                // cityId, not the stored point.
                if (latLng != null) {
                    mViewModel.pageNo = 1
                    mViewModel.searchAddress(keyWord, cityId)
                }
                // Returning true consumes the search key; other editor actions fall through.
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        mViewBinding.cityAtv.clicks {
            city.launch(
                Intent(
                    this, SelectCityActivity::class.java
                ).run { putExtra("city", cityName) }
            )
        }
        mViewBinding.locationAiv.clicks {
            sendLocationCity()
            // Reloads the stores so isLocation is worked out again after re-centring.
            initRequest()
        }
        mViewBinding.mapView.map.setOnCameraChangeListener(object :
            TencentMap.OnCameraChangeListener {
            override fun onCameraChange(camera: CameraPosition) {
                // Moving the marker on every camera frame keeps it pinned to the visual centre
                // while the map is dragged.
                centerMarker?.let { marker ->
                    marker.position = camera.target
                    marker.startAnimation()
                }
            }

            override fun onCameraChangeFinished(camera: CameraPosition) {
                // Searches only while the city has stores, so the list stays empty otherwise.
                if (isLocation){
                    mViewModel.pageNo = 1
                    seatchPoi(camera.target)
                }
            }

        })
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            if (cityId != -1){
                // In city mode the row's coordinates are passed on to the shop screen.
                MapShopActivity.start(this,cityId, LatLng(item.latitude, item.longitude))
            } else
                mViewBinding.mapView.map.snapshot {
                    // Crop a 200x100 thumbnail around the map centre
                    val bitmap = ImageUtils.clip(
                        it,
                        (it.width - 200) / 2,
                        (it.height - 100) / 2,
                        200,
                        100,
                        true
                    )
                    // A 1080x1920 snapshot gives a crop starting at (440, 910). A null encoding is
                    // sent as "".
                    val base64 = bitmap.saveBitMapBase64()
                    setResult(
                        Activity.RESULT_OK, Intent().putExtra(
                            "location",
                            ImCustomData(
                                base64 ?: "",
                                item.latitude,
                                item.longitude,
                                item.title,
                                item.address
                            )
                        )
                    )
                    // The result is set before finishing so the caller receives the "location"
                    // extra.
                    finish()
                }
        }

    }

    override fun initObserve() {
        mViewModel.selectStores.observe(this){
            it?.let { list ->
                var size = 0
                // Counts stores across all areas: areas holding 0 and 3 stores give size 3, so
                // isLocation is true and a search runs at latLng; if every area is empty, the list
                // is cleared.
                list.areas.forEach {
                    size += it.stores.size
                }
                isLocation = size > 0
                if (isLocation){
                    latLng?.let { point ->
                        mViewModel.pageNo = 1
                        seatchPoi(point)
                    }
                } else {
                    adapter.setNewInstance(null)
                }
            }
            // A null emission also clears the list.
            if (it.isNull()){
                adapter.setNewInstance(null)
            }
        }
        mViewModel.searchAddress.observe(this) {
            it?.let { data ->
                adapter.setNewInstance(data)
            }
        }
    }

    /**
     * Starts as true so camera moves can search before the first store result arrives.
     */
    private var isLocation = true

    /**
     * The queried point is kept in latLng, so a later store reload or keyword search reuses the last
     * camera centre.
     */
    private fun seatchPoi(point: LatLng) {
        latLng = point
        mViewModel.sendRim(point.latitude.toString(), point.longitude.toString())
    }

    private fun sendLocationCity() {
        // Centres the camera at zoom 17.5 with no tilt or rotation. The first fix creates the
        // marker; later fixes move and animate the existing one.
        LocationUtil.getLocation(this, success = {
            latLng = LatLng(it.latitude, it.longitude)
            mViewBinding.mapView.map.moveCamera(
                CameraUpdateFactory.newCameraPosition(
                    CameraPosition(
                        LatLng(it.latitude, it.longitude),
                        17.5f, 0f, 0f
                    )
                )
            )
            if (centerMarker.isNull()) {
                centerMarker = mViewBinding.mapView.map.addMarker(
                    MarkerOptions(latLng!!)
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.current_position))
                        .draggable(false)
                )
            } else {
                centerMarker!!.position = latLng
                centerMarker!!.startAnimation()
            }
        })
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
        // The map view is torn down before the base class's onDestroy runs.
        mViewBinding.mapView.onDestroy()
        super.onDestroy()
    }
}
