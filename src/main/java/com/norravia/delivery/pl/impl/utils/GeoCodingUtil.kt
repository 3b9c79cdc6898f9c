/*
 * Resolves a free-text address to the coordinates of the geocoder's first match, returning null
 * when the address is null, nothing matches or the lookup throws.
 */
package com.norravia.delivery.pl.impl.utils

import android.content.Context
import android.location.Geocoder
import com.google.android.gms.maps.model.LatLng
import java.util.Locale

fun getLatLngFromAddress(context: Context, strAddress: String?, locale: Locale): LatLng? {
    strAddress ?: return null
    return try {
        val geoCoder = Geocoder(context, locale)
        geoCoder.getFromLocationName(strAddress, 1)?.firstOrNull()?.let {
            LatLng(it.latitude, it.longitude)
        }
    } catch (e: Exception) {
        null
    }
}
