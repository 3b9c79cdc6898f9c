/*
 * Registered as an activity lifecycle callback, only the resume hook does work; every other hook
 * is empty. Each resume checks coarse-location permission and asks the fused provider for its last
 * location. The provider answers asynchronously, and UserManager is updated only when the
 * coordinates differ from the stored value.
 */
package pl.velvolin.initialiser

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.app.Application.ActivityLifecycleCallbacks
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import pl.velvolin.logic.UserManager

/**
 * Stores the last known fused location as the user's raw location whenever an activity resumes.
 */
internal class UserRawLocationCallback(
    private val application: Application,
    private val userManager: UserManager,
) : ActivityLifecycleCallbacks {

    /**
     * The lint warning is suppressed here because permission is checked at each use, in
     * updateUserRawLocation.
     */
    @SuppressLint("MissingPermission")
    private val fusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(application)

    private fun updateUserRawLocation() {
        val permission = Manifest.permission.ACCESS_COARSE_LOCATION
        val status = ContextCompat.checkSelfPermission(application, permission)

        // Without the permission nothing is requested, so the stored raw location keeps whatever
        // value it had.
        if (status == PackageManager.PERMISSION_GRANTED) {
            fusedLocationClient.lastLocation.addOnSuccessListener { lastLocation ->
                runCatching {
                    val newLatLng = LatLng(checkNotNull(lastLocation).latitude, lastLocation.longitude)
                    // LatLng compares by latitude and longitude, so the setter is skipped when the
                    // position has not moved.
                    if (newLatLng != userManager.userRawLocation) {
                        userManager.userRawLocation = newLatLng
                    }
                }
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}

    /**
     * Every resume, including switches between the app's own activities, starts a new location
     * request; failed requests have no listener and are ignored.
     */
    override fun onActivityResumed(activity: Activity) = updateUserRawLocation()
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
