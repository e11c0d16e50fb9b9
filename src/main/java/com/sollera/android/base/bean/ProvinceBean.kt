/*
 * Province name with its cities, each holding its own area list.
 */
package com.sollera.android.base.bean

data class ProvinceBean(var name:String,
                        var city:List<CityBean>)
