/*
 * Context checks for whether location services are on and whether a runtime permission is granted.
 */
package com.norravia.delivery.pl.impl.extensions

import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import android.provider.Settings.SettingNotFoundException
import androidx.core.content.ContextCompat

internal fun Context.isLocationServiceEnabled(): Boolean = try {
    Settings.Secure.getInt(contentResolver, Settings.Secure.LOCATION_MODE) != Settings.Secure.LOCATION_MODE_OFF
} catch (ex: SettingNotFoundException) {
    // If the location mode setting is missing, location services count as off.
    false
}

internal fun Context.isPermissionGranted(permission: String) =
    ContextCompat.checkSelfPermission(this, permission) ==
            PackageManager.PERMISSION_GRANTED
