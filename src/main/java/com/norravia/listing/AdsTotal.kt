/*
 * A Parcelable search result summary holding the total count, the observed search id, suggestions
 * for an empty result and price facet ranges. Every field has a default, so any of them may be
 * omitted.
 */
package com.norravia.listing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class AdsTotal(
    val totalCount: Int = 0,
    val observedSearchId: String? = null,
    val noResult: NoResult? = null,
    val priceFacets: List<PriceFacet> = emptyList()
) : Parcelable {

    @Parcelize
    class NoResult(
        val categorySuggestions: List<CategorySuggestion>? = null,
        val distanceSuggestion: NoResultDistance? = null
    ) : Parcelable

    @Parcelize
    class CategorySuggestion(
        val categoryId: String? = null,
        val name: String? = null,
        val totalCount: Int = 0,
    ) : Parcelable

    @Parcelize
    class NoResultDistance(
        val distValue: Int = 0,
        val totalCount: Int = 0,
    ) : Parcelable

    /**
     * Bounds are kept as strings and default to empty, so a missing bound reads as "" rather than
     * as a number.
     */
    @Parcelize
    class PriceFacet(
        val fromValue: String = "",
        val toValue: String = "",
        val count: Int = 0
    ) : Parcelable
}
