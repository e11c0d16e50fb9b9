/*
 * Wraps a list of VehicleData entries in the vehicle_check_groups field.
 */
package com.sollera.android.data.bean

data class VehiclesData(var vehicle_check_groups:List<VehicleData>)
