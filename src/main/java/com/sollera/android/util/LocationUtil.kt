/*
 * Turns a location permission grant into one callback with coordinates and a city name. Once
 * PermissionUtil grants, it takes the newest last-known fix from the enabled GPS and network
 * providers. With no such fix it asks the first enabled provider for one update on the main
 * looper, and with no enabled provider it reports an error. cancel and openSetting pass straight
 * to PermissionUtil. Each fix goes through toResult, which looks up the city.
 */
package com.sollera.android.util

import android.annotation.SuppressLint
import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper

/**
 * One location fix for the forms: asks for the location permission (PermissionUtil), then takes
 * the newest last-known fix, or waits for one update, and names its city through the Geocoder.
 */
object LocationUtil {

    /**
     * A fix: coordinates and the city name ("" when the Geocoder knows none).
     */
    class LocationResult(val latitude: Double, val longitude: Double, val city: String)

    @SuppressLint("MissingPermission")
    fun getLocation(
        context: Context,
        success: (LocationResult) -> Unit,
        error: (String) -> Unit = {},
        cancel: () -> Unit = {},
        openSetting: () -> Unit = {}
    ) {
        PermissionUtil.isRequestLocation(context, {
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // The order matters: when both providers are on, GPS comes first and is the one asked
            // for a single update.
            val providers = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
                .filter { manager.isProviderEnabled(it) }
            // maxByOrNull on time picks the latest fix of the two providers, however old it is; it
            // is null only when neither has one.
            val last = providers.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
            when {
                last != null -> success(toResult(context, last))
                // The listener gets at most one fix. Turning the provider off reports the error,
                // and if no fix ever arrives, neither success nor error is called.
                providers.isNotEmpty() -> manager.requestSingleUpdate(providers.first(), object : LocationListener {
                    override fun onLocationChanged(location: Location) {
                        success(toResult(context, location))
                    }

                    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

                    override fun onProviderEnabled(provider: String) {}

                    override fun onProviderDisabled(provider: String) {
                        error("定位失败，请检查定位服务")
                    }
                }, Looper.getMainLooper())
                else -> error("定位失败，请检查定位服务")
            }
        }, cancel, openSetting)
    }

    private fun toResult(context: Context, location: Location): LocationResult {
        // getFromLocation is synchronous, so the calling thread waits for it; any exception, such
        // as a missing service or an I/O failure, gives "" rather than losing the fix.
        val city = try {
            @Suppress("DEPRECATION")
            Geocoder(context).getFromLocation(location.latitude, location.longitude, 1)
                ?.firstOrNull()?.locality ?: ""
        } catch (e: Exception) {
            ""
        }
        // The coordinates are kept even when the city lookup gave "".
        return LocationResult(location.latitude, location.longitude, city)
    }
}
