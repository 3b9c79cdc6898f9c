/*
 * Holds one category's display and listing data as a parcelable value, with checks for child
 * categories and for job or real-estate types.
 */
package com.norravia.common.category.model

import android.graphics.Color
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel reading and writing from the constructor properties, including the
 * mutable ones.
 */
@Parcelize
data class SimpleCategory(
    val id: String = "",
    val originalCategoryId: String? = null,
    val url: String? = null,
    var name: String = "",
    val isAdding: Boolean = false,
    val icon: String? = null,
    var counter: Int? = null,
    val type: String? = null,
    val viewType: String? = null,
    val addingName: String? = null,
    val maxPhotos: Int = 0,
    val isOfferSeekable: Boolean = false,
    val color: CategoryColors = CategoryColors(Color.GRAY, Color.WHITE),
    val childrenCount: Int = 0,
    var searchChildrenCount: Int = 0
) : Parcelable {

    fun hasChildren(): Boolean {
        // Only a positive count counts; zero means no children.
        return childrenCount > 0
    }

    fun isJob(): Boolean {
        // A null type compares unequal here, so this returns false.
        return "job" == type
    }

    fun isRealEstate(): Boolean {
        return "real_estate" == type
    }
}
