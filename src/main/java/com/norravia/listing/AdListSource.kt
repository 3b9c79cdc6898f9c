/*
 * Splits an ad list source into promoted and organic string lists.
 */
package com.norravia.listing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdListSource(
    val promoted: List<String>?,
    val organic: List<String>?,
) : Parcelable
