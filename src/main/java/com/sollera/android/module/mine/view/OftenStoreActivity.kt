/*
 * Shows the user's frequently used stores in a list, with an empty-state image and text when there
 * are none. initRequest asks the view model for the stores, and each non-null value on store
 * replaces the adapter's whole list. The xcRbtn child button of a row opens SelectModelsActivity,
 * with data built from that store and the home location held in DataManager. A tap on the row
 * itself opens StoreDetailsActivity, with the home time range and switch from DataManager.
 */
package com.sollera.android.module.mine.view

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.sollera.android.R
import com.sollera.android.base.BaseActivity
import com.sollera.android.data.DataManager
import com.sollera.android.data.bean.SelectMondelsData
import com.sollera.android.databinding.ActivityOftenStoreBinding
import com.sollera.android.module.home.view.SelectModelsActivity
import com.sollera.android.module.home.view.StoreDetailsActivity
import com.sollera.android.module.mine.adapter.StoreAdapter
import com.sollera.android.module.mine.model.OftenStoreViewModel
import com.sollera.android.util.ext.clicks

/**
 * 常用门店
 */
class OftenStoreActivity :BaseActivity<OftenStoreViewModel,ActivityOftenStoreBinding>(){
    private val adapter: StoreAdapter by lazy { StoreAdapter() }
    override fun init() {
        isDarkFont = false
        // The toolbar is hidden, so the next line pushes backAiv down by the status bar height to
        // keep it clear of the bar.
        hideToolBar()
        (mViewBinding.backAiv.layoutParams as ConstraintLayout.LayoutParams).topMargin = BarUtils.getStatusBarHeight()
        mViewBinding.storeRv.setRvAdapter(LinearLayoutManager(this),adapter)
        adapter.setEmptyView(emptyView().apply {
            emptyAiv.setImageResource(R.mipmap.no_store)
            emptyAtv.text = "暂无常用门店"
        }.root)


    }

    override fun initRequest() {
       mViewModel.sendOftenStore()
    }

    override fun initObserve() {
        mViewModel.store.observe(this){
            it?.apply {
                // setNewInstance swaps in the stores list as a whole, and a null value leaves the
                // current list as it is.
                adapter.setNewInstance(this.stores)
            }
        }
    }



    override fun initListener() {
        mViewBinding.backAiv.clicks {
            finish()
        }
        // The child view id has to be registered, or the child click listener below is never
        // called for xcRbtn.
        adapter.addChildClickViewIds(R.id.xcRbtn)
        adapter.setOnItemChildClickListener { _, view, position ->
            val data = adapter.getItem(position)
            if (view.id == R.id.xcRbtn) {
                // The store supplies city_id, city_area, name and id. The home city id, name and
                // address come from DataManager. The first two strings are empty, the flag is
                // false, and both doubles are 0.0.
                val modelsData = SelectMondelsData("", "",data.city_id, data.city_area, data.name,
                    DataManager.instance.homeAlsoCityId, DataManager.instance.homeAlsoCityName, DataManager.instance.homeAlsoAddress,
                    false,data.id,0.0,0.0)
                SelectModelsActivity.start(this,modelsData)
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            val data = adapter.getItem(position)
            // data.address is passed twice, in two neighbouring argument positions.
            StoreDetailsActivity.start(this,data.id,
                DataManager.instance.homeStartTime,
                DataManager.instance.homeEndTime,
                false,data.address,data.address,
                DataManager.instance.homeIsAlsoSwitch)
        }
    }


}
