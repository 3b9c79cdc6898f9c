/*
 * Wraps an index as a parcelable grid key for unloaded paging slots.
 */
package com.norravia.listing.compose

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class PagingPlaceholderKey(
    val index: Int
) : Parcelable
