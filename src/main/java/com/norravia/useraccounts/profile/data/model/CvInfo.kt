/*
 * Parcelable CV name with optional error text; valid only when the name is non-empty.
 */
package com.norravia.useraccounts.profile.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CvInfo(
    val name: String = "",
    val error: String? = null
) : Parcelable {
    fun getData(): String? = name
    fun isValid() = name.isNotEmpty()
}
