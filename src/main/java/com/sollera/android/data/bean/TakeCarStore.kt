/*
 * Holds one store's record as a plain mutable data class, keeping times, the coordinate and phone
 * numbers as unparsed strings.
 */
package com.sollera.android.data.bean

/**
 * Generated equals and hashCode cover every field, so mutating one while the object sits in a hash
 * set breaks lookup.
 */
data class TakeCarStore(
    var address: String,
    var ave_overall_rating: Double,
    var booking_brand_name: String,
    var booking_end_time: String,
    var booking_start_time: String,
    var booking_store_id: String,
    var booking_store_name: String,
    var category: Boolean,
    var city_id: Int,
    var city_name: String,
    var close_time: String,
    var code: String,
    var comment_count: Int,
    var coordinate: String,
    var id: String,
    var name: String,
    var night_end_time: String,
    var night_start_time: String,
    var open_time: String,
    var parent_id: Any,
    var phone: String,
    var second_close_time: Any,
    var second_open_time: Any,
    var store_name: String,
    var store_type: String,
    var tel: String
)
