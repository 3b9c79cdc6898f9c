/*
 * Turns a free-text address into map coordinates with the platform Geocoder, giving the first
 * match or null.
 */
package com.norravia.listing.shops

import android.content.Context
import android.location.Geocoder
import com.norravia.common.location.map.model.MapObject.LatLng

private const val MAX_RESULTS = 5

fun String.addressToLatLng(context: Context): LatLng? {
    val coder = Geocoder(context)
    var latLng: LatLng? = null
    // Any exception thrown by the lookup is swallowed, so the result stays null.
    runCatching {
        val results = coder.getFromLocationName(this, MAX_RESULTS)
        if (!results.isNullOrEmpty() && results.size > 0) {
            val geoResult = results[0]
            latLng = LatLng(geoResult.latitude, geoResult.longitude)
        }
    }
    return latLng
}
