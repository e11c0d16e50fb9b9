/*
 * Serializable, mutable record of one city: area, pinyin spellings, numeric id and popular-city
 * flag.
 */
package com.sollera.android.data.bean

import java.io.Serializable

data class LocationCityData(
    var area: String ,
    var city_pinyin: String ,
    var city_py: String ,
    var id: Int ,
    var is_popular_city: Boolean
):Serializable
