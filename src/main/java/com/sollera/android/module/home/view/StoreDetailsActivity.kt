/*
 * Shows one store's details: name, hours, phones, rating stars, comments, a fixed map pinned at
 * the store, and a list of car categories that opens order confirmation when tapped. The caller
 * passes the store id, rental times and address choices through start(); init copies most of them
 * into fields, and initRequest reads the id and asks the view model for the store details and the
 * cars. The two observers fill the views and adapters from the view model's details and car data.
 * The click handlers then read that same data back, so they depend on it having arrived. The
 * lifecycle overrides pass each callback on to the map view.
 */
package com.sollera.android.module.home.view

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.NumberUtils
import com.sollera.android.R
import com.sollera.android.base.BaseActivity
import com.sollera.android.data.bean.ConformOrderData
import com.sollera.android.databinding.ActivityStoreDetailsBinding
import com.sollera.android.module.home.adapter.StoreCarAdapter
import com.sollera.android.module.home.adapter.StorePjAdapter
import com.sollera.android.module.home.model.StoreDetailsViewModel
import com.sollera.android.module.main.MainActivity
import com.sollera.android.util.ext.clicks
import com.sollera.android.util.ext.isNotNull
import com.sollera.android.util.ext.isNull
import com.sollera.android.util.ext.setGone
import com.sollera.android.util.ext.setVisible
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions

class StoreDetailsActivity : BaseActivity<StoreDetailsViewModel, ActivityStoreDetailsBinding>() {
    companion object {
        @JvmStatic
        fun start(
            context: Context,
            id: String,
            startTime: String,
            endTime: String,
            isAlso: Boolean,
            takeAddress: String,
            alsoAddress: String,
            isShowAlso: Boolean
        ) {
            // Each argument is stored under its own extra key; init and initRequest read them back
            // under the same keys, so a renamed key must be changed in both places.
            context.startActivity(
                Intent(context, StoreDetailsActivity::class.java)
                    .putExtra("id", id)
                    .putExtra("startTime", startTime)
                    .putExtra("endTime", endTime)
                    .putExtra("isAlso", isAlso)
                    .putExtra("isShowAlso", isShowAlso)
                    .putExtra("takeAddress", takeAddress)
                    .putExtra("alsoAddress", alsoAddress)
            )
        }
    }

    private var isAlso = false
    /**
     * isCarMore and isPjMore record whether each list is expanded; both start collapsed, so the
     * first tap on a "more" label expands that list.
     */
    private var isCarMore = false
    private var isPjMore = false
    private var isShowAlso = false  //是否显示异地还车
    private var id = ""
    private var startTime = ""
    private var endTime = ""
    private var takeAddress = ""
    private var alsoAddress = ""
    private val carAdapter : StoreCarAdapter by lazy { StoreCarAdapter() }
    private val pjAdapter : StorePjAdapter by lazy { StorePjAdapter() }

    override fun init() {
        setToolbar("门店详情")

        // A missing string extra becomes an empty string, so later string use never sees null.
        startTime = intent.getStringExtra("startTime") ?: ""
        endTime = intent.getStringExtra("endTime") ?: ""
        isAlso = intent.getBooleanExtra("isAlso", false)
        isShowAlso = intent.getBooleanExtra("isShowAlso", false)
        takeAddress = intent.getStringExtra("takeAddress") ?: ""
        alsoAddress = intent.getStringExtra("alsoAddress") ?: ""

        setRvAdapter(mViewBinding.carRv, LinearLayoutManager(this), carAdapter)
        setRvAdapter(mViewBinding.pjRv, LinearLayoutManager(this), pjAdapter)
        setEnable()
    }

    override fun initRequest() {
        // Without an id extra no request is sent, id stays empty, and neither observer ever
        // receives data.
        id = intent.getStringExtra("id") ?: return
        mViewModel.sendStoreDetails(id)
        mViewModel.sendCar(id, startTime, endTime)
    }

