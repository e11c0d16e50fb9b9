/*
 * Mutable value holder for one store's address, contacts, opening, booking and night hours, and
 * service flags; times and coordinates stay strings, so callers must parse them.
 */
package com.sollera.android.data.bean

/**
 * Unlike StatData it is not Serializable; generated equals, hashCode and copy cover all
 * twenty-nine properties, and nothing keeps coordinate consistent with lat and lng.
 */
data class StoreData(
    var address: String,
    var booking_end_time: String,
    var booking_start_time: String,
    var can_door_service: Boolean,
    var category: Boolean,
    var city_id: Int,
    var city_area: String,
    var close_time: String,
    var code: String,
    var coordinate: String,
    var district_id: Int,
    var district_name: String,
    var id: String,
    var lat: String,
    var lng: String,
    var min_ahead_of_hour: Int,
    var name: String,
    var night_end_time: String,
    var night_start_time: String,
    var open_time: String,
    var parent_id: String,
    var pay_mode: Int,
    var phone: String,
    var second_close_time: String,
    var second_open_time: String,
    var status: String,
    var store_type: String,
    var tel: String,
    var traffic_guide: String
)
