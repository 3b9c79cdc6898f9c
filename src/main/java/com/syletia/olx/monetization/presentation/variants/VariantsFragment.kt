/*
 * Shows the package picker screen: capacity choices, a package type selector, one variant card
 * with its price, a suggestion card and a choose button. The fragment starts collecting `uiState`
 * into `render` and `uiEvents` into `onEvent` when its view is created; each `Success` state
 * redraws every section from scratch. User actions go back to `VariantsViewModel`, and navigation
 * happens only when it emits an event. Most renders and clicks also write fields of the injected
 * `trackingHelperParameters`, which the tracking calls and later screens then read. Two experiment
 * flags choose between RecyclerView or Compose capacity lists, and between older or newer card
 * views.
 */
package com.syletia.olx.monetization.presentation.variants

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norravia.design.components.chip.OlxChoiceDarkChip
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.extensions.viewBinding
import com.norravia.common.util.TrackingHelper
import com.norravia.common.util.TrackingHelperParameters
import com.norravia.design.core.compose.withOlxTheme
import com.norravia.ui.common.SpaceItemDecoration
import com.syletia.olx.monetization.R
import com.syletia.olx.monetization.data.model.NetworkException
import com.syletia.olx.monetization.data.model.VariantType
import com.syletia.olx.monetization.databinding.VariantsFragmentBinding
import com.syletia.olx.monetization.domain.model.Variant
import com.syletia.olx.monetization.domain.model.toAdMetadataTrackingModel
import com.syletia.olx.monetization.presentation.common.TitleDelegate
import com.syletia.olx.monetization.presentation.common.setTextOrHide
import com.syletia.olx.monetization.presentation.common.setUp
import com.syletia.olx.monetization.presentation.common.showErrorSnackbar
import com.syletia.olx.monetization.presentation.common.showUpdateRequiredAlert
import com.syletia.olx.monetization.presentation.pricings.PayFragment
import com.syletia.olx.monetization.presentation.promote.VasesFragment
import com.syletia.olx.monetization.presentation.variants.compose.CategoriesTags
import com.syletia.olx.monetization.presentation.variants.compose.DescriptionsFragment
import com.syletia.olx.monetization.presentation.zones.ChangeZoneFragment
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import java.util.Locale
import javax.inject.Inject
import com.norravia.ui.R as UiR

@AndroidEntryPoint
class VariantsFragment : Hilt_VariantsFragment(R.layout.variants_fragment) {
    /**
     * Only valid between view creation and destruction; every render method goes through it.
     */
    private val binding: VariantsFragmentBinding by viewBinding(VariantsFragmentBinding::bind)

    private val viewModel: VariantsViewModel by viewModels()

    @Inject
    lateinit var experimentHelper: ExperimentHelper

    /**
     * Lazy, so the flag is read on first use and then kept for the life of this fragment instance;
     * a flag change never takes effect partway through a screen.
     */
    private val isVisualUnificationExperiment by lazy {
        experimentHelper.isBVariantOfABExperiment("OLXEU-41855")
    }
    private val isPaidActivationExperiment by lazy {
        experimentHelper.isBVariantOfABExperiment("OLXEU-41938")
    }

    @Inject
    lateinit var locale: Locale

    @Inject
    lateinit var trackingHelper: TrackingHelper

    @Inject
    lateinit var trackingHelperParameters: TrackingHelperParameters

    /**
     * Setting this property sets the screen title through `TitleDelegate`.
     */
    private var title by TitleDelegate()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Under the paid activation flag, the title depends on whether an ad id was passed. With
        // no ad id it offers to buy a package; with one it offers to activate that ad.
        title =
            if (isPaidActivationExperiment) {
                if (viewModel.adId == null) {
                    getString(UiR.string.monetization_paid_activation_buy_package)
                } else {
                    getString(UiR.string.monetization_paid_activation_activate_ad)
                }
            } else {
                getString(UiR.string.multipay_variants_title)
            }