    override fun initObserve() {
        mViewModel.details.observe(this) {
            it?.let {
                mViewBinding.nameAtv.text = it.name
                mViewBinding.timeAtv.text = "${it.open_time}-${it.close_time}"
                mViewBinding.locationAtv.text = it.address
                val builder = StringBuilder()
                // Each number gets " ," after it; the dropLast(1) below removes only the final
                // comma, so ["1","2"] shows as "1 ,2 " and an empty list shows nothing.
                it.multiple_tel.forEach {
                    builder.append("$it ,")
                }
                setRating(it.ave_overall_rating)

                mViewBinding.phoneAtv.text = builder.dropLast(1)
                mViewBinding.addressAtv.text = it.traffic_guide
                //初始化地图中心点
                mViewBinding.mapView.map.moveCamera(
                    CameraUpdateFactory.newCameraPosition(
                        CameraPosition(LatLng(it.lat, it.lng), 17.5f, 0f, 0f)
                    )
                )

                //初始化地图中心点对应的标记
                mViewBinding.mapView.map.addMarker(
                    MarkerOptions().position(
                        LatLng(
                            it.lat,
                            it.lng
                        )
                    ).icon(BitmapDescriptorFactory.fromResource(R.mipmap.loc_nor)).draggable(false)
                )

                // When all_comments is null the count shows "0条" and the comment list below is
                // left untouched.
                mViewBinding.pjTotalAtv.text = "${if(it.all_comments.isNull()) 0 else it.all_comments.comment_count}条"

                if(it.all_comments.isNotNull()){
                    // Both branches show at most three comments; the branch only decides whether
                    // the "more" label appears, which happens only when there are more than three.
                    if(it.all_comments.comments.size>3){
                        pjAdapter.setNewInstance(it.all_comments.comments.take(3).toMutableList())
                        mViewBinding.pjMoreAtv.setVisible()
                    }
                    else{
                        pjAdapter.setNewInstance(it.all_comments.comments.take(3).toMutableList())
                        mViewBinding.pjMoreAtv.setGone()
                    }
                }
            }

        }

        mViewModel.car.observe(this) {
            it?.let {
                // Only a list longer than three is cut to three with the "more" label shown;
                // shorter lists are shown whole and the label is hidden.
                if (it.car_categories.size > 3) {
                    carAdapter.setNewInstance(it.car_categories.take(3).toMutableList())
                    mViewBinding.moreAtv.setVisible()
                } else {
                    carAdapter.setNewInstance(it.car_categories)
                    mViewBinding.moreAtv.setGone()
                }
            }
        }

    }

    override fun initListener() {
        mViewBinding.homeAiv.clicks {
            MainActivity.start(this)
        }
        // The car list is only filled after the details request is sent, and the !! reads below
        // need details to have arrived, so a tap before that does nothing.
        carAdapter.setOnItemClickListener { adapter, view, position ->
            if(isLogin()){
                if (mViewModel.details.value == null) return@setOnItemClickListener
                val carCategory = carAdapter.getItem(position)
                    // Store id, then end time before start time, are passed in this order to
                    // ConformOrderData; the third text joins gear, body type with seat count, and
                    // vehicle, e.g. "A|B5座|C".
                    ConfirmOrderActivity.start(
                        this,
                        ConformOrderData(
                            carCategory.id,
                            id,
                            endTime,
                            startTime,
                            carCategory.preview_image_url,
                            carCategory.category_name,
                            "${carCategory.gear_name}|${carCategory.sedan_name}${carCategory.seat_qty}座|${carCategory.vehicle_name}",
                            if (isShowAlso) {
                                // Return address: with isShowAlso and isAlso it is the store name,
                                // with isShowAlso but not isAlso it is alsoAddress, and without
                                // isShowAlso it is always the store name.
                                if (isAlso) {
                                    mViewModel.details.value!!.name //还车地址
                                } else {
                                    alsoAddress //还车地址
                                }
                            } else {
                                mViewModel.details.value!!.name //还车地址
                            },
                            if (isAlso) takeAddress else mViewModel.details.value!!.name //取车地址
                        )
                    )
            }
        }

        // Tapping switches between the first three categories and the full list, swapping the
        // label text to match. The label is only shown once car data with more than three entries
        // has arrived, which the !! relies on.
        mViewBinding.moreAtv.clicks {
            if (isCarMore) {
                carAdapter.setNewInstance(mViewModel.car.value!!.car_categories.take(3).toMutableList())
                mViewBinding.moreAtv.text = "查看全部"
            } else {
                carAdapter.setNewInstance(mViewModel.car.value!!.car_categories)
                mViewBinding.moreAtv.text = "收起全部"
            }
            // The flag is flipped after the list is swapped, so it always describes what is now on
            // screen; it is not reset when new car data arrives.
            isCarMore = !isCarMore
        }

        mViewBinding.pjMoreAtv.clicks {
            if (isPjMore) {
                // Like the car toggle, the label only appears once details with more than three
                // comments have been shown, so details and all_comments are present here.
                pjAdapter.setNewInstance(mViewModel.details.value!!.all_comments.comments.take(3).toMutableList())
                mViewBinding.pjMoreAtv.text = "查看全部"
            } else {
                pjAdapter.setNewInstance(mViewModel.details.value!!.all_comments.comments)
                mViewBinding.pjMoreAtv.text = "收起全部"
            }
            isPjMore = !isPjMore
        }

    }

