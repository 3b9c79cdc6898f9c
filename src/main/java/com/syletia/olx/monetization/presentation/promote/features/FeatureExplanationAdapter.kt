/*
 * Shows a list of FeatureExplanation values as RecyclerView pages, each in its own full-size
 * ComposeView that draws the item's benefits with FeatureBenefits. The adapter makes one
 * ComposeView per holder, and binding swaps that view's content for the benefits at the given
 * position.
 */
package com.syletia.olx.monetization.presentation.promote.features

import androidx.compose.ui.platform.ComposeView
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syletia.olx.monetization.presentation.features.FeatureBenefits

/**
 * Shows the benefits of a single feature explanation.
 */
internal class FeatureExplanationViewHolder(
    private val composeView: ComposeView
) : RecyclerView.ViewHolder(composeView) {

    fun bind(featureExplanation: FeatureExplanation) {
        // Each bind replaces the earlier composition content, so a recycled holder shows only the
        // newly bound feature.
        composeView.setContent {
            FeatureBenefits(featureExplanation.benefits)
        }
    }
}

/** The explanation sheet's pages, one a feature. */
internal class FeatureExplanationAdapter(
    private val features: List<FeatureExplanation>
) : RecyclerView.Adapter<FeatureExplanationViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FeatureExplanationViewHolder(
        ComposeView(parent.context).apply {
            // MATCH_PARENT on both axes makes every page fill its parent.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    )

    override fun getItemCount() = features.size

    override fun onBindViewHolder(holder: FeatureExplanationViewHolder, position: Int) = holder.bind(features[position])
}
