/*
 * Shows one listing-fee variant for an ad and, when the state allows, lets the user switch between
 * business, middle and premium types before continuing to VasesFragment. onViewCreated collects
 * the view model's uiState into render and its uiEvents into onEvent. render hands a Success state
 * to four helpers that fill the type choices, the heading, the price card and the call-to-action
 * button. Those helpers also write into the shared trackingHelperParameters object and fire
 * tracking calls, so the parameters always hold the last rendered or chosen variant. Radio changes
 * go back through onTypeChanged, a button click ends in onChooseClicked, and a GoToVases event
 * replaces this fragment.
 */
package com.syletia.olx.monetization.presentation.variants

import android.os.Bundle
import android.text.style.StrikethroughSpan
import android.view.View
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.fragment.app.viewModels
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.extensions.viewBinding
import com.norravia.common.util.TrackingHelper
import com.norravia.common.util.TrackingHelperParameters
import com.syletia.olx.monetization.R
import com.syletia.olx.monetization.data.model.NetworkException
import com.syletia.olx.monetization.data.model.VariantType
import com.syletia.olx.monetization.databinding.SingleVariantFragmentBinding
import com.syletia.olx.monetization.domain.model.toAdMetadataTrackingModel
import com.syletia.olx.monetization.presentation.common.TitleDelegate
import com.syletia.olx.monetization.presentation.common.setTextOrHide
import com.syletia.olx.monetization.presentation.common.setUp
import com.syletia.olx.monetization.presentation.common.showErrorSnackbar
import com.syletia.olx.monetization.presentation.common.showUpdateRequiredAlert
import com.syletia.olx.monetization.presentation.promote.VasesFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.norravia.ui.R as UiR

