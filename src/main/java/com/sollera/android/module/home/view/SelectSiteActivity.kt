/*
 * Hosts a location picker with two tabs, a place list and a store list, whose fragments share one
 * container and are toggled by switching visibility. init reads the launch extras written by
 * start() before either lazy fragment is first touched, so both fragments are built with those
 * values. A city picked on the city screen is pushed into the live fragments, which then reload. A
 * search result is passed straight back to this screen's caller, and this screen then closes.
 */
package com.sollera.android.module.home.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.FragmentUtils
import com.sollera.android.R
import com.sollera.android.base.BaseActivity
import com.sollera.android.data.bean.LocationCityData
import com.sollera.android.module.home.model.SelectSiteViewModel
import com.sollera.android.databinding.ActivitySelectSiteBinding
import com.sollera.android.util.ext.addClick
import com.sollera.android.util.ext.clicks
import com.sollera.android.util.ext.getCompatColor
import kotlin.jvm.JvmStatic

/**
 * 选取地点
 */
class SelectSiteActivity : BaseActivity<SelectSiteViewModel, ActivitySelectSiteBinding>() {

    /**
     * Stays 0 when the launch intent carries no "city_id" extra.
     */
    private var cityId:Int = 0

    private var cityName:String = ""

    private var startTime:String = ""

    private var endTime:String = ""

    private var isAlso:Boolean = false

    private var isShowAlso:Boolean = false

    private var takeAddress:String = ""

    private var alsoAddress:String = ""

    /**
     * 刷新城市地址
     */
    fun uploadCityName(name:String) {
        // Keeps the stored name and the visible city label in step.
        this.cityName = name
        mViewBinding.cityAtv.text = cityName
    }

