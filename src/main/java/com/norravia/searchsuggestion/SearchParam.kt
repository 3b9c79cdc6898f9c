/*
 * Parcelable suggestion model that is ordered and printed by value alone, so params with the same
 * value but different categories compare as equal. removable is the only mutable field.
 */
package com.norravia.searchsuggestion

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class SearchParam(
    val value: String,
    val originalQuery: String = "",
    val categoryData: SuggestionCategoryData? = null,
    val parentCategories: List<SuggestionCategoryData>? = null,
    val position: Int = -1,
    var removable: Boolean = false,
    val searchParamType: SearchParamType? = null
) : Parcelable, Comparable<SearchParam> {

    override fun compareTo(other: SearchParam): Int = this.value.compareTo(other.value)

    override fun toString(): String = value

    /**
     * Non-null parent labels come first, with empty strings kept, followed by the item's own label
     * unless it is null or empty. For example, parents ["A", "B"] with category label "" gives
     * ["A", "B"].
     */
    fun getLabels(): List<String> =
        parentCategories?.mapNotNull { it.label }.orEmpty() +
            listOfNotNull(categoryData?.label?.ifEmpty { null })

    enum class SearchParamType {
        CATEGORY_SEARCH,
        SUGGESTED_SEARCH,
        HISTORY_SEARCH
    }
}
