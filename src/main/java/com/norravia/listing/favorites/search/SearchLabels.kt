/*
 * Parcelable holder for one optional subdomain label.
 */
package com.norravia.listing.favorites.search

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class SearchLabels(
    val subdomain: String? = null
) : Parcelable
