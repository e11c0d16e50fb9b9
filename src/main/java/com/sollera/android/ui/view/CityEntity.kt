package com.sollera.android.ui.view

import com.chad.library.adapter.base.entity.SectionEntity
import com.sollera.android.data.bean.LocationCityData

/**
 * A row of the city list: a letter header (name, no city) or a city under it.
 */
class CityEntity(
    isHeader: Boolean,
    val name: String,
    val city: LocationCityData?
) : SectionEntity<LocationCityData>(isHeader, name) {
    init {
        t = city
    }
}
