/*
 * Drives the home screen where the user sets up a car booking: pick-up city and address, an
 * optional separate return city and address, and a start and end time. Initial values come from
 * view-model requests fired in initRequest and from the device location, and they arrive through
 * the LiveData observers in initObserve. Later changes come from the city, address and time result
 * launchers and from handleEvent. Each change is written to this fragment's fields, to the views
 * and to the matching DataManager.instance home properties. The click handlers set isAlso before
 * launching a picker, because one shared callback serves both the pick-up and the return side.
 * chooseAbtn packs the current fields into a SelectMondelsData.
 */
package com.sollera.android.module.home.view

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.BarUtils
import com.sollera.android.base.BaseFragment
import com.sollera.android.base.bean.EventCode
import com.sollera.android.base.bean.EventMessage
import com.sollera.android.data.DataManager
import com.sollera.android.data.bean.BannerData
import com.sollera.android.data.bean.LocationCityData
import com.sollera.android.data.bean.SelectMondelsData
import com.sollera.android.databinding.HomeFragmentBinding
import com.sollera.android.module.home.adapter.HomeBannerAdapter
import com.sollera.android.module.home.model.HomeViewModel
import com.sollera.android.module.main.WebActivity
import com.sollera.android.util.LocationUtil
import com.sollera.android.util.Utils
import com.sollera.android.util.ext.createIntent
import com.sollera.android.util.ext.isNotNullAndNotEmpty
import com.sollera.android.util.ext.load
import com.sollera.android.util.ext.clicks
import com.sollera.android.util.ext.setGone
import com.sollera.android.util.ext.setPaddingTop
import com.sollera.android.util.ext.setVisible
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener

class HomeFragment : BaseFragment<HomeViewModel, HomeFragmentBinding>() {

    /**
     * Selects which side the shared city and address result callbacks update: false means pick-up
     * and true means return. Each picker click handler assigns it just before launching, so the
     * callback reads the value of the most recent click.
     */
    private var isAlso = false

    /* 取车城市id */
    private var takeCityId = 0

    /* 取车名字*/
    private var takeCityName: String = ""

    /* 取车地址 */
    private var takeAddress: String = ""

    /* 还车城市id */
    private var alsoCityId = 0

    /* 还车名字 */
    private var alsoCityName: String = ""

    /* 还车地址 */
    private var alsoAddress: String = ""

    /* 开始时间 */
    private var startTime: String = ""

    /* 结束时间 */
    private var endTime: String = ""

    /**
     * Starts empty. The banner observer hands new banners to the banner (banner.setDatas).
     */
    private val bannerAdapter: HomeBannerAdapter by lazy { HomeBannerAdapter(arrayListOf()) }

    /**
     * 0.0 in either coordinate counts as "no position". The location callback sets both values,
     * and so does a pick-up result in the address launcher. chooseAbtn only proceeds when both are
     * non-zero.
     */
    private var longitude = 0.0

    private var latitude = 0.0

    /**
     * Pads the top bar by the status-bar height so its content starts below the status bar.
     */
    override fun init() {
        mViewBinding.top.setPaddingTop(BarUtils.getStatusBarHeight())
        // The adapter starts empty and the banner observer supplies the items. Pages auto-advance
        // every 3000 ms, each scroll takes 500 ms, and the user can also swipe.
        mViewBinding.banner.setAdapter(bannerAdapter)
            .setUserInputEnabled(true)
            .isAutoLoop(true)
            .setLoopTime(3000)
            .setScrollTime(500)
            .setOrientation(Banner.HORIZONTAL)
            .start()

        /* 隐藏小红点 */
        if (!DataManager.instance.isLogin) mViewBinding.messageRed.setGone()

    }

    /**
     * Only sends requests here; every response is applied by an observer registered in
     * initObserve. Messages are requested only when logged in, and a later LOGIN event requests
     * them again.
     */
    override fun initRequest() {
        mViewModel.sendDefault()
        sendLocationCity()
        mViewModel.sendBanner() /* 获取轮播图 */
        mViewModel.sendActivity() /* 请求是否有附近活动的消息 */
        if (DataManager.instance.isLogin) mViewModel.sendMessage() /* 获取消息 */
        mViewModel.sendShowAlso() /* 获取还车开关状态 */
    }

