/*
 * Asks for location permissions once on entering composition, if the suspend check returns true,
 * and reports one Boolean to onPermissionResult.
 */
package com.norravia.homefeed.compose.popups

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

import com.norravia.homefeed.LOCATION_PERMISSIONS

@Composable
fun LocationPermissionRequest(
    shouldRequestLocationPermission: suspend () -> Boolean,
    onPermissionResult: (Boolean) -> Unit,
) {
    val permissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            val isGranted = permissions.values.any { it }
            onPermissionResult(isGranted)
        }

    // The Unit key runs this only once per entry into composition, not again on recomposition.
    LaunchedEffect(Unit) {
        if (shouldRequestLocationPermission()) {
            permissionLauncher.launch(LOCATION_PERMISSIONS)
        }
    }
}
