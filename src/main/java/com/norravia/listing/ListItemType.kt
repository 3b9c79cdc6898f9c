/*
 * Picks one of three list layouts from a category and a view type string.
 */
package com.norravia.listing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ListItemType(val key: String): Parcelable {
    Compact("list"), Gallery("gallery"), Grid("grid");

    companion object
}

fun ListItemType.Companion.getByCategory(
    categoryType: String?,
    viewType: String?
): ListItemType {

    // Job categories always get Compact, whatever viewType says.
    if (categoryType == CATEGORY_TYPE_JOB)
        return ListItemType.Compact

    // A null or unknown viewType falls back to Grid.
    return ListItemType.values().firstOrNull { it.key == viewType } ?: ListItemType.Grid
}

private const val CATEGORY_TYPE_JOB = "job"