    /**
     * 去定位
     */
    private fun sendLocationCity() {
        // Four callbacks, in order: a location fix, an error message shown as a toast, the user
        // refusing permission, and a request to turn on location. The last opens the system
        // settings, and the location launcher retries when the user comes back with GPS enabled.
        LocationUtil.getLocation(
            requireContext(),
            { location ->
                this.longitude = location.longitude
                this.latitude = location.latitude
                // A fix where either coordinate is exactly 0.0 counts as failed. It is handled
                // like a refused permission, using the 0.0, 0.0 request instead of the city and
                // address lookups.
                if (this.longitude != 0.0 && this.latitude != 0.0) {
                    mViewModel.sendCityBy(longitude, latitude) /* 获取当前定位到哪个城市 */
                    mViewModel.sendCityAddress(longitude, latitude) /* 获取定位到哪个地址 */
                } else {
                    mViewModel.sendLocationCity(0.0, 0.0) /* 没有定位到位置，用默认的城市 */
                }
            }, { msg ->
                showToast(msg)
            }, {
                /* 用户取消授权 */
                mViewModel.sendLocationCity(0.0, 0.0)
            }, {
                /* 引导用户去系统定位设置页面 */
                location.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            })
    }

    /**
     * Stores the raw strings in the fields and in DataManager first. Utils.setTime then splits
     * them into the five pieces of text shown: start date, start time, end date, end time and the
     * bottom summary.
     */
    private fun setTime(startTime: String, endTime: String) {
        this.startTime = startTime
        this.endTime = endTime
        DataManager.instance.homeStartTime = startTime
        DataManager.instance.homeEndTime = endTime
        // The lambda parameters startTime and endTime hide the fields of the same name. Inside the
        // lambda they are formatted parts, and the fields are not changed.
        Utils.setTime(startTime, endTime) { startData, startTime, endData, endTime, bottomTime ->
            mViewBinding.startDataAtv.text = startData
            mViewBinding.startTimeAtv.text = startTime
            mViewBinding.endDataAtv.text = endData
            mViewBinding.endTimeAtv.text = endTime
            mViewBinding.dayAtv.text = bottomTime
        }
    }

    override fun initObserve() {
        // Seeds the booking window from the default response's take_car_at and return_car_at. A
        // null response leaves the current times as they are.
        mViewModel.default.observe(this, {
            if (it != null) setTime(it.take_car_at, it.return_car_at)
        })

        /* 是否显示首页还车地址开关 */
        mViewModel.showAlso.observe(this, {


        })

        // Sets the pick-up city but not DataManager.instance.locationCityId. The byCity observer
        // also writes the pick-up city, so whichever response arrives last decides what is shown.
        mViewModel.city.observe(this, {
            if (it != null) {
                takeCityId = it.id
                takeCityName = it.area
                mViewBinding.takeCityAtv.text = it.area
                DataManager.instance.homeTakeCityId = takeCityId
                DataManager.instance.homeTakeCityName = takeCityName
            }
        })

        /* 获取当前定位城市 */
        mViewModel.byCity.observe(this, {
            // Besides the pick-up city, records the located city id in
            // DataManager.instance.locationCityId.
            if (it != null) {
                takeCityId = it.city_id
                takeCityName = it.city_name
                mViewBinding.takeCityAtv.text = it.city_name
                DataManager.instance.locationCityId = it.city_id
                DataManager.instance.homeTakeCityId = takeCityId
                DataManager.instance.homeTakeCityName = takeCityName
            }
        })

        /* 获取当前定位的地址 */
        mViewModel.cityAddress.observe(this, {
            // Fills the pick-up address from the located position's formatted_address, which
            // replaces any address already chosen.
            if (it != null) {
                takeAddress = it.formatted_address
                mViewBinding.takeAddressAtv.text = it.formatted_address
                DataManager.instance.homeTakeAddress = takeAddress
            }
        })

        /* 获取首页轮播图 */
        mViewModel.banner.observe(this, {
            // With no banners, both the banner and its page counter are hidden.
            if (it.isNullOrEmpty()) {
                mViewBinding.banner.setGone()
                mViewBinding.numAtv.setGone()
            } else {
                mViewBinding.banner.setVisible()
                mViewBinding.numAtv.setVisible()
                mViewBinding.banner.setDatas(it)
                // The counter restarts at the first page, so four banners show "1/4". The page
                // listener updates it afterwards.
                mViewBinding.numAtv.text = "1/${it.size}"
            }
        })

        /* 获取首页优惠活动 */
        mViewModel.hd.observe(this, {
            // Only the first activity in the list is used, and its show_cover_pic_url becomes the
            // image.
            if (it.isNullOrEmpty()) mViewBinding.discountsRiv.setGone()
            else {
                mViewBinding.discountsRiv.load(it.first().show_cover_pic_url)
                mViewBinding.discountsRiv.setVisible()
            }
        })

        /* 是否有消息显示小红点 */
        mViewModel.message.observe(this, {
            // The red dot is visible whenever the message list has at least one entry.
            if (it.isNullOrEmpty()) mViewBinding.messageRed.setGone()
            else mViewBinding.messageRed.setVisible()
        })

        // app_show_diff_store decides whether the user may choose a different return location. A
        // null response leaves the visibility unchanged.
        mViewModel.showAlso.observe(this, {
            if (it != null) {
                if (it.app_show_diff_store) {
                    mViewBinding.alsoSwitch.setVisible()
                    mViewBinding.alsoKeyAtv.setVisible()
                } else {
                    mViewBinding.alsoSwitch.setGone()
                    mViewBinding.alsoKeyAtv.setGone()
                }
            }
        })
    }

