package com.norravia.searchsuggestion

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A suggested category (its id and label), handed back to the search results with a picked suggestion.
 */
@Parcelize
class SuggestionCategoryData(
    val id: String?,
    val name: String?
) : Parcelable {

    val label: String?
        get() = name
}
