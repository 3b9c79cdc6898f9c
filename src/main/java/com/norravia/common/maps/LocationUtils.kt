/*
 * Wraps fused location, location settings and runtime permission requests as coroutine helpers.
 * awaitLocation first tries the cached last location and, if that throws or is null, registers for
 * a live update that it removes after the first result. locationFlow instead keeps its update
 * registration until the collector stops. The one-shot update, locationFlow and the settings check
 * all build their request in createLocationRequest, whose priority follows the fineLocation flag.
 * Permission checks are suppressed by annotation, so callers must first obtain a grant through
 * requestLocationPermission or isLocationPermissionGranted.
 */
package com.norravia.common.maps

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Interval in milliseconds: 600000 ms is ten minutes between updates.
 */
private const val LOCATION_REQUEST_INTERVAL = 600000L

@SuppressLint("MissingPermission")
suspend fun FusedLocationProviderClient.awaitCurrentLocation(
    fineLocation: Boolean = false,
) = suspendCancellableCoroutine<Location> { continuation ->
    val callback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // Unregisters on the first result, so this one-shot request stops receiving later
            // updates.
            removeLocationUpdates(this)

            // The isActive check keeps the continuation from being resumed twice, which would
            // throw.
            if (continuation.isActive
                && locationResult.lastLocation != null
            ) {
                continuation.resume(locationResult.lastLocation!!)
            }
        }
    }

    // Callbacks run on the main looper. If registration fails, the callback is removed and the
    // failure is rethrown to the awaiting coroutine.
    requestLocationUpdates(
        createLocationRequest(fineLocation),
        callback, Looper.getMainLooper()
    ).addOnFailureListener { throwable ->
        removeLocationUpdates(callback)
        if (continuation.isActive) {
            continuation.resumeWithException(throwable)
        }
    }
    // Cancelling the caller also unregisters, so the callback is not left registered with the
    // provider.
    continuation.invokeOnCancellation {
        removeLocationUpdates(callback)
    }
}

@SuppressLint("MissingPermission")
suspend fun FusedLocationProviderClient.awaitLastLocation() =
    suspendCancellableCoroutine<Location> { continuation ->
        lastLocation.addOnSuccessListener { location: Location? ->
            if (continuation.isActive) {
                // No cached fix becomes an exception, which makes awaitLocation fall back to a
                // live request.
                if (location == null) {
                    continuation.resumeWithException(IllegalStateException("Location is null"))
                } else {
                    continuation.resume(location)
                }
            }
        }
            .addOnFailureListener { error ->
                if (continuation.isActive) {
                    continuation.resumeWithException(error)
                }
            }
    }

@SuppressLint("MissingPermission")
suspend fun FusedLocationProviderClient.awaitLocation(fineLocation: Boolean = false): Location {
    // Any failure of the cached read, including the null case, triggers a fresh request at the
    // chosen accuracy.
    return runCatching { awaitLastLocation() }
        .getOrElse { awaitCurrentLocation(fineLocation) }
}

private fun createLocationRequest(
    fineLocation: Boolean = false,
) = LocationRequest.create().apply {
    interval = LOCATION_REQUEST_INTERVAL
    // Half the interval: updates may arrive as often as every 300000 ms.
    fastestInterval = LOCATION_REQUEST_INTERVAL / 2
    // Fine requests use high accuracy; otherwise balanced power.
    priority = if (fineLocation) {
        LocationRequest.PRIORITY_HIGH_ACCURACY
    } else {
        LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
    }
}

/**
 * Checks only one permission: fine when fineLocation is true, coarse otherwise.
 */
fun Context.isLocationPermissionGranted(fineLocation: Boolean = false): Boolean = ContextCompat.checkSelfPermission(
    this,
    if (fineLocation) {
        Manifest.permission.ACCESS_FINE_LOCATION
    } else {
        Manifest.permission.ACCESS_COARSE_LOCATION
    },
) == PackageManager.PERMISSION_GRANTED

/**
 * Success maps to Satisfied and cancellation to NotResolvable. A failure is Resolvable only when
 * it is a ResolvableApiException, which is passed to the caller; any other failure is
 * NotResolvable.
 */
suspend fun isLocationSettingsEnabled(context: Context): LocationSettingsResult = suspendCancellableCoroutine { continuation ->
    val builder: LocationSettingsRequest.Builder = LocationSettingsRequest.Builder()
        .addLocationRequest(createLocationRequest())

    val locationSettingsResponseTask = LocationServices.getSettingsClient(context)
        .checkLocationSettings(builder.build())
    locationSettingsResponseTask.apply {
        addOnSuccessListener {
            continuation.resume(LocationSettingsResult.Satisfied)
        }
        addOnCanceledListener {
            continuation.resume(LocationSettingsResult.NotResolvable)
        }
        addOnFailureListener { exception ->
            continuation.resume(
                if (exception is ResolvableApiException) {
                    LocationSettingsResult.Resolvable(exception)
                } else {
                    LocationSettingsResult.NotResolvable
                },
            )
        }
    }
}

@SuppressLint("MissingPermission")
fun FusedLocationProviderClient.locationFlow(
    fineLocation: Boolean = false,
): Flow<Location> = callbackFlow {
    val callback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // One result can batch several locations, and each is sent in order. A failed send is
            // dropped rather than ending the flow.
            for (location in locationResult.locations) {
                runCatching { trySend(location) }
            }
        }
    }
    // A registration failure closes the flow with that exception, so the collector receives it.
    requestLocationUpdates(
        createLocationRequest(fineLocation),
        callback,
        Looper.getMainLooper(),
    ).addOnFailureListener { exception ->
        close(exception)
    }

    // Suspends until the collector cancels or the channel closes, then unregisters the callback.
    awaitClose {
        removeLocationUpdates(callback)
    }
}

/**
 * Fine is checked first, so a grant of both gives Fine. A missing key counts as denied, so
 * {coarse=true} gives Coarse.
 */
fun checkGrantedLocationPermissions(permissions: Map<String, @JvmSuppressWildcards Boolean>) = when {
    permissions.getOrDefault(
        Manifest.permission.ACCESS_FINE_LOCATION,
        false,
    ) -> LocationPermission.Fine
    permissions.getOrDefault(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        false,
    ) -> LocationPermission.Coarse
    else -> LocationPermission.None
}

/**
 * Coarse is always requested; fine is added only when asked for.
 */
fun locationPermissionsToRequest(fineLocation: Boolean = false) = if (fineLocation) {
    arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
} else {
    arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION)
}

/**
 * Registers a new launcher on every call and launches it at once. The result map resumes the
 * coroutine. AndroidX rejects registration once the lifecycle is STARTED, so call this before
 * then.
 */
suspend fun AppCompatActivity.requestLocationPermission(fineLocation: Boolean = false) =
    suspendCancellableCoroutine<LocationPermission> { continuation ->
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            continuation.resume(checkGrantedLocationPermissions(it))
        }.launch(locationPermissionsToRequest(fineLocation))
    }

/**
 * Same as the activity version, registered on the fragment's lifecycle.
 */
suspend fun Fragment.requestLocationPermission(fineLocation: Boolean = false) =
    suspendCancellableCoroutine<LocationPermission> { continuation ->
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            continuation.resume(checkGrantedLocationPermissions(it))
        }.launch(locationPermissionsToRequest(fineLocation))
    }
