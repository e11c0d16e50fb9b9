/*
 * Wraps a list of CarCategory records in the car_categories field.
 */
package com.sollera.android.data.bean

data class CategoriesData(
    var car_categories: List<CarCategory>
)
