/*
 * Fills a variant card with one row per feature. Visible features go into the main container and
 * hidden ones into a collapsed container that a toggle shows and hides. Both containers are
 * cleared and their rows inflated again on each call. A main-list row whose feature has a known
 * description opens a features dialog when tapped, and the experiment flag changes the tick size
 * and how the info marker is shown.
 */
package com.syletia.olx.monetization.presentation.variants

import android.util.TypedValue
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.syletia.olx.monetization.R
import com.syletia.olx.monetization.data.model.FeatureType
import com.syletia.olx.monetization.databinding.VariantCardBinding
import com.syletia.olx.monetization.databinding.VariantFeatureBinding
import com.syletia.olx.monetization.domain.model.Feature
import com.syletia.olx.monetization.domain.model.FeatureDescription
import com.syletia.olx.monetization.domain.model.Variant
import com.syletia.olx.monetization.presentation.features.FeaturesDialogFragment
import kotlin.math.roundToInt

private const val DIALOG_FEATURES_TAG = "features_dialog"
private const val EXPERIMENT_ICON_SIZE = 24f

internal fun Variant.renderVariantFeatures(
    parentFragmentManager: FragmentManager,
    binding: VariantCardBinding,
    layoutInflater: LayoutInflater,
    isVisualUnificationExperiment: Boolean,
    trackToggle: () -> Unit
) {
    // Clearing first means binding the same card again replaces the old rows instead of adding to
    // them.
    binding.variantFeatures.let { featuresContainer ->
        featuresContainer.removeAllViews()
        features.filter { it.visible }.forEach { feature ->
            val featureBinding = VariantFeatureBinding.inflate(layoutInflater)
            featureBinding.featureLabel.setText(feature.label)
            if (isVisualUnificationExperiment) {
                // Converts 24 dp to pixels for this display and rounds to whole pixels, so at
                // density 2.0 this gives 24 × 2.0 = 48 px.
                val size = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    EXPERIMENT_ICON_SIZE,
                    featureBinding.tick.resources.displayMetrics
                ).roundToInt()
                featureBinding.tick.layoutParams.apply {
                    width = size
                    height = size
                }
            }
            // Only rows in the main list get description handling; the collapsed rows below are
            // never made clickable.
            featureBinding.setUpFeatureDescriptions(
                parentFragmentManager,
                featureDescriptions,
                feature,
                isVisualUnificationExperiment
            )
            featuresContainer.addView(featureBinding.root)
        }
    }
    binding.variantFeaturesCollapsed.let { featuresCollapsedContainer ->
        featuresCollapsedContainer.isVisible = false
        featuresCollapsedContainer.removeAllViews()
        features.filter { !it.visible }.forEach { feature ->
            val featureBinding = VariantFeatureBinding.inflate(layoutInflater)
            featureBinding.featureLabel.setText(feature.label)
            if (isVisualUnificationExperiment) {
                val size = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    EXPERIMENT_ICON_SIZE,
                    featureBinding.tick.resources.displayMetrics
                ).roundToInt()
                featureBinding.tick.layoutParams.apply {
                    width = size
                    height = size
                }
            }
            featuresCollapsedContainer.addView(featureBinding.root)
        }
    }
    // The toggle is only needed when there are hidden features to expand
    binding.featuresToggle.isVisible = features.any { !it.visible }
    binding.featuresToggle.isChecked = false
    // Each click flips the collapsed list's visibility, and tracking fires only when the list
    // expands.
    binding.featuresToggle.setOnClickListener {
        binding.variantFeaturesCollapsed.isVisible = !binding.variantFeaturesCollapsed.isVisible
        if (binding.variantFeaturesCollapsed.isVisible) {
            trackToggle.invoke()
        }
    }
}

private fun VariantFeatureBinding.setUpFeatureDescriptions(
    parentFragmentManager: FragmentManager,
    featureDescriptions: List<FeatureDescription>,
    feature: Feature,
    isVisualUnificationExperiment: Boolean
) {
    // Takes the first description with the same key whose type is not UNKNOWN. If none matches,
    // the row stays non-clickable and its icon is left as it is.
    val featureDescription = featureDescriptions.firstOrNull {
        it.key == feature.key && it.type != FeatureType.UNKNOWN
    } ?: return
    this.root.setOnClickListener {
        // The dialog gets the full description list plus the chosen key, not just the matched
        // entry.
        FeaturesDialogFragment.newInstance(featureDescriptions, featureDescription.key)
            .show(parentFragmentManager, DIALOG_FEATURES_TAG)
    }
    // With the experiment, the separate info view is shown and the tick is kept. Otherwise the
    // tick image itself is replaced by the info icon.
    if (isVisualUnificationExperiment) {
        this.featureInfo.isVisible = true
    } else {
        this.tick.setImageResource(R.drawable.ic_info)
    }
}
