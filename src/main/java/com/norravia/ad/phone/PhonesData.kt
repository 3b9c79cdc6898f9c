/*
 * Parcelable holder for an optional list of phone strings, null by default.
 */
package com.norravia.ad.phone

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PhonesData(
    val phonesList: List<String>? = null
): Parcelable
