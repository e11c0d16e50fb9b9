/*
 * Holds the option lists for choosing a model: brand names, license_belongs values, prices, sort
 * keys, vehicle tags and type info.
 */
package com.sollera.android.data.bean

data class SelectModelsData(
    var booking_brand_names: MutableList<String>,
    var brand_names: MutableList<String>,
    var license_belongs: List<String>,
    var price_list: List<Price>,
    var sort_keys: MutableList<SortKey>,
    var vehicle_tag_values: MutableList<String>,
    var vehicle_type_info: List<VehicleTypeInfo>
)
