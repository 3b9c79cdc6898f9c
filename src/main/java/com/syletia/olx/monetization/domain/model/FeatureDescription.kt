/*
 * Describes a keyed feature's title, text and benefit lines as a Parcelable value.
 */
package com.syletia.olx.monetization.domain.model

import android.os.Parcelable
import com.syletia.olx.monetization.data.model.FeatureType
import kotlinx.parcelize.Parcelize

/**
 * Omitted additionalInfo stays null and type falls back to FeatureType.UNKNOWN.
 */
@Parcelize
data class FeatureDescription(
    val key: String,
    val title: String,
    val description: String,
    val benefits: List<String>,
    val additionalInfo: String? = null,
    val type: FeatureType = FeatureType.UNKNOWN
) : Parcelable