    private val city =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            it.data?.run {
                // The returned data must hold a LocationCityData under "city", because the
                // non-null cast throws if the extra is missing.
                val cityData = getSerializableExtra("city") as LocationCityData
                // Picking the city that is already selected does nothing, so the fragments do not
                // reload; for example, current id 3 and returned id 3 skips the whole block.
                if(cityId != cityData.id) {
                    cityId = cityData.id
                    cityName = cityData.area
                    mViewBinding.cityAtv.text = cityName
                    // Only StoresFragment and PlaceFragment instances are updated; any other
                    // fragment in the manager is ignored.
                    FragmentUtils.getFragments(supportFragmentManager).forEach {
                        when(it) {
                            is StoresFragment -> {
                                it.cityId = cityId
                                it.cityName = cityName
                                it.initRequest()

                            }
                            is PlaceFragment -> {
                                it.cityId = cityId
                                it.cityName = cityName
                                // Only the place fragment is also asked to refresh its own city
                                // label before reloading.
                                it.setCityName()
                                it.initRequest()
                            }
                        }
                    }
                }
            }
        }

    private var map =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

        }

    private var search =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

            // Whatever data the search screen returns is forwarded unchanged with RESULT_OK. A
            // search closed without data leaves this screen open.
            it.data?.run {
               setResult(Activity.RESULT_OK,this)
               finish()
            }
        }

    /**
     * 之前选中的tab
     */
    private var lastIndex = -1

    /**
     * Built on first access, which is the add call in init, so it holds the extras already read
     * there; later city changes reach it by field assignment in the city callback.
     */
    private val placeFragment by lazy {
        PlaceFragment.newInstance(cityId, cityName)
    }

    private val storesFragment by lazy {
        StoresFragment.newInstance(cityId, cityName,
            startTime,endTime,isAlso,takeAddress
           , alsoAddress,isShowAlso)
    }

    /**
     * Extras must be read before the two add calls, because those calls create the lazy fragments
     * with the current field values.
     */
    override fun init() {
        isBar = false
        isDarkFont = true
        hideToolBar()
        intent?.apply {
            cityId = getIntExtra("city_id", 0)
            getStringExtra("cityName")?.let {
                uploadCityName(it)
            }
            getStringExtra("startTime")?.let {
                startTime = it
            }
            getStringExtra("endTime")?.let {
                endTime = it
            }
            getStringExtra("takeAddress")?.let {
                takeAddress = it
            }
            getStringExtra("alsoAddress")?.let {
                alsoAddress = it
            }
            isAlso = getBooleanExtra("isAlso",false)
            isShowAlso = getBooleanExtra("isShowAlso",false)
        }
        // Both fragments go into the same container in a hidden state; switchTo below makes
        // exactly one of them visible.
        FragmentUtils.add(supportFragmentManager, placeFragment, R.id.contentFc, true)
        FragmentUtils.add(supportFragmentManager, storesFragment, R.id.contentFc, true)
        // lastIndex starts at -1, so this first call is not cut short by the same-tab check.
        switchTo(0)
    }

    override fun initListener() {
        mViewBinding.placeAtv.clicks {
            switchTo(0)
        }
        mViewBinding.storesAtv.clicks {
            switchTo(1)
        }
        mViewBinding.mapAiv.addClick(5f) {
            map.launch(PlaceMapActivity.start(this@SelectSiteActivity, cityId, cityName))
        }
        mViewBinding.cityAtv.clicks {
            city.launch(Intent(this@SelectSiteActivity,SelectCityActivity::class.java).apply {
                 putExtra("city",cityName)
             })
        }
        mViewBinding.searchAtv.clicks {
            // lastIndex tells the search screen which tab is active: 0 for places, 1 for stores.
            search.launch(
                PlaceSearchActivity.start(
                    this, lastIndex, cityId, cityName
                )
            )
        }
        mViewBinding.backAiv.clicks {
            finish()
        }
    }


    private fun switchTo(index: Int) {
        // Tapping the tab that is already active returns early, so colours and visibility are not
        // reapplied.
        if (lastIndex == index) return
        lastIndex = index
        // Both fragments are hidden first, so only the chosen one ends up showing.
        hideFragment()
        when (index) {
            0 -> {
                mViewBinding.placeAtv.delegate.setRvbackgroundColor(getCompatColor(R.color.colorE3694B))
                mViewBinding.placeAtv.setTextColor(getCompatColor(R.color.white))
                mViewBinding.storesAtv.delegate.setRvbackgroundColor(getCompatColor(R.color.transparent))
                mViewBinding.storesAtv.setTextColor(getCompatColor(R.color.color333333))
                mViewBinding.searchAtv.hint = "输入机场/商圈/路口等"
                FragmentUtils.show(placeFragment)
            }
            1 -> {
                mViewBinding.storesAtv.delegate.setRvbackgroundColor(getCompatColor(R.color.colorE3694B))
                mViewBinding.storesAtv.setTextColor(getCompatColor(R.color.white))
                mViewBinding.placeAtv.delegate.setRvbackgroundColor(getCompatColor(R.color.transparent))
                mViewBinding.placeAtv.setTextColor(getCompatColor(R.color.color333333))
                mViewBinding.searchAtv.hint = "输入地址、门店名称查找"
                FragmentUtils.show(storesFragment)
            }
        }
    }

    /**
     * Hides both tab fragments. switchTo calls this before it shows the chosen one.
     */
    private fun hideFragment() {
        FragmentUtils.hide(placeFragment)
        FragmentUtils.hide(storesFragment)
    }

    companion object {
        @JvmStatic
        fun start(
            context: Context,
            city_id: Int,
            cityName: String,
            startTime: String  = "",
            endTime: String = "",
            isAlso:Boolean,
            takeAddress:String,
            alsoAddress:String,
            isShowAlso:Boolean
        ): Intent{
           // The keys must match the ones init reads. Because isAlso and the parameters after it
           // have no defaults, a caller can skip startTime and endTime only by passing the later
           // arguments by name.
           return  Intent(context, SelectSiteActivity::class.java)
                .putExtra("city_id", city_id)
                .putExtra("cityName", cityName)
                .putExtra("startTime",startTime)
                .putExtra("endTime",endTime)
                .putExtra("isAlso",isAlso)
                .putExtra("isShowAlso",isShowAlso)
                .putExtra("takeAddress",takeAddress)
                .putExtra("alsoAddress",alsoAddress)
        }
    }


}
