package com.syletia.olx.monetization.presentation.promote.features

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.syletia.olx.monetization.presentation.features.FeatureBenefits

/**
 * Shows the benefits of a single feature explanation.
 */
internal class FeatureExplanationViewHolder(
    private val composeView: ComposeView
) : RecyclerView.ViewHolder(composeView) {

    fun bind(featureExplanation: FeatureExplanation) {
        // setContent replaces the previous composition, so a recycled holder shows only the latest
        // feature's benefits.
        composeView.setContent {
            FeatureBenefits(featureExplanation.benefits)
        }
    }
}
