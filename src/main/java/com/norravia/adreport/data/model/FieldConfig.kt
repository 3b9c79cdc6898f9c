/*
 * Parcelable field settings: visible and required flags plus minText and maxText limits.
 */
package com.norravia.adreport.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FieldConfig(
    val visible: Boolean,
    val required: Boolean,
    val minText: Int,
    val maxText: Int
) : Parcelable
