/*
 * Decides whether to prompt for location permission by combining the live grant state with a
 * stored record of location permissions that were requested and denied. The save and remove
 * methods write that record, and the check reads it, all on the IO dispatcher.
 */
package com.norravia.homefeed

import android.content.Context
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.maps.isLocationPermissionGranted
import com.norravia.common.permissions.PermissionsPreferenceManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.withContext

class LocationPermissionHelper @Inject constructor(
    @ApplicationContext private val context: Context,
    private val dispatchers: AppCoroutineDispatchers
) {

    private val permissionPreference = PermissionsPreferenceManager(context)

    suspend fun removeDeniedLocationPermissions() = withContext(dispatchers.io) {
        // Clearing the record makes shouldRequestLocationPermission return true again while
        // permission stays ungranted.
        permissionPreference.removeThatPermissionsWereRequestedWithDeny(permissions = LOCATION_PERMISSIONS)
    }

    suspend fun saveDeniedLocationPermissions() = withContext(dispatchers.io) {
        permissionPreference.saveThatPermissionsWereRequestedWithDeny(permissions = LOCATION_PERMISSIONS)
    }

    /**
     * Returns true if location permission is not granted and also not yet requested.
     *
     */
    suspend fun shouldRequestLocationPermission(): Boolean {
        val isPermissionAlreadyRequested = withContext(dispatchers.io) {
            // Any single recorded entry counts as already requested.
            LOCATION_PERMISSIONS.any { permissionPreference.isPermissionAlreadyRequested(it) }
        }
        // Not granted with no record gives true; being granted gives false whatever the record
        // holds.
        return !(context.isLocationPermissionGranted() || isPermissionAlreadyRequested)
    }
}
