/*
 * Lets the user search for a place in one city and returns the chosen place to the caller as an
 * activity result. The caller builds the launch Intent with start, and init reads the type, cityId
 * and cityName extras back from it. With type 0, every text change sends the keyword to the view
 * model's sendSearch, and the search LiveData fills the list. With type 1, the city's store list
 * is loaded once through sendSelectStores and then filtered locally by name on every edit. Tapping
 * the city label opens SelectCityActivity, which resets the city and clears the list before
 * searching or loading again.
 */
package com.sollera.android.module.home.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.sollera.android.base.BaseActivity
import com.sollera.android.data.DataManager
import com.sollera.android.data.bean.LocationCityData
import com.sollera.android.data.bean.SearchData
import com.sollera.android.databinding.ActivityPlaceSearchBinding
import com.sollera.android.module.home.adapter.PlaceSearchAdapter
import com.sollera.android.module.home.model.PlaceSearchViewModel
import com.sollera.android.util.ext.clicks
import com.sollera.android.util.ext.setGone
import com.sollera.android.util.ext.setVisible

/**
 * 搜索
 */
class PlaceSearchActivity : BaseActivity<PlaceSearchViewModel, ActivityPlaceSearchBinding>() {



    companion object{

        /**
         *
         *cityId:: 城市id
         *cityName::城市名称
         * Type::0：机场/商圈/路口等; 1：门店
         */
        @JvmStatic
        fun start(context: Context,type: Int,cityId: Int,cityName: String): Intent {
            // Returns the Intent instead of starting it, so the caller can launch it and receive
            // the result that the item click handler sets.
            return Intent(context, PlaceSearchActivity::class.java)
                .putExtra("type", type)
                .putExtra("cityId", cityId)
                .putExtra("cityName", cityName)
        }



    }

    /**
     * Starts as the cityId extra, or 0 if that extra is absent, and is replaced by the picked
     * city's id; it goes into every request and into the result.
     */
    private var cityId: Int = 0
    private var type: Int = 0
    /**
     * Holds the latest search box text, so a city change can repeat a type 0 search and the store
     * filter has something to match against.
     */
    private var keyword: String = ""

    private val adapter: PlaceSearchAdapter by lazy {
        PlaceSearchAdapter()
    }

    /**
     * If the picker returns no data Intent, the current city, label and list are all left
     * unchanged.
     */
    private val city = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        if (it.data != null){
            var city = it.data!!.getSerializableExtra("city") as LocationCityData
            cityId = city.id
            mViewBinding.cityAtv.text = city.area
            // Clears the list first, so rows from the old city do not stay on screen while the new
            // request runs.
            adapter.setNewInstance(null)
            if (type == 0 && keyword.isNotEmpty()){
                mViewModel.sendSearch(cityId, keyword)
            }
            // Reloads the new city's stores for type 1; for type 0 this call does nothing.
            initRequest()
        }
    }

    override fun init() {
        isBar = false
        hideToolBar()
        setRvAdapter(mViewBinding.searchRv,LinearLayoutManager(this),adapter)
        cityId = intent.getIntExtra("cityId",0)
        type = intent.getIntExtra("type",0)
        // For any type other than 0 or 1, the hint keeps the text set in the layout.
        when(type){
            0-> mViewBinding.hintAtv.text = "输入机场/商圈/路口等"
            1-> mViewBinding.hintAtv.text = "输入地址、门店名称查找"
        }
        intent.getStringExtra("cityName")?.run {
            mViewBinding.cityAtv.text = this
        }
    }

    /**
     * Only type 1 needs data up front, because its filtering reads the whole store list from
     * selectStores.
     */
    override fun initRequest() {
        if (type == 1){
            mViewModel.sendSelectStores(cityId)
        }
    }

    override fun initObserve() {
        // Each emission replaces the whole list instead of adding to it.
        mViewModel.search.observe(this){
            adapter.setNewInstance(it)
        }
    }

    override fun initListener() {
        mViewBinding.run {
            searchAet.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    // The search key is consumed but triggers nothing, since afterTextChanged
                    // already searches on every edit.
                    return when(actionId){
                        EditorInfo.IME_ACTION_SEARCH->{
                            true
                        }
                        else-> false
                    }
                }
            })
            searchAet.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Also runs when the text is deleted down to empty, so in type 0 an empty string
                // is sent to sendSearch too.
                override fun afterTextChanged(s: Editable?) {
                    s?.run {
                        keyword = this.toString()
                        when(type){
                            0-> {
                                //机场/商圈/路口等
                                mViewModel.sendSearch(cityId, this.toString())
                            }
                            else-> {
                                //门店数据过滤
                                val data = arrayListOf<SearchData>()
                                // If the stores have not loaded yet (value is null), the list
                                // stays as it is.
                                mViewModel.selectStores.value?.let { value ->
                                    value.areas?.forEach {
                                        it.stores?.forEach {
                                            // The match is case-sensitive, so "Park" matches
                                            // "Central Park" but not "central park". An empty
                                            // keyword matches every store, so clearing the box
                                            // lists all stores.
                                            if (it.name.contains(keyword,false)){
                                                // Stores are turned into the same SearchData rows
                                                // that remote results use, so the click handler
                                                // treats both the same way.
                                                data.add(SearchData(it.name,it.address,it.lng,it.lat,""))
                                            }
                                        }
                                    }
                                    adapter.setNewInstance(data)
                                }
                            }
                        }

                        // The hint stays visible only while the box is empty.
                        if (length > 0){
                            hintAtv.setGone()
                        }else{
                            hintAtv.setVisible()
                        }
                    }
                }
            })
            adapter.setOnItemClickListener { adapter, view, position ->
                var searchData = adapter.getItem(position) as SearchData
                // The pick is saved to history before the activity returns.
                DataManager.instance.savePlaceHistory(searchData)
                val intent = Intent()
                intent.putExtra("address",searchData.title)
                intent.putExtra("cityId",cityId)
                // The label's CharSequence goes in as-is, so it holds whichever name was last
                // shown: from the extra or from the city picker.
                intent.putExtra("cityName", mViewBinding.cityAtv.text)
                intent.putExtra("longitude",searchData.longitude)
                intent.putExtra("latitude",searchData.latitude)
                setResult(Activity.RESULT_OK,intent)
                finish()
            }
            cancelAtv.clicks {finish() }
            cityAtv.clicks {
                // The result comes back to the city launcher above.
                city.launch(Intent(this@PlaceSearchActivity,SelectCityActivity::class.java))
            }
        }
    }

}
