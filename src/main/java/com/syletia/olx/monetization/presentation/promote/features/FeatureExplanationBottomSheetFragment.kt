/*
 * Shows feature explanations as pages of a ViewPager2 inside a bottom sheet. The product id, the
 * feature list and an optional preselected feature type come from the arguments that newInstance
 * writes. Page views and closing are reported to the view model along with the product id. Dot
 * indicators and page-view reporting are set up only when there is more than one feature.
 */
package com.syletia.olx.monetization.presentation.promote.features

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayoutMediator
import androidx.viewpager2.widget.ViewPager2
import com.norravia.common.extensions.viewBinding
import com.syletia.olx.monetization.R
import com.syletia.olx.monetization.databinding.FragmentFeatureExplanationBinding
import com.syletia.olx.monetization.presentation.promote.VasesViewModel

class FeatureExplanationBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * The view model is scoped to the parent fragment, so requireParentFragment throws if this
     * sheet is shown without one.
     */
    private val vasesViewModel: VasesViewModel by viewModels(ownerProducer = {
        requireParentFragment()
    })

    private lateinit var features: List<FeatureExplanation>
    private lateinit var productId: String
    private var selectedFeature: FeatureExplanationType? = null

    private fun setCarouselNavigation() {
        // The tab callback does nothing, so the tabs act only as one indicator per page.
        TabLayoutMediator(binding.pageIndicator, binding.featuresViewPager) { _, _ -> }.attach()
        binding.featuresViewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The position indexes straight into features, because the adapter was built from
                // the same list.
                vasesViewModel.onInfoIconPageViewed(productId, features[position])
            }
        })
    }

    private val binding by viewBinding(FragmentFeatureExplanationBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_feature_explanation, container, false)

    /**
     * The dialog fragment routes the close button and other dismissals through here, so closing is
     * reported in one place.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        vasesViewModel.onInfoIconClosed(productId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        // A missing product id becomes an empty string rather than failing.
        productId = arguments?.getString(EXTRA_PRODUCT) ?: ""
        features =
            arguments?.getParcelableArrayList(EXTRA_FEATURES) ?: run {
                dismiss()
                return
            }
        selectedFeature = arguments?.getString(EXTRA_SELECTED_FEATURE)?.let {
            // valueOf throws if the name matches no FeatureExplanationType. newInstance stores
            // only an enum name, so it matches.
            FeatureExplanationType.valueOf(it)
        }
        binding.featuresViewPager.adapter = FeatureExplanationAdapter(features)
        // With a single feature, neither indicators nor page-view reporting are set up.
        if (features.size > 1) setCarouselNavigation()
        binding.close.setOnClickListener {
            this.dismiss()
        }
        selectedFeature?.let {
            // Jumps to the first page of the selected type. For example, if the third feature
            // matches, currentItem becomes 2.
            binding.featuresViewPager.currentItem = features.indexOfFirst { feature -> feature.type == it }
        }
    }

    companion object {
        fun newInstance(
            productId: String,
            features: List<FeatureExplanation>,
            selectedFeature: FeatureExplanationType?
        ): FeatureExplanationBottomSheetFragment {
            val fragment = FeatureExplanationBottomSheetFragment().apply {
                // The list is copied into an ArrayList so the bundle can hold it. The selected
                // type travels as its name, or as null.
                arguments = bundleOf(
                    EXTRA_FEATURES to ArrayList(features),
                    EXTRA_PRODUCT to productId,
                    EXTRA_SELECTED_FEATURE to selectedFeature?.name
                )
            }
            return fragment
        }

        /**
         * These keys must stay the same in newInstance and onViewCreated.
         */
        private const val EXTRA_FEATURES = "extra_features"
        private const val EXTRA_PRODUCT = "extra_productId"
        private const val EXTRA_SELECTED_FEATURE = "extra_selected_feature"
    }
}
