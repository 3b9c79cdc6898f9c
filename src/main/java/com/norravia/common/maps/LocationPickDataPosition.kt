package com.norravia.common.maps

import com.google.android.gms.maps.model.LatLng
import com.norravia.common.location.LocationPickData

/** The picked position as a map point; null without both coordinates. */
fun LocationPickData.getPosition(): LatLng? {
    val lat = latitude ?: return null
    val lng = longitude ?: return null
    return LatLng(lat, lng)
}

fun LocationPickData.setPosition(position: LatLng) = setPosition(position.latitude, position.longitude)
