/*
 * Holds a reason's text and its description as a Parcelable value.
 */
package com.norravia.adreport.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Content(
    val reason: String,
    val description: String
) : Parcelable
