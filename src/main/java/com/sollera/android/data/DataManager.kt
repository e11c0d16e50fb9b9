/*
 * Keeps app settings, the login session, home-screen pick-up and return choices, and search
 * histories in properties backed by the Mmkv delegate, each under its own key with a default.
 * Objects and lists are stored as JSON strings: the save methods serialize with gToJson, and the
 * get methods parse with the shared BaseApp.gson. Each history save reads the stored list, changes
 * it and writes the whole list back.
 */
package com.sollera.android.data

import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.sollera.android.base.BaseApp
import com.sollera.android.base.bean.ProvinceBean
import com.sollera.android.data.bean.LocationCityData
import com.sollera.android.data.bean.LoginData
import com.sollera.android.data.bean.SearchData
import com.sollera.android.data.bean.UserData
import com.sollera.android.util.ext.Mmkv
import com.sollera.android.util.ext.gToJson

class DataManager private constructor() {

    companion object {
        /**
         * SYNCHRONIZED lazy creation means concurrent first calls still build one instance, and
         * the private constructor leaves this as the only way to get one.
         */
        val instance: DataManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DataManager()
        }
    }

    var province by Mmkv<String>("province", "")

    var isAgree by Mmkv<Boolean>("is_agree", false)

    var isLogin by Mmkv<Boolean>("is_login", false)

    var login by Mmkv<String>("login_data", "")

    var user by Mmkv<String>("user_data", "")

    var startDate by Mmkv<String>("start_date", "")

    var endDate by Mmkv<String>("end_date", "")

    var locationCityId by Mmkv<Int>("location_city_id", -1)

    var homeStartTime by Mmkv<String>("home_start_time", "")

    var homeEndTime by Mmkv<String>("home_end_time", "")

    var homeTakeCityId by Mmkv<Int>("home_take_city_id", -1)

    var homeTakeCityName by Mmkv<String>("home_take_city_name", "")

    var homeTakeAddress by Mmkv<String>("home_take_address", "")

    var homeAlsoCityId by Mmkv<Int>("home_also_city_id", -1)

    var homeAlsoCityName by Mmkv<String>("home_also_city_name", "")

    var homeAlsoAddress by Mmkv<String>("home_also_address", "")

    var homeIsAlsoSwitch by Mmkv<Boolean>("home_is_also_switch", false)

    var placeHistory by Mmkv<String>("place_History", "")

    var cityHistory by Mmkv<String>("city_history", "")

    fun saveProvince(provinceJson: String) {
        province = provinceJson
    }

    /**
     * Expects saveProvince to have stored a JSON array first, then converts each array element to
     * a ProvinceBean in order.
     */
    fun getProvinceList(): List<ProvinceBean> {
        val dataJson = province
        val dataList = mutableListOf<ProvinceBean>()
        JsonParser.parseString(dataJson).asJsonArray.forEach {
            dataList.add(BaseApp.gson.fromJson(it, object : TypeToken<ProvinceBean>() {}.type))
        }
        return dataList
    }

    fun saveLogin(loginData: LoginData) {
        login = loginData.gToJson()
    }

    fun getLogin(): LoginData {
        // Decodes the JSON string written by saveLogin back into a LoginData.
        return BaseApp.gson.fromJson(login, object : TypeToken<LoginData>() {}.type)
    }

    fun saveUser(userData: UserData) {
        user = userData.gToJson()
    }

    fun getUser(): UserData? {
        return BaseApp.gson.fromJson(user, object : TypeToken<UserData>() {}.type)
    }

    /**
     * Only the login flag and the two session JSON entries are reset; home choices, histories and
     * the agreement flag stay stored.
     */
    fun loginOut() {
        isLogin = false
        user = ""
        login = ""
    }

    fun saveCityHistory(city: LocationCityData) {
        // The new city goes to the front only if no stored city has the same area, and the list is
        // rewritten either way with no length limit. For example, [B, A] plus a city with area C
        // becomes [C, B, A], while adding area B leaves [B, A].
        val dataList = getCityHistory()
        // Only add cities whose area is not yet in the history, newest first
        if (dataList.filter { it.area == city.area }.isNullOrEmpty()) {
            dataList.add(0, city)
        }
        cityHistory = dataList.gToJson()
    }

    fun getCityHistory(): MutableList<LocationCityData> {
        // The empty default means nothing has been saved yet, so a fresh mutable list is returned
        // for callers to add to.
        if (cityHistory.isEmpty()) {
            return mutableListOf()
        }
        val dataJson = cityHistory
        val dataList = mutableListOf<LocationCityData>()
        JsonParser.parseString(dataJson).asJsonArray.forEach {
            dataList.add(BaseApp.gson.fromJson(it, object : TypeToken<LocationCityData>() {}.type))
        }
        return dataList
    }

    fun savePlaceHistory(search: SearchData) {
        // Works the same way as saveCityHistory, but duplicates are matched by title instead of
        // area.
        val dataList = getPlaceHistorys()
        // Only add places whose title is not yet in the history, newest first
        if (dataList.filter { it.title == search.title }.isNullOrEmpty()) {
            dataList.add(0, search)
        }
        placeHistory = dataList.gToJson()
    }

    fun getPlaceHistorys(): MutableList<SearchData> {
        // Returns an empty mutable list when nothing has been saved yet.
        if (placeHistory.isEmpty()) {
            return mutableListOf()
        }
        val dataJson = placeHistory
        val dataList = mutableListOf<SearchData>()
        JsonParser.parseString(dataJson).asJsonArray.forEach {
            dataList.add(BaseApp.gson.fromJson(it, object : TypeToken<SearchData>() {}.type))
        }
        return dataList
    }

}