        // Only one of the two capacity lists is ever visible. The RecyclerView gets its layout
        // manager and adapter only outside the experiment, and `renderCapacities` casts both back,
        // so the two code paths must keep the same flag.
        if (isVisualUnificationExperiment) {
            binding.capacitiesListExperiment.visibility = View.VISIBLE
            binding.capacitiesList.visibility = View.GONE
        } else {
            with(binding.capacitiesList) {
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                addItemDecoration(
                    SpaceItemDecoration(
                        dimenResSpace = resources.getDimensionPixelSize(UiR.dimen.olx_grid_16),
                    ),
                )
                // Taps on a capacity go straight to the view model; the list then changes through
                // the next `Success` state, not here.
                adapter = CapacitiesAdapter(viewModel::onCapacityChanged)
                visibility = View.VISIBLE
            }
            binding.capacitiesList.visibility = View.VISIBLE
            binding.capacitiesListExperiment.visibility = View.GONE
        }

        // Content stays hidden until the first `Success` state arrives; the `Loading` and `Error`
        // branches never show it.
        binding.content.visibility = View.GONE

        // The bundles pageview is tracked only when there is no ad id, that is, when buying a
        // package on its own.
        if (viewModel.adId == null) {
            trackingHelper.trackBundlesPacketPageview(
                trackingHelperParameters,
                viewModel.touchPointButton,
            )
        }