    /**
     * 设置地图手势不可用
     */
    private fun setEnable() {
        // Zoom buttons and each gesture are switched off one by one, and then all gestures
        // together, so the map only moves through the moveCamera call in the details observer.
        mViewBinding.mapView.map.uiSettings.setZoomControlsEnabled(false);
        mViewBinding.mapView.map.uiSettings.setZoomGesturesEnabled(false);
        mViewBinding.mapView.map.uiSettings.setScrollGesturesEnabled(false);
        mViewBinding.mapView.map.uiSettings.setRotateGesturesEnabled(false);
        mViewBinding.mapView.map.uiSettings.setTiltGesturesEnabled(false);
        mViewBinding.mapView.map.uiSettings.setAllGesturesEnabled(false)
    }


    /**
     * Shows the rating with one decimal, then shows as many stars as the rating rounded up.
     */
    private fun setRating(rating: Double){
        mViewBinding.fractionAtv.text = NumberUtils.format(rating, 1)
        // Branches are tried in order and the ranges share their ends, so a boundary value goes to
        // the lower range: 1.0 shows one star, 2.0 two, and 3.5 four. Exactly 0.0 shows no stars.
        // A rating below 0 or above 5 matches no branch and leaves star visibility as it was.
        when(rating){
            0.0 ->{
                mViewBinding.starAiv1.setGone()
                mViewBinding.starAiv2.setGone()
                mViewBinding.starAiv3.setGone()
                mViewBinding.starAiv4.setGone()
                mViewBinding.starAiv5.setGone()
                mViewBinding.fractionAtv.setVisible()
            }
            in 0.0..1.0 -> {
                mViewBinding.fractionAtv.setVisible()
                mViewBinding.starAiv1.setVisible()
                mViewBinding.starAiv2.setGone()
                mViewBinding.starAiv3.setGone()
                mViewBinding.starAiv4.setGone()
                mViewBinding.starAiv5.setGone()
            }
            in 1.0..2.0 -> {
                mViewBinding.fractionAtv.setVisible()
                mViewBinding.starAiv1.setVisible()
                mViewBinding.starAiv2.setVisible()
                mViewBinding.starAiv3.setGone()
                mViewBinding.starAiv4.setGone()
                mViewBinding.starAiv5.setGone()
            }
            in 2.0..3.0 -> {
                mViewBinding.fractionAtv.setVisible()
                mViewBinding.starAiv1.setVisible()
                mViewBinding.starAiv2.setVisible()
                mViewBinding.starAiv3.setVisible()
                mViewBinding.starAiv4.setGone()
                mViewBinding.starAiv5.setGone()
            }
            in 3.0..4.0 -> {
                mViewBinding.fractionAtv.setVisible()
                mViewBinding.starAiv1.setVisible()
                mViewBinding.starAiv2.setVisible()
                mViewBinding.starAiv3.setVisible()
                mViewBinding.starAiv4.setVisible()
                mViewBinding.starAiv5.setGone()
            }
            in 4.0..5.0 -> {
                mViewBinding.fractionAtv.setVisible()
                mViewBinding.starAiv1.setVisible()
                mViewBinding.starAiv2.setVisible()
                mViewBinding.starAiv3.setVisible()
                mViewBinding.starAiv4.setVisible()
                mViewBinding.starAiv5.setVisible()
            }
        }
    }


    //生命周期管理
    override fun onStart() {
        super.onStart()
        // Each lifecycle callback is forwarded to the map view after super, so the map follows the
        // activity's state.
        mViewBinding.mapView.onStart()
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
        //在activity执行onDestroy()时执行MapView.onDestroy()，销毁地图
        mViewBinding.mapView.onDestroy()
        super.onDestroy()
    }

}
