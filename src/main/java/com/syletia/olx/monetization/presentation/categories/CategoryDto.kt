/*
 * Parcelable category entry with an id, a name and two color ints for foreground and background.
 */
package com.syletia.olx.monetization.presentation.categories

import android.os.Parcelable
import androidx.annotation.ColorInt
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryDto(
    val id: Int,
    val name: String,
    @ColorInt val frontendColor: Int,
    @ColorInt val backgroundColor: Int
): Parcelable
