/*
 * Describes one priced option in an Info entry's list, with its distance, prices, stores and
 * tickets.
 */
package com.sollera.android.data.bean

/**
 * ticket_list is a MutableList, so tickets can be added or removed in place.
 */
data class InfoChildData(
    var average_price: Double,
    var distance: Double,
    var distance_zh: String,
    var is_able_use: Boolean,
    var is_nervous: Boolean,
    var original_price: Double,
    var return_car_store_id: String,
    var take_car_store: TakeCarStore,
    var take_car_store_id: String,
    var total_money: Double,
    var ticket_list: MutableList<TicketData>,
    var vehicle_tag_values: List<VehicleTagValue>
)
