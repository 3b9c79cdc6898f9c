/*
 * Carries a keyed feature's label and visibility flag as a Parcelable value.
 */
package com.syletia.olx.monetization.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Feature(
    val key: String,
    val label: String,
    val visible: Boolean
) : Parcelable
