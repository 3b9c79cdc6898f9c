/*
 * Formats the straight-line distance between the user's stored location and an ad's coordinates as
 * localized text, or returns null when either position is missing or the distance is not positive.
 * Each call resolves UserManager and Locale through a Hilt entry point on the application context,
 * so it works from code that is not injected. The result is metres up to 1 km, kilometres with one
 * decimal below 10 km, and whole kilometres beyond that.
 */
package pl.velvolin.helpers

import android.content.Context
import android.location.Location
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.Locale
import kotlin.jvm.JvmStatic
import kotlin.math.roundToInt
import pl.norravia.cee.R
import pl.velvolin.logic.UserManager

object DistanceUtils {

    private const val ONE_KM_IN_M = 1000
    private const val TEN_KM_IN_M = 10000

    @JvmStatic
    fun calculateDistanceToOffer(
        context: Context,
        adLatitude: Float?,
        adLongitude: Float?
    ): String? {
        val entryPoint = EntryPoints.get(
            context.applicationContext,
            DistanceUtilsDependenciesProvider::class.java
        )

        // Location.distanceBetween writes its results into this array, and element 0 receives the
        // distance in metres.
        val distance = FloatArray(1)
        val userLocation = entryPoint.userManager.getUserRawLocation()

        // The user location is fetched before this check, so it is read even when the ad
        // coordinates are null.
        if (userLocation == null || adLatitude == null || adLongitude == null) {
            return null
        }

        Location.distanceBetween(
            userLocation.latitude,
            userLocation.longitude,
            adLatitude.toDouble(),
            adLongitude.toDouble(),
            distance
        )

        val distanceInMeters = distance[0]
        val distanceText: String
        val locale = entryPoint.locale

        when {
            // Identical coordinates give 0, which yields null rather than "0 m".
            distanceInMeters <= 0 -> {
                return null
            }
            // Inclusive bound: exactly 1000 m prints as "1000 m", and 850.4 m prints as "850 m".
            distanceInMeters <= ONE_KM_IN_M -> {
                distanceText = String.format(
                    locale,
                    "%d %s",
                    distanceInMeters.roundToInt(),
                    context.getString(R.string.m)
                )
            }
            // For example, 3456 m becomes 3.456 and prints as "3.5 km", with the decimal separator
            // taken from the injected locale.
            distanceInMeters < TEN_KM_IN_M -> {
                distanceText = String.format(
                    locale,
                    "%.1f %s",
                    distanceInMeters / ONE_KM_IN_M,
                    context.getString(R.string.km)
                )
            }
            else -> {
                // For example, 12600 m becomes 12.6 and rounds to "13 km".
                distanceText = String.format(
                    locale,
                    "%d %s",
                    (distanceInMeters / ONE_KM_IN_M).roundToInt(),
                    context.getString(R.string.km)
                )
            }
        }
        return distanceText
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface DistanceUtilsDependenciesProvider {
        val userManager: UserManager

        val locale: Locale
    }
}