        // Both collectors are tied to `viewLifecycleOwner`, so they stop with the view and never
        // touch a destroyed binding.
        collectLatestLifecycleFlow(viewLifecycleOwner, viewModel.uiState, ::render)
        collectLatestLifecycleFlow(viewLifecycleOwner, viewModel.uiEvents, ::onEvent)
    }

    /** The capacities as chips, the selected one applied; a tap changes the capacity. */
    @Composable
    private fun CapacitiesContent(capacities: List<Int>, selectedCapacity: Int) {
        val listState = rememberLazyListState()
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            state = listState,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            itemsIndexed(capacities) { index, item ->
                OlxChoiceDarkChip(
                    text = item.toString(),
                    selected = capacities.indexOf(selectedCapacity) == index,
                    onClick = { viewModel.onCapacityChanged(item) },
                    modifier = Modifier.wrapContentSize(),
                )
            }
        }
        // Because the key is a constant, the effect runs when this content first enters
        // composition and is not restarted on recomposition with a new selection.
        LaunchedEffect(key1 = true) {
            listState.animateScrollToItem(capacities.indexOf(selectedCapacity))
        }
    }

    private fun renderCapacities(state: VariantsViewModel.UiState.Success) {
        binding.capacitiesLabel.text =
            if (isPaidActivationExperiment) {
                getString(UiR.string.monetization_paid_activation_package_choose_capacities)
            } else {
                getString(UiR.string.multipay_variants_capacities_title)
            }

        if (isVisualUnificationExperiment) {
            binding.capacitiesListExperiment.withOlxTheme {
                CapacitiesContent(capacities = state.capacities, selectedCapacity = state.capacity)
            }
        } else {
            // Valid only because `onViewCreated` installed a `CapacitiesAdapter` and a
            // `LinearLayoutManager` in the non-experiment branch.
            with(binding.capacitiesList.adapter as CapacitiesAdapter) {
                setData(state.capacities, state.capacity)
            }
            val layoutManager = binding.capacitiesList.layoutManager as LinearLayoutManager
            val indexOfCapacity = state.capacities.indexOf(state.capacity)
            val firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
            val lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
            // Scrolls only when the selected item is not fully on screen. For example, with index
            // 5 and items 0..3 fully visible, it scrolls to 5; with index 2 it stays put. If no
            // item is fully visible, both positions are `RecyclerView.NO_POSITION`, so the range
            // holds only -1 and it scrolls.
            if (indexOfCapacity !in firstCompletelyVisibleItemPosition..lastCompletelyVisibleItemPosition) {
                layoutManager.scrollToPosition(indexOfCapacity)
            }
        }
    }

    private fun render(state: VariantsViewModel.UiState) {
        when (state) {
            is VariantsViewModel.UiState.Loading -> {
                binding.loading.visibility = View.VISIBLE
                binding.content.visibility = View.GONE
            }
            is VariantsViewModel.UiState.Success -> {
                binding.loading.visibility = View.GONE
                binding.content.visibility = View.VISIBLE

                binding.adTitle.setTextOrHide(state.adMetadata?.adTitle)

                // Must come before `renderVariant`, which reads `viewModel.categoryTagsVisible` to
                // choose between the Compose tags and the older views.
                viewModel.checkCategoryTagsVisibility()
                renderCapacities(state)

                renderTypeSelector(state)
                renderVariant(state)
                renderSuggestion(state)
                renderCta(state)
            }
            is VariantsViewModel.UiState.Error -> {
                binding.loading.visibility = View.GONE
                // An unprocessable entity response asks the user to update the app; any other
                // error shows a snackbar. Content visibility is left as it was.
                if (state.error is NetworkException.UnprocessableEntity) {
                    showUpdateRequiredAlert()
                } else {
                    showErrorSnackbar(state.error)
                }
            }
            VariantsViewModel.UiState.Uninitialized -> Unit
        }
    }

    private fun renderCta(state: VariantsViewModel.UiState.Success) {
        val variant = state.variant

        binding.durationLabel.setTextOrHide(variant?.adsDuration?.let { duration ->
            getString(UiR.string.multipay_ads_duration, duration)
        })
        // The displayed price prefers the take-rate price, then the discounted price, then the
        // list price. For example, with no take-rate price, discounted "40" and price "50", the
        // button shows 40. When all three are null, the button is disabled and shows the disabled
        // label.
        val price = variant?.takeRatePrice ?: variant?.discountedPrice ?: variant?.price
        binding.chooseCta.isEnabled = price != null
        binding.chooseCta.text = price?.let {
            getString(UiR.string.multipay_choose_button, it)
        } ?: getString(UiR.string.multipay_variants_choose_cta_disabled)
        // The listener is set again on every render and captures that render's `state`, so a click
        // always reports the most recently drawn variant.
        binding.chooseCta.setOnClickListener {
            // The slug comes from the radio button checked at click time, not from `state.type`.
            // An unknown id gives null and leaves `features.product` unchanged.
            val packageSlug = when (binding.variantTypeSelector.checkedRadioButtonId) {
                R.id.businessType -> "package_basic"
                R.id.premiumType -> "package_premium"
                R.id.megaType -> "megapackage"
                else -> null
            }
            packageSlug?.let {
                trackingHelperParameters.features.product = Triple(
                    first = it,
                    second = "nnl",
                    third = state.variant?.discountId != null
                )
            }
            trackingHelperParameters.productId = state.variant?.id
            // Take rate counts as visible if the seller flag is already set or this variant has a
            // non-empty take-rate price.
            trackingHelperParameters.takeRateVisible =
                trackingHelperParameters.sellerTakeRateVisible || !state.variant?.takeRatePrice.isNullOrEmpty()
            trackingHelperParameters.priceBeforeDiscount = state.variant?.priceRaw
            trackingHelperParameters.discountIds = setOfNotNull(state.variant?.discountId).toMutableSet()
            trackingHelperParameters.discountValues = setOfNotNull(state.variant?.discountPercentageRaw).toMutableSet()
            trackingHelperParameters.adMetadata = state.adMetadata?.toAdMetadataTrackingModel()
            // Uses the same precedence as the displayed price, but with raw values, and falls back
            // to zero. `trackPacketPurchaseStart` and `trackListingFeeSelected` read this value
            // after the view model emits a navigation event.
            trackingHelperParameters.selectedVariantPrice =
                state.variant?.takeRatePriceRaw
                    ?: state.variant?.discountedPriceRaw
                    ?: state.variant?.priceRaw ?: BigDecimal.ZERO
            // Called last, so every tracking field above is written before the view model can emit
            // `GoToPay` or `GoToVases`.
            viewModel.onChooseClicked()
        }
    }

    private fun renderSuggestion(state: VariantsViewModel.UiState.Success) {
        binding.suggestionCard.visibility =
            if (state.suggestedVariant != null) View.VISIBLE else View.GONE
        // The suggestion card exists only when the state carries a suggested variant. Its button
        // switches to `ctaCapacity`, which triggers a new state like a chip tap does.
        state.suggestedVariant?.let { suggested ->
            binding.suggestionTitle.text =
                getString(UiR.string.multipay_variants_suggestion_title, suggested.capacity)
            binding.suggestionSubtitle.text =
                getString(
                    UiR.string.multipay_variants_suggestion_subtitle,
                    suggested.availableCapacities.joinToString(", "),
                )
            binding.suggestionCta.text = getString(
                UiR.string.multipay_variants_suggestion_cta,
                suggested.ctaCapacity,
            )
            binding.suggestionCta.setOnClickListener {
                viewModel.onCapacityChanged(suggested.ctaCapacity)
            }
        }
    }

    private fun renderTypeSelector(state: VariantsViewModel.UiState.Success) {
        binding.selectedVariantTitle.text =
            if (isPaidActivationExperiment) {
                getString(UiR.string.monetization_paid_activation_package_choose_type)
            } else {
                getString(UiR.string.multipay_variants_packages_title)
            }

        binding.businessType.visibility =
            if (state.isTypeBusinessShown) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.premiumType.visibility =
            if (state.isTypePremiumShown) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.megaType.visibility =
            if (state.isTypeMegaShown) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // The selector only makes sense when there is more than one type to choose from
        val visibleTypes =
            listOf(
                state.isTypeBusinessShown,
                state.isTypePremiumShown,
                state.isTypeMegaShown,
            ).count { it }
        binding.variantTypeSelector.visibility =
            if (visibleTypes > 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // `toId` throws for `SELLER_TAKE_RATE` and `MIDDLE`, so the state's type must be business,
        // premium or mega when this runs.
        binding.variantTypeSelector.check(state.type.toId())
        // `fromId` fails on any id other than the three radio buttons, so adding a button to this
        // group needs a matching branch there.
        binding.variantTypeSelector.setOnCheckedChangeListener { _, id ->
            viewModel.onTypeChanged(VariantType.fromId(id))
        }
    }

    @Suppress("LongMethod")
    private fun renderVariant(state: VariantsViewModel.UiState.Success) {
        // The card is hidden when there is no variant; the rest of this method runs only for a
        // non-null variant.
        binding.variantCard.variantCard.visibility =
            if (state.variant != null) View.VISIBLE else View.GONE
        // These tracking fields are overwritten on every render of a variant, so they always
        // describe the variant currently on screen.
        state.variant?.let { variant ->
            trackingHelperParameters.productId = variant.id
            trackingHelperParameters.zoneId = variant.zone?.id
            trackingHelperParameters.zoneLabel = variant.zone?.label
            trackingHelperParameters.adMetadata = state.adMetadata?.toAdMetadataTrackingModel()

            // Reset before choosing a price branch, because only `setUpDiscount` sets this line;
            // without the reset, a value from an earlier discounted variant would remain after
            // switching to a take-rate or plain variant.
            binding.variantCard.variantHistoricallyLowestPrice.visibility = View.GONE
            // Take-rate pricing wins over a discount, which wins over the plain price, matching
            // the precedence used by the choose button.
            if (variant.takeRatePrice != null) {
                setUpTakeRate(variant)
            } else if (variant.discountedPrice != null) {
                setUpDiscount(variant)
            } else {
                binding.variantCard.variantPrice.text = variant.price
                binding.variantCard.variantOriginalPrice.visibility = View.GONE
                binding.variantCard.variantTakeRate.variantTakeRate.visibility = View.GONE
            }
            // The badge shows the take-rate percentage if present, otherwise the discount
            // percentage, and hides when both are absent.
            binding.variantCard.variantDiscountPercent.setTextOrHide(
                variant.takeRatePercentage
                    ?: variant.discountPercentage,
            )
            // The unit price shown is the discounted one when available, otherwise the regular
            // unit price.
            val unitPriceDiscounted = variant.priceUnitDiscounted ?: variant.priceUnit
            val unitPrice = getString(UiR.string.multipay_variants_unit_price, unitPriceDiscounted)
            if (isVisualUnificationExperiment) {
                binding.variantCard.variantUnitPrice.visibility = View.GONE
                binding.variantCard.variantUnitPriceExperiment.visibility = View.VISIBLE
                binding.variantCard.variantUnitPriceExperiment.withOlxTheme {
                    UnitPriceContent(
                        unitPriceDiscounted = unitPriceDiscounted,
                        unitPrice = unitPrice,
                    )
                }
            } else {
                binding.variantCard.variantUnitPriceExperiment.visibility = View.GONE
                val spannableUnitPrice = SpannableStringBuilder(unitPrice)
                // Bolds only the unit price value inside the formatted sentence. For example, if
                // the sentence were "from 12.00 each" and the value "12.00", the index is 5 and
                // the bold span covers 5 to 10.
                val unitPriceIndex = unitPrice.indexOf(unitPriceDiscounted)
                spannableUnitPrice.setSpan(
                    StyleSpan(Typeface.BOLD),
                    unitPriceIndex,
                    unitPriceIndex + unitPriceDiscounted.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                binding.variantCard.variantUnitPrice.setTextOrHide(
                    spannableUnitPrice,
                )
            }
            // With category tags on, the older feature and category views are hidden and the
            // Compose ones shown. The tags are drawn only when the variant has descriptions, and a
            // tap there goes to the same `onCategoriesClicked` as the older links.
            if (viewModel.categoryTagsVisible) {
                binding.variantCard.variantFeaturesInfo.visibility = View.GONE
                binding.variantCard.variantCategories.visibility = View.GONE
                binding.variantCard.variantCategoriesExperiment.visibility = View.GONE

                binding.variantCard.composeVariantFeaturesInfo.visibility = View.VISIBLE
                binding.variantCard.composeVariantCategories.visibility = View.VISIBLE
                variant.descriptions?.let { description ->
                    binding.variantCard.composeVariantCategories.withOlxTheme {
                        CategoriesTags(
                            locale = locale,
                            descriptions = description,
                            onCategoriesAreaClicked = {
                                viewModel.onCategoriesClicked()
                            },
                        )
                    }
                }
            } else {
                // OR-ing the flag keeps any paint flags already set and adds the underline, so
                // repeated renders do not change the result.
                binding.variantCard.variantCategories.paintFlags =
                    binding.variantCard.variantCategories.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                binding.variantCard.variantCategories.setOnClickListener {
                    viewModel.onCategoriesClicked()
                }
                binding.variantCard.variantCategoriesExperiment.paintFlags =
                    binding.variantCard.variantCategoriesExperiment.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                binding.variantCard.variantCategoriesExperiment.setOnClickListener {
                    viewModel.onCategoriesClicked()
                }

                binding.variantCard.variantFeaturesInfo.visibility = View.VISIBLE
                // Both category links get listeners, but the experiment flag decides which one is
                // visible.
                if (isVisualUnificationExperiment) {
                    binding.variantCard.variantCategories.visibility = View.GONE
                    binding.variantCard.variantCategoriesExperiment.visibility = View.VISIBLE
                } else {
                    binding.variantCard.variantCategories.visibility = View.VISIBLE
                    binding.variantCard.variantCategoriesExperiment.visibility = View.GONE
                }

                binding.variantCard.composeVariantFeaturesInfo.visibility = View.GONE
                binding.variantCard.composeVariantCategories.visibility = View.GONE
            }
            // Zone text and listener are set even when `showZone` hides the button, so they are
            // ready if a later state shows it.
            binding.variantCard.variantZone.let { zoneButton ->
                zoneButton.visibility = if (state.showZone) View.VISIBLE else View.GONE
                zoneButton.text = getString(UiR.string.monetization_change_template, variant.zone?.label)
                zoneButton.paintFlags =
                    binding.variantCard.variantZone.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                zoneButton.setOnClickListener { viewModel.onZoneChangeClicked() }
            }
            // The trailing lambda is the tooltip callback; it tracks the tooltip with the same
            // take-rate rule as the choose button.
            variant.renderVariantFeatures(
                parentFragmentManager,
                binding.variantCard,
                layoutInflater,
                isVisualUnificationExperiment,
            ) {
                trackingHelper.trackTooltipPacketInfo1Event(
                    trackingHelperParameters,
                    adId = viewModel.adId?.toString(),
                    takeRateVisible =
                        trackingHelperParameters.sellerTakeRateVisible ||
                            !variant.takeRatePrice.isNullOrEmpty(),
                )
            }
            // Fires on every `Success` render that has a variant, not only when the user picks a
            // different one.
            trackingHelper.trackVariantSelection(
                trackingHelperParameters,
                viewModel.adId?.toString(),
                trackingHelperParameters.sellerTakeRateVisible || variant.takeRatePrice?.isNotEmpty() ?: false,
                state.variant?.discountId.isNullOrEmpty().not(),
            )
            // The impression price is the discounted raw price, otherwise the raw list price.
            trackingHelper.trackPriceImpression(
                trackingHelperParameters,
                variant.id,
                variant.discountedPriceRaw ?: variant.priceRaw,
                variant.discountId,
            )
        }
    }

    /**
     * The list price is shown struck through under the discounted price, and the historically
     * lowest price line shows only if the variant has one.
     */
    private fun setUpDiscount(variant: Variant) {
        binding.variantCard.variantPrice.text = variant.discountedPrice
        val spannableOriginalPrice = SpannableStringBuilder()
        val spanStrikethrough = StrikethroughSpan()
        spannableOriginalPrice.append(
            variant.price,
            spanStrikethrough,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
        )
        // Copied into an immutable `SpannedString` so the view holds a fixed snapshot rather than
        // the builder.
        binding.variantCard.variantOriginalPrice.text = SpannedString(spannableOriginalPrice)
        binding.variantCard.variantOriginalPrice.visibility = View.VISIBLE
        binding.variantCard.variantTakeRate.variantTakeRate.visibility = View.GONE
        binding.variantCard.variantHistoricallyLowestPrice.setTextOrHide(
            variant.historicallyLowestPrice?.let {
                getString(
                    UiR.string.multipay_variants_historically_lowest_price,
                    it,
                )
            },
        )
    }

    /**
     * Like the discount path, but the main price is the take-rate price and the take-rate section
     * is shown and set up with a tooltip that tracks its own event.
     */
    private fun setUpTakeRate(variant: Variant) {
        binding.variantCard.variantPrice.text = variant.takeRatePrice
        val spannableOriginalPrice = SpannableStringBuilder()
        val spanStrikethrough = StrikethroughSpan()
        spannableOriginalPrice.append(
            variant.price,
            spanStrikethrough,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
        )
        binding.variantCard.variantOriginalPrice.text = SpannedString(spannableOriginalPrice)
        binding.variantCard.variantTakeRate.setUp(variant) {
            trackingHelper.trackTooltipTakeRate(trackingHelperParameters, viewModel.adId?.toString())
        }
        binding.variantCard.variantOriginalPrice.visibility = View.VISIBLE
        binding.variantCard.variantTakeRate.variantTakeRate.visibility = View.VISIBLE
    }

    /**
     * Maps the three selectable types to their radio button ids; the other two types are rejected
     * with an exception instead of getting an id.
     */
    private fun VariantType.toId() =
        when (this) {
            VariantType.BUSINESS -> R.id.businessType
            VariantType.PREMIUM -> R.id.premiumType
            VariantType.MEGA -> R.id.megaType
            VariantType.SELLER_TAKE_RATE -> throw IllegalArgumentException("STR should not be used here")
            VariantType.MIDDLE -> throw IllegalArgumentException("MIDDLE should not be used here")
        }

    /**
     * The inverse of `toId` for the three radio buttons; any other id fails with
     * `IllegalStateException`.
     */
    private fun VariantType.Companion.fromId(
        @IdRes id: Int,
    ) = when (id) {
        R.id.businessType -> VariantType.BUSINESS
        R.id.premiumType -> VariantType.PREMIUM
        R.id.megaType -> VariantType.MEGA
        else -> error("Unsupported resId")
    }

    private fun onEvent(event: VariantsViewModel.UiEvent) {
        when (event) {
            is VariantsViewModel.UiEvent.GoToPay -> {
                trackPacketPurchaseStart(event.zoneId, event.zoneLabel)
                // Puts the pay screen in `R.id.content` with a back stack entry, so Back returns
                // here.
                parentFragmentManager.beginTransaction()
                    .replace(
                        R.id.content,
                        PayFragment.newInstance(
                            productIds = listOf(event.variantId),
                            zoneId = event.zoneId,
                            vasFlow = trackingHelperParameters.vasFlow,
                        ),
                    )
                    .addToBackStack(null)
                    .commit()
            }
            is VariantsViewModel.UiEvent.GoToVases -> {
                trackListingFeeSelected(event.adId, event.zoneId, event.zoneLabel)
                // `replace` only clears fragments in `R.id.composableContent`, so this fragment is
                // removed in the same transaction. The back stack entry restores it on Back.
                parentFragmentManager.beginTransaction()
                    .remove(this)
                    .replace(
                        R.id.composableContent,
                        VasesFragment.newInstance(
                            adId = event.adId,
                            zoneId = event.zoneId,
                            canSkip = true,
                            variantId = event.variantId,
                            vasFlow = trackingHelperParameters.vasFlow,
                        ),
                    ).addToBackStack(null).commit()
            }
            is VariantsViewModel.UiEvent.ShowCategoriesForVariant -> {
                // The tracking fields are filled from the event before the category list event is
                // sent.
                trackingHelperParameters.packetId = event.variantId
                trackingHelperParameters.zoneId = event.zoneId
                trackingHelperParameters.zoneLabel = event.zoneLabel
                trackingHelper.trackPackageCategoryListShow(trackingHelperParameters)
                // With category tags on, the descriptions open as a full fragment in the Compose
                // container; otherwise they open as a dialog over this screen under a fixed tag.
                if (viewModel.categoryTagsVisible) {
                    parentFragmentManager.beginTransaction()
                        .remove(this)
                        .replace(
                            R.id.composableContent,
                            DescriptionsFragment.newInstance(
                                packetTitle = event.packetName,
                                descriptions = event.descriptions,
                            ),
                        ).addToBackStack(null).commit()
                } else {
                    DescriptionsDialogFragment.newInstance(
                        packageName = event.packetName,
                        descriptions = event.descriptions,
                    ).show(parentFragmentManager, DIALOG_DESCRIPTIONS_TAG)
                }
            }
            is VariantsViewModel.UiEvent.GoToZoneChange -> {
                parentFragmentManager.beginTransaction()
                    .replace(
                        R.id.content,
                        ChangeZoneFragment.newInstance(
                            packetId = event.packetId,
                            adId = event.adId,
                            megaPackageId = event.megaPacketId,
                            zoneId = event.zoneId,
                            zoneLabel = event.zoneLabel,
                        ),
                    )
                    .addToBackStack(null)
                    .commit()
                trackingHelper.trackBuyPackageRegionChangeClick(trackingHelperParameters)
            }
        }
    }

    /**
     * Sends the selected price as a string; it is zero if the choose button never set a price from
     * a variant.
     */
    private fun trackListingFeeSelected(
        adId: Int,
        zoneId: String?,
        zoneLabel: String?,
    ) {
        trackingHelperParameters.zoneId = zoneId
        trackingHelperParameters.zoneLabel = zoneLabel
        trackingHelper.trackListingFeeSelected(
            trackingHelperParameters,
            adId = adId.toString(),
            trackingHelperParameters.selectedVariantPrice.toString(),
        )
    }

    private fun trackPacketPurchaseStart(
        zoneId: String?,
        zoneLabel: String?,
    ) {
        trackingHelperParameters.zoneId = zoneId
        trackingHelperParameters.zoneLabel = zoneLabel
        // The quantity is "1" when `features.product` has been set by a choose click with a known
        // type, and "0" otherwise.
        trackingHelper.trackPacketPurchaseStart(
            trackingHelperParameters,
            grossRevenue = trackingHelperParameters.selectedVariantPrice.toString(),
            fQuantity =
                trackingHelperParameters.features.product
                    ?.let { 1 }
                    ?.toString() ?: "0",
        )
    }

    /**
     * Lets the holder of this fragment pass a chosen zone id to the view model, which decides what
     * changes on screen.
     */
    fun setChosenZone(zoneId: String) {
        viewModel.onZoneChanged(zoneId)
    }

    /**
     * Set on every resume rather than once, so the screen name is current again after returning
     * from a screen pushed on the back stack.
     */
    override fun onResume() {
        super.onResume()
        trackingHelperParameters.screenName = "package_detail"
    }

    companion object {
        const val TAG = "variants_fragment"

        private const val DIALOG_DESCRIPTIONS_TAG = "descriptions_dialog"

        /**
         * Builds the id list from the packet and the optional mega package, dropping null and
         * duplicates. For example, ("a", null) gives ["a"], ("a", "a") gives ["a"], and ("a", "b")
         * gives ["a", "b"].
         */
        fun newInstance(
            packetId: String,
            adId: Int? = null,
            zoneId: String? = null,
            megaPackageId: String? = null,
            touchPointButton: String? = null,
            categoryTagsVisible: Boolean = false,
        ): VariantsFragment =
            newInstance(
                packetIds = listOfNotNull(packetId, megaPackageId).distinct(),
                adId = adId,
                zoneId = zoneId,
                touchPointButton = touchPointButton,
                categoryTagsVisible = categoryTagsVisible,
            )

        fun newInstance(
            packetIds: List<String>,
            adId: Int? = null,
            zoneId: String? = null,
            touchPointButton: String? = null,
            categoryTagsVisible: Boolean = false,
        ) = VariantsFragment().apply {
            // The argument keys are plain string literals, so whatever reads these arguments must
            // use the same spellings; null values are stored as null entries.
            arguments =
                bundleOf(
                    "packet_ids" to packetIds,
                    "ad_id" to adId,
                    "zone_id" to zoneId,
                    "touch_point_button" to touchPointButton,
                    "category_tags_visible" to categoryTagsVisible,
                )
        }
    }
}