    override fun initListener() {
        // The checked state is saved to DataManager on every change.
        mViewBinding.alsoSwitch.setOnCheckedChangeListener { _, isChecked ->
            DataManager.instance.homeIsAlsoSwitch = isChecked
            // Turning the switch on copies the current pick-up city, id and address over any
            // earlier return choice. For example, if pick-up is city 12 with address A, the return
            // side also becomes 12 and A. Turning it off only hides the group, and the return
            // values stay in the fields and in DataManager.
            if (isChecked) {
                mViewBinding.alsoGroup.setVisible()
                alsoCityId = takeCityId
                alsoCityName = takeCityName
                alsoAddress = takeAddress
                DataManager.instance.homeAlsoCityId = alsoCityId
                DataManager.instance.homeAlsoCityName = alsoCityName
                DataManager.instance.homeAlsoAddress = alsoAddress
                mViewBinding.alsoCityAtv.text = takeCityName
                // An empty address shows the "choose return location" prompt in its place.
                mViewBinding.alsoAddressAtv.text = if (alsoAddress.isEmpty()) "请选择还车地点" else alsoAddress
            } else {
                mViewBinding.alsoGroup.setGone()
            }
        }


        // 选中状态改变
        mViewBinding.banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // position is zero-based and realCount counts real items only, so the third of
                // five banners shows "3/5".
                mViewBinding.numAtv.text = "${position + 1}/${bannerAdapter.realCount}"
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }
        })

        // 点击跳转
        mViewBinding.banner.setOnBannerListener { item, position ->
            val data = item as BannerData
            // Banners without an outer_url do nothing when tapped. The others open WebActivity,
            // using the banner name as the title.
            if (data.outer_url.isNotNullAndNotEmpty()) {
                WebActivity.start(requireContext(), data.name, data.outer_url)
            }
        }

        mViewBinding.locationAtv.clicks {
            // Starts a new location lookup, which overwrites the pick-up city, address and
            // coordinates again when it succeeds.
            sendLocationCity()
        }

        mViewBinding.messageAiv.clicks {
            // Opens the message list only when isLogin() returns true.
            if (isLogin()) startActivity(activity?.createIntent(HomeMessageActivity::class.java))
        }

        mViewBinding.discountsRiv.clicks { startActivity(activity?.createIntent(NearbyHdActivity::class.java)) }

        mViewBinding.takeCityAtv.clicks {
            // Marks the pick-up side for the city callback and passes the current name as the
            // "city" extra.
            isAlso = false
            val intent = Intent(requireContext(), SelectCityActivity::class.java)
            intent.putExtra("city", takeCityName)
            city.launch(intent)
        }

        mViewBinding.alsoCityAtv.clicks {
            // Same as the pick-up city picker, but isAlso = true routes the result to the return
            // side.
            isAlso = true
            val intent = Intent(requireContext(), SelectCityActivity::class.java)
            intent.putExtra("city", alsoCityName)
            city.launch(intent)
        }

        mViewBinding.takeAddressAtv.clicks {
            isAlso = false
            // The site picker gets both addresses and the switch state along with the pick-up
            // city. Its result goes to the address launcher, which reads isAlso = false as a
            // pick-up choice and also takes the coordinates.
            address.launch(
                SelectSiteActivity.start(
                    requireContext(),
                    takeCityId,
                    takeCityName,
                    startTime,
                    endTime,
                    isAlso,
                    takeAddress,
                    alsoAddress,
                    mViewBinding.alsoSwitch.isChecked
                )
            )
        }

        mViewBinding.alsoAddressAtv.clicks {
            isAlso = true
            // Passes the return city id and name. Because isAlso is true, the result does not
            // change longitude or latitude.
            address.launch(
                SelectSiteActivity.start(
                    requireContext(),
                    alsoCityId,
                    alsoCityName,
                    startTime,
                    endTime,
                    isAlso,
                    takeAddress,
                    alsoAddress,
                    mViewBinding.alsoSwitch.isChecked
                )
            )
        }

        mViewBinding.timeV.clicks {
            // The chosen times come back through the time launcher, which keeps any time the
            // picker does not return.
            time.launch(SelectTimeActivity.start(requireContext(), startTime, endTime))
        }

        mViewBinding.queryAiv.clicks {
            isAlso = false
            // The store search shares the address launcher with isAlso = false. A store picked
            // here therefore replaces the pick-up city, address and coordinates.
            address.launch(
                StoreInquireActivity.start(
                    requireContext(),
                    takeCityId,
                    takeCityName,
                    startTime,
                    endTime,
                    isAlso,
                    takeAddress,
                    alsoAddress,
                    mViewBinding.alsoSwitch.isChecked
                )
            )
        }

        mViewBinding.inAiv.clicks { startActivity(activity?.createIntent(SettleInActivity::class.java)) }

        mViewBinding.chooseAbtn.clicks {

            // The coordinates come from the last location fix or from the last pick-up address
            // result.
            if (latitude != 0.0 && longitude != 0.0) {
                // Return fields are sent as stored even when the switch is off. In that case they
                // hold whatever was last chosen or copied.
                val data = SelectMondelsData(
                    startTime,
                    endTime,
                    takeCityId,
                    takeCityName,
                    takeAddress,
                    alsoCityId,
                    alsoCityName,
                    alsoAddress,
                    mViewBinding.alsoSwitch.isChecked,
                    "",
                    latitude,
                    longitude
                )
                SelectModelsActivity.start(requireContext(), data)
            } else {
                showToast("无法获取当前位置，请确认手机打开GPS定位")
            }


        }
    }

    /**
     * Applies booking state sent from another screen through the event bus.
     */
    override fun handleEvent(msg: EventMessage) {
        when (msg.code) {
            EventCode.MODIFY_CITY_INFO -> {
                // The MODIFY_CITY_INFO payload must be a SelectMondelsData, or this cast throws.
                // Both sides and both times are replaced, but longitude and latitude are left
                // unchanged.
                val data = msg.data as SelectMondelsData
                takeCityId = data.takeCityId
                takeCityName = data.takeCityName
                takeAddress = data.takeAddress
                mViewBinding.takeAddressAtv.text = if (takeAddress.isEmpty()) "请选择取车地点" else takeAddress
                mViewBinding.takeCityAtv.text = takeCityName
                DataManager.instance.homeTakeCityId = takeCityId
                DataManager.instance.homeTakeCityName = takeCityName
                DataManager.instance.homeTakeAddress = takeAddress

                alsoCityId = data.alsoCityId
                alsoCityName = data.alsoCityName
                alsoAddress = data.alsoAddress
                mViewBinding.alsoCityAtv.text = alsoCityName
                mViewBinding.alsoAddressAtv.text = if (alsoAddress.isEmpty()) "请选择还车地点" else alsoAddress
                DataManager.instance.homeAlsoCityId = alsoCityId
                DataManager.instance.homeAlsoCityName = alsoCityName
                DataManager.instance.homeAlsoAddress = alsoAddress

                startTime = data.startTime
                endTime = data.endTime
                setTime(startTime, endTime)
            }

            // Refreshes the red-dot state once the user logs in.
            EventCode.LOGIN -> mViewModel.sendMessage()

            else -> {

            }

        }

    }

    /**
     * Runs when the user comes back from the location settings, and the result itself is ignored.
     * Only an enabled GPS provider triggers a new lookup; otherwise nothing happens.
     */
    private val location =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val manager =
                requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val providerEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            if (providerEnabled) sendLocationCity()
        }

    private val city = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // A result without data, as when the user backs out, changes nothing.
        it.data?.run {
            // The "city" extra must be a LocationCityData, or this cast throws.
            val data = getSerializableExtra("city") as LocationCityData
            if (isAlso) {
                // Choosing the same city id again keeps the current address. A different city
                // clears the address, because an address from the old city no longer applies, and
                // shows the prompt until one is picked.
                if (alsoCityId != data.id) {
                    alsoCityId = data.id
                    alsoCityName = data.area
                    alsoAddress = ""
                    mViewBinding.alsoCityAtv.text = alsoCityName
                    mViewBinding.alsoAddressAtv.text = "请选择还车地点"
                    DataManager.instance.homeAlsoCityId = alsoCityId
                    DataManager.instance.homeAlsoCityName = alsoCityName
                    DataManager.instance.homeAlsoAddress = alsoAddress

                }
            } else {
                if (takeCityId != data.id) {
                    takeCityId = data.id
                    takeCityName = data.area
                    takeAddress = ""
                    mViewBinding.takeAddressAtv.text = "请选择取车地点"
                    mViewBinding.takeCityAtv.text = takeCityName
                    DataManager.instance.homeTakeCityId = takeCityId
                    DataManager.instance.homeTakeCityName = takeCityName
                    DataManager.instance.homeTakeAddress = takeAddress
                }
            }
        }
    }

    private val address =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A result without data changes nothing, including the coordinates.
            it.data?.run {
                // Missing extras fall back to an empty address, city id 0 and an empty city name.
                val address = getStringExtra("address") ?: ""
                val cityId = getIntExtra("cityId", 0)
                val cityName = getStringExtra("cityName") ?: ""
                // The chosen pick-up site's coordinates replace the located ones and are what chooseAbtn
                // sends. If the extras are missing they fall back to 0.0, which chooseAbtn treats
                // as having no position.
                if (!isAlso) {
                    longitude = getDoubleExtra("longitude", 0.0)
                    latitude = getDoubleExtra("latitude", 0.0)
                }
                if (isAlso) {
                    // The city is replaced only when the id differs. The address and all three
                    // DataManager values are written every time, even when they are unchanged.
                    if (alsoCityId != cityId) {
                        alsoCityId = cityId
                        alsoCityName = cityName
                        mViewBinding.alsoCityAtv.text = alsoCityName
                    }
                    alsoAddress = address
                    mViewBinding.alsoAddressAtv.text = alsoAddress
                    DataManager.instance.homeAlsoCityId = alsoCityId
                    DataManager.instance.homeAlsoCityName = alsoCityName
                    DataManager.instance.homeAlsoAddress = alsoAddress

                } else {
                    // Mirrors the return branch for the pick-up side. Here the coordinates were
                    // already replaced above.
                    if (takeCityId != cityId) {
                        takeCityId = cityId
                        takeCityName = cityName
                        mViewBinding.takeCityAtv.text = takeCityName
                    }
                    takeAddress = address
                    mViewBinding.takeAddressAtv.text = takeAddress
                    DataManager.instance.homeTakeCityId = takeCityId
                    DataManager.instance.homeTakeCityName = takeCityName
                    DataManager.instance.homeTakeAddress = takeAddress

                }
            }
        }

    private val time = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        it.data?.run {
            // A missing extra keeps the previous value, and setTime runs in every case to refresh
            // the labels and DataManager.
            getStringExtra("startTime")?.let { value -> startTime = value }
            getStringExtra("endTime")?.let { value -> endTime = value }
            setTime(startTime, endTime)
        }
    }

    companion object {
        /**
         * Creates the fragment without arguments. All its state is filled in later by the
         * requests, the location lookup and user input.
         */
        fun newInstance() = HomeFragment()
    }

}
