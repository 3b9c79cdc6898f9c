package com.norravia.listing.observed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Contains data about a list of observed searches.
 * @param totalElements Total number of observed searches
 */
@Parcelize
class ObservedSearchListMetadataModel(
    val totalElements: Int = 0,
): Parcelable
