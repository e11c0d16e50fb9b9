/*
 * Store picker screen that copies city, time-range, address and flag extras from its launch
 * intent, shows the city name and hosts a StoresFragment built from those values. Choosing a
 * different city pushes the new id and name into every attached StoresFragment and makes it
 * reload. A search result skips the list entirely: its data is handed back to this screen's caller
 * and the screen closes. The extras must be read in init before storesFragment is first touched,
 * because the lazy fragment captures the fields at that moment.
 */
package com.sollera.android.module.home.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.FragmentUtils
import com.sollera.android.R
import com.sollera.android.base.BaseActivity
import com.sollera.android.base.NoViewModel
import com.sollera.android.data.bean.LocationCityData
import com.sollera.android.databinding.ActivityStoreInquireBinding
import com.sollera.android.util.ext.clicks

class StoreInquireActivity : BaseActivity<NoViewModel, ActivityStoreInquireBinding>() {
    private var cityId = 0
    private var cityName = ""

    private var startTime = ""
    private var endTime = ""
    private var isAlso = false
    private var takeAddress: String = ""
    private var alsoAddress: String = ""

    private var isShowAlso: Boolean = false

    /**
     * Runs only when the picker returns data, and acts only when the id differs from the current
     * one, so picking the same city again does not reload the list.
     */
    private val city =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.let {
                val data = it.getSerializableExtra("city") as LocationCityData
                if (this.cityId != data.id) {
                    this.cityId = data.id
                    this.cityName = data.area
                    mViewBinding.cityAtv.text = cityName
                    // Updates every StoresFragment in the manager, not only storesFragment, then
                    // calls initRequest so it fetches stores for the new city.
                    FragmentUtils.getFragments(supportFragmentManager).forEach { fragment ->
                        if (fragment is StoresFragment) {
                            fragment.cityId = this.cityId
                            fragment.cityName = this.cityName
                            fragment.initRequest()
                        }
                    }
                }
            }
        }

    /**
     * Whatever the search screen returns is passed straight to this activity's caller as
     * RESULT_OK; a result without data leaves this screen open.
     */
    private var search = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.let {
            setResult(Activity.RESULT_OK, it)
            finish()
        }
    }

    override fun init() {
        setToolbar("选择门店")
        // Missing extras keep the defaults: 0 for the city id, empty strings for the text fields
        // and false for both flags.
        this.cityId = intent.getIntExtra("cityId", 0)
        intent.getStringExtra("cityName")?.let { this.cityName = it }
        intent.getStringExtra("startTime")?.let { this.startTime = it }
        intent.getStringExtra("endTime")?.let { this.endTime = it }
        intent.getStringExtra("takeAddress")?.let { this.takeAddress = it }
        intent.getStringExtra("alsoAddress")?.let { this.alsoAddress = it }

        this.isAlso = intent.getBooleanExtra("isAlso", false)
        this.isShowAlso = intent.getBooleanExtra("isShowAlso", false)

        mViewBinding.cityAtv.text = this.cityName

        // This is the first access to storesFragment, so its lazy block runs here, after all
        // extras have been copied into the fields.
        FragmentUtils.add(
            supportFragmentManager,
            storesFragment,
            R.id.contentFc
        )
    }

    private val storesFragment by lazy {
        StoresFragment.newInstance(this.cityId, this.cityName, this.startTime, this.endTime, this.isAlso, this.takeAddress,this.alsoAddress, this.isShowAlso)
    }

    override fun initListener() {
        mViewBinding.cityAtv.clicks {
            // Sends the current city name, and the result callback above reads a LocationCityData
            // back under the same "city" key.
            city.launch(Intent(this, SelectCityActivity::class.java).putExtra("city", cityName))
        }

        mViewBinding.searchAtv.clicks {
            // Uses the city currently held, which after a pick may differ from the one the screen
            // opened with.
            search.launch(PlaceSearchActivity.start(this, 1, cityId, cityName))
        }
    }

    companion object {
        /**
         * Extra keys here must match the ones init reads back, or those fields silently fall back
         * to their defaults.
         */
        @JvmStatic
        fun start(
            context: Context,
            cityId: Int,
            cityName: String,
            startTime: String,
            endTime: String,
            isAlso: Boolean,
            takeAddress: String,
            alsoAddress: String,
            isShowAlso: Boolean
        ): Intent = Intent(context, StoreInquireActivity::class.java)
            .putExtra("cityId", cityId)
            .putExtra("cityName", cityName)
            .putExtra("startTime", startTime)
            .putExtra("endTime", endTime)
            .putExtra("isAlso", isAlso)
            .putExtra("takeAddress", takeAddress)
            .putExtra("alsoAddress", alsoAddress)
            .putExtra("isShowAlso", isShowAlso)
    }
}
