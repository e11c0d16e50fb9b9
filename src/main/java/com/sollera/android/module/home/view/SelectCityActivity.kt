/*
 * Lets the user pick a city and returns it to the caller as a LocationCityData under the "city"
 * extra. Saved history from DataManager is shown first, and the located city is added when
 * LocationUtil reports it. The full list comes from the view model's cityInfo LiveData. Either
 * kind of pick is saved to city history and then returned with RESULT_OK.
 */
package com.sollera.android.module.home.view

import android.app.Activity
import android.content.Intent
import com.sollera.android.base.BaseActivity
import com.sollera.android.data.DataManager
import com.sollera.android.data.bean.LocationCityData
import com.sollera.android.databinding.ActivitySelectCityBinding
import com.sollera.android.module.home.model.SelectCityViewModel
import com.sollera.android.util.LocationUtil

/**
 *    选择城市
 */
class SelectCityActivity : BaseActivity<SelectCityViewModel, ActivitySelectCityBinding>() {

    override fun init() {
        setToolbar("选择城市")
        mViewBinding.city.addHistorys(DataManager.instance.getCityHistory())
        //定位信息
        LocationUtil.getLocation(this, {
            mViewBinding.city.setLocationCity(it.city)
        })
    }

    override fun initRequest() {
        mViewModel.sendCityInfo()
    }

    override fun initObserve() {
        mViewModel.cityInfo.observe(this){
            // A null list is ignored, and the view keeps whatever it already shows.
            it?.run {
                mViewBinding.city.addCitys(it)
            }
        }
    }

    override fun initListener() {
        mViewBinding.run {
            city.onItemclickListener = {
                DataManager.instance.saveCityHistory(it)
                val intent = Intent()
                intent.putExtra("city",it)
                setResult(Activity.RESULT_OK,intent)
                finish()
            }
            // The located city only has a name, so its id comes from DataManager.locationCityId,
            // and the other fields are left empty or false.
            city.onLocationListener = {
                val data = LocationCityData(it,"","",DataManager.instance.locationCityId,false)
                DataManager.instance.saveCityHistory(data)
                val intent = Intent()
                intent.putExtra("city",data)
                setResult(Activity.RESULT_OK,intent)
                finish()
            }
        }
    }

}
