/*
 * Two color ints that can be passed through either Parcelable or Serializable channels.
 */
package com.norravia.common.provider

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
class CategoryColors(
    val background: Int,
    val circleColor: Int
) : Parcelable, Serializable
