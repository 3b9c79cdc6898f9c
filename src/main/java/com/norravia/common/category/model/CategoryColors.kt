/*
 * Holds a category's background and circle colors as packed ints, transferable via Parcel or Java
 * serialization.
 */
package com.norravia.common.category.model

import android.os.Parcelable
import androidx.annotation.ColorInt
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class CategoryColors(@ColorInt val background: Int, @ColorInt val circleColor: Int) :
    Parcelable, Serializable
