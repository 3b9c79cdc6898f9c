package com.norravia.delivery.rebuild.geolocation

import android.content.pm.PackageManager
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

/**
 * Composable checks of a runtime permission against the composition's context. The check runs
 * during composition and is not observed, so a later grant shows only after recomposition.
 */
@Composable
internal fun isLocationPermissionGranted(): Boolean {
    return isPermissionGranted(android.Manifest.permission.ACCESS_FINE_LOCATION)
}

@Composable
internal fun isPermissionGranted(permission: String): Boolean {
    val context = LocalContext.current
    return ContextCompat.checkSelfPermission(
        context,
        permission
    ) == PackageManager.PERMISSION_GRANTED
}
