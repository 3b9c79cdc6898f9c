/*
 * Shows a bottom-sheet dialog that pages through FeatureDescription items and opens on the item
 * whose key matches a selected key. newInstance puts the list and the key into the fragment
 * arguments, and the getters read them back on each access. onCreateView creates the binding,
 * onViewCreated wires the pager, indicator, arrow buttons and close button, and onDestroyView
 * drops the binding. The arrows move one page at a time and stop at either end; when the
 * experiment helper reports the B variant, each arrow is hidden at its end of the list.
 */
package com.syletia.olx.monetization.presentation.features

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norravia.common.core.helpers.ExperimentHelper
import com.syletia.olx.monetization.databinding.FeaturesFragmentBinding
import com.syletia.olx.monetization.domain.model.FeatureDescription
import com.syletia.olx.monetization.presentation.features.adapter.FeaturesViewPagerAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min

@AndroidEntryPoint
class FeaturesDialogFragment : Hilt_FeaturesDialogFragment() {

    private var _binding: FeaturesFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window requireNotNull throws
     * IllegalArgumentException.
     */
    private val binding get() = requireNotNull(_binding)
    /**
     * requireArguments throws if the fragment was built without arguments, so instances must come
     * from newInstance.
     */
    private val features get() = requireArguments().get(FEATURES) as List<FeatureDescription>
    private val selectedFeature get() = requireArguments().get(SELECTED_FEATURE) as String

    @Inject
    lateinit var experimentHelper: ExperimentHelper

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FeaturesFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        binding.featuresViewPager.adapter = FeaturesViewPagerAdapter(requireContext(), features)
        binding.featuresIndicator.setViewPager(binding.featuresViewPager)
        // The indicator is hidden for zero or one feature; INVISIBLE keeps its space in the
        // layout.
        binding.featuresIndicator.visibility = if (features.size <= 1) View.INVISIBLE else View.VISIBLE
        // Example: for keys [a, b, c] and selected key "b", page is 1; if no key matches, page is
        // null and the pager stays on its default item.
        val page = features.indexOfFirst { it.key == selectedFeature }.takeIf { it != -1 }
        page?.let { binding.featuresViewPager.currentItem = it }

        binding.featureLeft.setOnClickListener {
            // Clamped at 0, so tapping on the first page stays there.
            binding.featuresViewPager.setCurrentItem(max(0, binding.featuresViewPager.currentItem - 1), true)
            // This runs after setCurrentItem so the check sees the new page: going from page 1 to
            // 0 hides the left arrow and shows the right one.
            if (experimentHelper.isBVariantOfABExperiment("OLXEU-41855") && features.size > 1) {
                binding.featureLeft.visibility = if (binding.featuresViewPager.currentItem != 0) View.VISIBLE else View.INVISIBLE
                binding.featureRight.visibility = View.VISIBLE
            }
        }

        // Sets the starting state: the left arrow is hidden on the first page or when only one
        // feature exists.
        if (experimentHelper.isBVariantOfABExperiment("OLXEU-41855")) {
            binding.featureLeft.visibility =
                if (features.size > 1 && binding.featuresViewPager.currentItem != 0) View.VISIBLE else View.INVISIBLE
        }

        binding.featureRight.setOnClickListener {
            // Clamped to the last index; with 3 features, tapping on page 2 stays on page 2.
            binding.featuresViewPager.setCurrentItem(
                min(
                    features.size - 1,
                    binding.featuresViewPager.currentItem + 1,
                ),
                true,
            )
            // Example with 3 features: going from page 1 to 2 hides the right arrow and shows the
            // left one.
            if (experimentHelper.isBVariantOfABExperiment("OLXEU-41855") && features.size > 1) {
                binding.featureRight.visibility =
                    if (binding.featuresViewPager.currentItem != features.size - 1) View.VISIBLE else View.INVISIBLE
                binding.featureLeft.visibility = View.VISIBLE
            }
        }

        // Sets the starting state: the right arrow is hidden on the last page or when only one
        // feature exists.
        if (experimentHelper.isBVariantOfABExperiment("OLXEU-41855")) {
            binding.featureRight.visibility =
                if (features.size > 1 && binding.featuresViewPager.currentItem != features.size - 1) View.VISIBLE else View.INVISIBLE
        }

        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        private const val FEATURES = "features_to_show"
        private const val SELECTED_FEATURE = "selected_feature"

        fun newInstance(
            features: List<FeatureDescription>,
            selectedFeatureKey: String,
        ): FeaturesDialogFragment {
            return FeaturesDialogFragment().apply {
                // The list is copied into an ArrayList before it is stored in the bundle.
                arguments = bundleOf(
                    FEATURES to ArrayList(features),
                    SELECTED_FEATURE to selectedFeatureKey,
                )
            }
        }
    }
}
