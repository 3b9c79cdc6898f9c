package com.norravia.delivery.rebuild.geolocation

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.libraries.places.api.model.RectangularBounds
import com.norravia.delivery.rebuild.publicApi.LocationBounds

/**
 * Internal mapper from public [LocationBounds] to Google Maps SDK type.
 */
internal fun LocationBounds.toLatLngBounds() =
    LatLngBounds(
        LatLng(southwest.latitude, southwest.longitude),
        LatLng(northeast.latitude, northeast.longitude),
    )

/**
 * Internal mapper from public [LocationBounds] to Places SDK type.
 */
internal fun LocationBounds.toRectangularBounds() =
    RectangularBounds.newInstance(
        LatLng(southwest.latitude, southwest.longitude),
        LatLng(northeast.latitude, northeast.longitude),
    )
