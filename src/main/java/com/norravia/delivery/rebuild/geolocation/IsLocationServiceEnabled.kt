package com.norravia.delivery.rebuild.geolocation

import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/**
 * Whether the device's location setting is on; a missing setting counts as off. Read on every
 * recomposition, like [isLocationPermissionGranted].
 */
@Composable
internal fun isLocationServiceEnabled(): Boolean {
    val context = LocalContext.current
    val locationMode = try {
        Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE)
    } catch (e: Settings.SettingNotFoundException) {
        Settings.Secure.LOCATION_MODE_OFF
    }
    return locationMode != Settings.Secure.LOCATION_MODE_OFF
}