@AndroidEntryPoint
class SingleVariantFragment :
    Hilt_SingleVariantFragment(R.layout.single_variant_fragment) {

    companion object {
        /**
         * Packs the ids into the arguments bundle under "packet_id", "ad_id" and "zone_id", so
         * these keys must match whatever reads them. A null zoneId is stored as a null entry.
         */
        fun newInstance(
            packetId: String,
            adId: Int,
            zoneId: String? = null,
        ) = SingleVariantFragment().apply {
            arguments = bundleOf(
                "packet_id" to packetId,
                "ad_id" to adId,
                "zone_id" to zoneId
            )
        }
    }

    @Inject lateinit var experimentHelper: ExperimentHelper

    @Inject lateinit var trackingHelper: TrackingHelper

    @Inject lateinit var trackingHelperParameters: TrackingHelperParameters

    /**
     * The binding is only valid while the fragment's view exists, which is why every use of it
     * sits inside view-lifecycle callbacks.
     */
    private val binding: SingleVariantFragmentBinding by viewBinding(SingleVariantFragmentBinding::bind)
    private val viewModel: SingleVariantViewModel by viewModels()

    private var title by TitleDelegate()

    /**
     * Lazy, so the experiment is queried once, on first read after injection, and the flag then
     * stays fixed for this fragment instance.
     */
    private val isVisualUnificationExperiment by lazy {
        experimentHelper.isBVariantOfABExperiment("OLXEU-41855")
    }

    private val isPaidActivationExperiment by lazy {
        experimentHelper.isBVariantOfABExperiment("OLXEU-41938")
    }

    override fun onResume() {
        super.onResume()
        // Reset on every resume so that events tracked after coming back from another screen carry
        // this screen's name again.
        trackingHelperParameters.screenName = "single_detail"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        title = getString(
            if (isPaidActivationExperiment) UiR.string.monetization_paid_activation_activate_ad
            else UiR.string.multipay_activate_title
        )

        // Content stays hidden until the first Success, so Loading, Uninitialized and an early
        // Error never show empty card views.
        binding.content.visibility = View.GONE

        // Both collections are tied to viewLifecycleOwner rather than the fragment, because render
        // and onEvent touch the binding, which only exists alongside the view.
        viewLifecycleOwner.collectLatestLifecycleFlow(viewModel.uiState) { render(it) }
        viewLifecycleOwner.collectLatestLifecycleFlow(viewModel.uiEvents) { onEvent(it) }
    }

    private fun onEvent(event: SingleVariantViewModel.UiEvent) {
        when (event) {
            is SingleVariantViewModel.UiEvent.GoToVases -> {
                // Removes this fragment and puts VasesFragment into composableContent in one
                // transaction added to the back stack, so pressing back undoes both steps; vasFlow
                // is read from the shared tracking parameters at that moment.
                parentFragmentManager
                    .beginTransaction()
                    .remove(this)
                    .replace(
                        R.id.composableContent,
                        VasesFragment.newInstance(
                            event.adId,
                            event.zoneId,
                            canSkip = true,
                            variantId = event.variantId,
                            vasFlow = trackingHelperParameters.vasFlow
                        )
                    )
                    .addToBackStack(null)
                    .commit()
            }
        }
    }

    private fun render(uiState: SingleVariantViewModel.UiState) {
        when (uiState) {
            is SingleVariantViewModel.UiState.Loading -> {
                binding.loading.visibility = View.VISIBLE
                binding.content.visibility = View.GONE
            }
            is SingleVariantViewModel.UiState.Success -> {
                binding.loading.visibility = View.GONE
                binding.content.visibility = View.VISIBLE
                binding.adTitle.text = uiState.adMetadata.adTitle

                // Choices are shown or hidden before renderTypeSelector checks one of them.
                renderTypeSelectorChoices(uiState)
                renderTypeSelector(uiState)
                renderVariant(uiState)
                renderCta(uiState)
            }
            is SingleVariantViewModel.UiState.Error -> {
                binding.loading.visibility = View.GONE
                // Error hides the spinner but leaves content visibility as it was, so an error
                // after a Success keeps the earlier content on screen; UnprocessableEntity gets
                // the update-required alert instead of a snackbar.
                if (uiState.error is NetworkException.UnprocessableEntity) showUpdateRequiredAlert()
                else showErrorSnackbar(uiState.error)
            }
            SingleVariantViewModel.UiState.Uninitialized -> Unit
        }
    }

    private fun renderCta(uiState: SingleVariantViewModel.UiState.Success) {
        val duration = getString(
            UiR.string.multipay_ads_duration,
            uiState.variant.adsDuration
        )
        binding.durationLabel.setTextOrHide(duration)

        // Price order is take-rate, then discounted, then list price: with takeRatePrice null and
        // discountedPrice "15", the button shows "15".
        val amount = uiState.variant.takeRatePrice ?: (uiState.variant.discountedPrice ?: uiState.variant.price )
        binding.chooseCta.text = getString(UiR.string.multipay_choose_button, amount)

        binding.chooseCta.setOnClickListener {
            // The product id comes from the radio button checked at click time, not from uiState;
            // a checked id outside the three types leaves features.product unchanged from earlier.
            val productExternalId = when (binding.variantTypeSelector.checkedRadioButtonId) {
                R.id.businessType -> "single_listing_fee"
                R.id.middleType -> "single_standard_listing_fee"
                R.id.premiumType -> "single_premium_listing_fee"
                else -> null
            }
            // The Triple's last value is true whenever a discountId is present, even an empty one.
            if (productExternalId != null) trackingHelperParameters.features.product =
                Triple(
                    productExternalId,
                    "nnl",
                    uiState.variant.discountId != null,
                )

            trackingHelperParameters.productId = uiState.variant.id
            // True when the seller flag is already set or this variant has a non-empty take-rate
            // price.
            trackingHelperParameters.takeRateVisible = trackingHelperParameters.sellerTakeRateVisible
                    || !uiState.variant.takeRatePrice.isNullOrEmpty()
            trackingHelperParameters.priceBeforeDiscount = uiState.variant.priceRaw
            // Each set holds at most one element; a null discount value gives an empty set.
            trackingHelperParameters.discountIds = setOfNotNull(uiState.variant.discountId).toMutableSet()
            trackingHelperParameters.discountValues =
                setOfNotNull(uiState.variant.discountPercentageRaw).toMutableSet()
            trackingHelperParameters.adMetadata = uiState.adMetadata.toAdMetadataTrackingModel()
            // Same take-rate, discounted, list fallback as the button label, using the raw values.
            trackingHelperParameters.selectedVariantPrice = uiState.variant.takeRatePriceRaw
                    ?: (uiState.variant.discountedPriceRaw
                            ?: uiState.variant.priceRaw)

            // Tracked before onChooseClicked, so every parameter above is filled before the view
            // model acts on the choice.
            trackingHelper.trackListingFeeSelected(
                trackingHelperParameters,
                viewModel.getAdId().toString(),
                trackingHelperParameters.selectedVariantPrice.toString(),
            )
            viewModel.onChooseClicked()
        }
    }

    private fun renderTypeSelector(uiState: SingleVariantViewModel.UiState.Success) {
        // With the selector shown, the heading asks the user to pick a type; with it hidden, the
        // heading names the single variant's type.
        binding.selectedVariantTitle.text = if (uiState.isTypeSelectorShown) {
            if (isPaidActivationExperiment) {
                getString(UiR.string.monetization_paid_activation_package_choose_type)
            } else {
                getString(UiR.string.multipay_single_variant_pick_one)
            }
        } else {
            uiState.variant.type.toSingleVariantTitle()
        }
        binding.variantTypeSelector.visibility = if (uiState.isTypeSelectorShown) View.VISIBLE else View.GONE

        // check runs before the new listener is set, while a listener from an earlier render may
        // still be attached.
        binding.variantTypeSelector.check(uiState.variant.type.toId())
        // Maps the checked radio id back to a VariantType through fromId, which throws for any
        // unknown id.
        binding.variantTypeSelector.setOnCheckedChangeListener { _, id -> viewModel.onTypeChanged(VariantType.fromId(id)) }
    }

    // Only the types listed in variantTypesToShow are visible while the type selector is shown
    private fun renderTypeSelectorChoices(uiState: SingleVariantViewModel.UiState.Success) {
        // All three are hidden first, so a type dropped from variantTypesToShow in a later state
        // does not stay visible; types other than the three are ignored.
        if (uiState.isTypeSelectorShown) {
            binding.businessType.visibility = View.GONE
            binding.premiumType.visibility = View.GONE
            binding.middleType.visibility = View.GONE

            uiState.variantTypesToShow.forEach {
                when (it) {
                    VariantType.BUSINESS -> binding.businessType.visibility = View.VISIBLE
                    VariantType.PREMIUM -> binding.premiumType.visibility = View.VISIBLE
                    VariantType.MIDDLE -> binding.middleType.visibility = View.VISIBLE
                    else -> Unit
                }
            }
        }
    }

    private fun renderVariant(uiState: SingleVariantViewModel.UiState.Success) {
        val variant = uiState.variant

        // Written on every Success render, so zone and product tracking follow whichever variant
        // was last shown.
        trackingHelperParameters.productId = variant.id
        trackingHelperParameters.zoneId = variant.zone?.id
        trackingHelperParameters.zoneLabel = variant.zone?.label
        trackingHelperParameters.adMetadata = uiState.adMetadata.toAdMetadataTrackingModel()

        // Three layouts: take-rate price with struck-through list price and a take-rate tooltip;
        // discounted price with struck-through list price and an optional lowest-price line; or
        // the plain list price alone.
        if (variant.takeRatePrice != null) {
            binding.variantCard.variantPrice.text = variant.takeRatePrice
            binding.variantCard.variantOriginalPrice.text =
                buildSpannedString {
                    inSpans(StrikethroughSpan()) {
                        append(variant.price)
                    }
                }
            // The callback tracks a take-rate tooltip event using the current shared parameters
            // and the ad id.
            binding.variantCard.variantTakeRate.setUp(variant) { trackingHelper.trackTooltipTakeRate(trackingHelperParameters, viewModel.getAdId().toString()) }

            binding.variantCard.variantOriginalPrice.visibility = View.VISIBLE
            binding.variantCard.variantTakeRate.variantTakeRate.visibility = View.VISIBLE
        } else if (variant.discountedPrice != null) {
            binding.variantCard.variantPrice.text = variant.discountedPrice
            binding.variantCard.variantOriginalPrice.text =
                buildSpannedString {
                    inSpans(StrikethroughSpan()) {
                        append(variant.price)
                    }
                }

            binding.variantCard.variantOriginalPrice.visibility = View.VISIBLE
            binding.variantCard.variantTakeRate.variantTakeRate.visibility = View.GONE

            binding.variantCard.variantHistoricallyLowestPrice.setTextOrHide(
                variant.historicallyLowestPrice?.let {
                    getString(UiR.string.multipay_variants_historically_lowest_price, it)
                }
            )
        } else {
            binding.variantCard.variantPrice.text = variant.price

            binding.variantCard.variantOriginalPrice.visibility = View.GONE
            binding.variantCard.variantTakeRate.variantTakeRate.visibility = View.GONE
            binding.variantCard.variantHistoricallyLowestPrice.visibility = View.GONE
        }

        // Take-rate percentage is preferred over discount percentage; null is passed when both are
        // absent.
        binding.variantCard.variantDiscountPercent.setTextOrHide(variant.takeRatePercentage ?: variant.discountPercentage)
        // A variant with no features gets the basic info text, any feature at all gets the premium
        // text.
        binding.variantCard.variantFeaturesInfo.text =
            if (variant.features.isEmpty()) getString(UiR.string.multipay_single_variant_features_info)
            else getString(UiR.string.multipay_single_variant_features_info_premium)

        // All four feature views are reset to hidden before renderVariantFeatures runs with the
        // card binding and the experiment flag.
        binding.variantCard.variantCategories.visibility = View.GONE
        binding.variantCard.variantCategoriesExperiment.visibility = View.GONE
        binding.variantCard.composeVariantFeaturesInfo.visibility = View.GONE
        binding.variantCard.composeVariantCategories.visibility = View.GONE

        variant.renderVariantFeatures(
            parentFragmentManager = parentFragmentManager,
            binding = binding.variantCard,
            layoutInflater = layoutInflater,
            isVisualUnificationExperiment = isVisualUnificationExperiment,
            trackToggle = { trackingHelper.trackTooltipPacketInfo1Event(trackingHelperParameters, viewModel.getAdId().toString(), trackingHelperParameters.sellerTakeRateVisible
                    || !variant.takeRatePrice.isNullOrEmpty()) }
        )

        // Fires on every Success render, including re-renders of the same variant; here an empty
        // discountId counts as no discount.
        trackingHelper.trackVariantSelection(
            trackingHelperParameters,
            viewModel.getAdId().toString(),
            trackingHelperParameters.sellerTakeRateVisible
                    || !variant.takeRatePrice.isNullOrEmpty(),
            !uiState.variant.discountId.isNullOrEmpty()
        )

        // The impression price uses the discounted or list raw price and does not consider the
        // take-rate price.
        trackingHelper.trackPriceImpression(
            trackingHelperParameters,
            uiState.variant.id,
            uiState.variant.discountedPriceRaw ?: uiState.variant.priceRaw,
            uiState.variant.discountId
        )
    }

    /**
     * Throws IllegalStateException for any other VariantType, so a Success state holding such a
     * type fails when renderTypeSelector checks it.
     */
    private fun VariantType.toId() = when(this) {
        VariantType.BUSINESS -> R.id.businessType
        VariantType.PREMIUM -> R.id.premiumType
        VariantType.MIDDLE -> R.id.middleType
        else -> error("Incorrect variant type")
    }

    /**
     * Only used while the selector is hidden, and throws for the same unsupported types as toId.
     */
    private fun VariantType.toSingleVariantTitle() = when(this) {
        VariantType.BUSINESS -> getString(UiR.string.multipay_single_variant_single_ad)
        VariantType.PREMIUM -> getString(UiR.string.multipay_single_variant_single_premium_ad)
        VariantType.MIDDLE -> getString(UiR.string.multipay_single_variant_middle_single_ad)
        else -> error("Incorrect variant type")
    }

    /**
     * Declared on the companion so it reads as VariantType.fromId; RadioGroup reports -1 when its
     * selection is cleared, which falls into the throwing branch.
     */
    private fun VariantType.Companion.fromId(@IdRes id: Int) = when(id) {
        R.id.businessType -> VariantType.BUSINESS
        R.id.premiumType -> VariantType.PREMIUM
        R.id.middleType -> VariantType.MIDDLE
        else -> error("Unsupported resId")
    }
}
