package com.norravia.homefeed

import android.Manifest

/**
 * The permissions that the home feed asks for, to show ads near the user.
 */
internal val LOCATION_PERMISSIONS = arrayOf(
    Manifest.permission.ACCESS_FINE_LOCATION,
    Manifest.permission.ACCESS_COARSE_LOCATION,
)
