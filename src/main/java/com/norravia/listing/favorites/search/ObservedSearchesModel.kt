/*
 * Parcelable page of observed searches holding the items, list metadata, self and next page links
 * and an optional error string. The derived getters read through the nullable parts, so each
 * yields null when pagination or metadata is absent, and isValid is true only while error is null.
 */
package com.norravia.listing.favorites.search

import android.os.Parcelable

import com.norravia.listing.observed.ObservedSearchListMetadataModel

import kotlinx.parcelize.Parcelize

@Parcelize
class ObservedSearchesModel(
    val data: List<ObservedSearch> = emptyList(),
    val metadata: ObservedSearchListMetadataModel? = null,
    val pagination: Pagination? = null,
    val error: String? = null
) : Parcelable {
    @Parcelize
    class Pagination(
        val self: String? = null,
        val next: String? = null
    ) : Parcelable

    val nextPage: String?
        get() = pagination?.next

    val thisPage: String?
        get() = pagination?.self

    val totalCount: Int?
        get() {
            return metadata?.totalElements
        }

    val isValid: Boolean
        get() = null == error
}
