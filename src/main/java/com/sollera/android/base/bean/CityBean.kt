/*
 * City name with its area names, nested in ProvinceBean's city list.
 */
package com.sollera.android.base.bean

data class CityBean(var name:String,
                    var area:List<String>)
