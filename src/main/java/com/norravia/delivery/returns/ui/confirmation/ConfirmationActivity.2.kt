package com.norravia.delivery.returns.ui.confirmation

import com.norravia.delivery.rebuild.geolocation.Coordinates
import com.norravia.delivery.rebuild.publicApi.LocationBounds

/**
 * Bounding box around Poland given as two corners, south-west first (lat 48.63, lon 13.85) then
 * north-east (lat 55.12, lon 24.77).
 */
val LocationBounds.Companion.Poland: LocationBounds
    get() = LocationBounds(
        Coordinates(48.629072, 13.846873), Coordinates(55.120611, 24.770110)
    )
