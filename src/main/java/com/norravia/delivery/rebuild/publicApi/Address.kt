/*
 * Pairs a free-text address with its coordinates, and is parcelable so it can travel in intents.
 */
package com.norravia.delivery.rebuild.publicApi

import android.os.Parcelable
import com.norravia.delivery.rebuild.geolocation.Coordinates
import kotlinx.parcelize.Parcelize

@Parcelize
data class Address(
    val address: String,
    val coordinates: Coordinates,
) : Parcelable
