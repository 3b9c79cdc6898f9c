/*
 * Describes a rectangular map area by its southwest and northeast corners. It is parcelable and
 * has two internal presets.
 */
package com.norravia.delivery.rebuild.publicApi

import android.os.Parcelable
import com.norravia.delivery.rebuild.geolocation.Coordinates
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocationBounds(
    val southwest: Coordinates,
    val northeast: Coordinates,
) : Parcelable {
    companion object {
        /**
         * Both corners sit at latitude 0 and longitude 0, so this box has no area.
         */
        internal val zero = LocationBounds(
            southwest = Coordinates(latitude = .0, longitude = .0),
            northeast = Coordinates(latitude = .0, longitude = .0)
        )

        /**
         * Southwest holds the smaller latitude and longitude, so this box spans about 6.49 degrees
         * north-south and 10.92 degrees east-west.
         */
        internal val poland = LocationBounds(
            southwest = Coordinates(latitude = 48.629072, longitude = 13.846873),
            northeast = Coordinates(latitude = 55.120611, longitude = 24.770110),
        )
    }
}
