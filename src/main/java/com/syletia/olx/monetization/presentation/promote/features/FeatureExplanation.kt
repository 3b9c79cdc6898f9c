/*
 * Carries one feature's type, title, description and benefit lines as a Parcelable value.
 */
package com.syletia.olx.monetization.presentation.promote.features

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeatureExplanation(
    val type: FeatureExplanationType,
    val title: String,
    val description: String,
    val benefits: List<String>,
) : Parcelable
