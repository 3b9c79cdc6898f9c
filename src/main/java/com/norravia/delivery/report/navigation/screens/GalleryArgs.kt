/*
 * Holds the gallery's photo strings and starting index, which can be serialized to JSON or
 * parcelled.
 */
package com.norravia.delivery.report.navigation.screens

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class GalleryArgs(
    val photos: List<String>,
    val position: Int
) : Parcelable
