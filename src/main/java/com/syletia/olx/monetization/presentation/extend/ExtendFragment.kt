/*
 * Renders a Compose screen where the user picks how to activate or extend an ad, and turns the
 * choice into navigation. SellerTakeRateFlow draws ExtendViewModel's uiState, writes tracking
 * parameters and shows each error state's dialog once. Type picks go back through selectType, and
 * the button goes through onCallToAction, which calls a view model action and logs an event. The
 * view model answers with uiEvents, collected from onViewCreated, and onEvent maps each to a
 * fragment transaction. trackingHelperParameters is shared mutable state written in onResume and
 * on every Success render.
 */
package com.syletia.olx.monetization.presentation.extend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.common.category.CategoriesProvider
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.util.TrackingHelper
import com.norravia.common.util.TrackingHelperParameters
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.withOlxTheme
import com.syletia.olx.monetization.R
import com.syletia.olx.monetization.data.model.NetworkException
import com.syletia.olx.monetization.domain.model.Product
import com.syletia.olx.monetization.domain.model.toAdMetadataTrackingModel
import com.syletia.olx.monetization.presentation.common.TitleDelegate
import com.syletia.olx.monetization.presentation.common.showErrorAlert
import com.syletia.olx.monetization.presentation.common.showErrorSnackbar
import com.syletia.olx.monetization.presentation.common.showUpdateRequiredAlert
import com.syletia.olx.monetization.presentation.confirmation.ConfirmationExtendFragment
import com.syletia.olx.monetization.presentation.extend.ExtendViewModel.UiEvent
import com.syletia.olx.monetization.presentation.extend.ExtendViewModel.UiState
import com.syletia.olx.monetization.presentation.sellertakerate.ActivationType
import com.syletia.olx.monetization.presentation.sellertakerate.LoadingScreen
import com.syletia.olx.monetization.presentation.sellertakerate.SellerTakeRate
import com.syletia.olx.monetization.presentation.variants.SellerTakeRateFragment
import com.syletia.olx.monetization.presentation.variants.SingleVariantFragment
import com.syletia.olx.monetization.presentation.variants.VariantsFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ExtendFragment : Hilt_ExtendFragment() {

    @Inject
    lateinit var categoriesProvider: CategoriesProvider

    @Inject
    lateinit var experimentHelper: ExperimentHelper

    @Inject
    lateinit var trackingHelper: TrackingHelper

    @Inject
    lateinit var trackingHelperParameters: TrackingHelperParameters

    private val viewModel by viewModels<ExtendViewModel>()

    private var title by TitleDelegate()

    // The error state whose alert or snackbar has already been shown
    private var shownErrorState: UiState? = null

    // True when the user is in the B variant of the paid activation experiment
    private val isPaidActivationExperiment: Boolean by lazy {
        // Lazy, so the experiment is read on first use, after injection has filled
        // experimentHelper, and the result stays fixed for this fragment instance.
        experimentHelper.isBVariantOfABExperiment("OLXEU-41938")
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, so it is restored when the user comes back from a screen opened
        // with addToBackStack.
        trackingHelperParameters.screenName = "activate_choice"
    }

    @Composable
    private fun SellerTakeRateFlow(
        model: ExtendViewModel,
        onActivationTypeSelection: (ActivationType) -> Unit,
        onCallToAction: (state: UiState.Success) -> Unit
    ) {
        // Starts as Loading until the first emission, and collection pauses while the lifecycle is
        // below STARTED.
        val state by model.uiState.collectAsStateWithLifecycle(UiState.Loading)
        Surface(
            color = tokens.global.backgroundGlobalPrimary,
        ) {
            // Re-binding the delegated value to a local val lets each branch smart-cast it.
            when (val state = state) {
                is UiState.Activated -> {} // ignore
                is UiState.Success -> {
                    // Set during composition, so every recomposition with a Success state assigns
                    // it again.
                    title =
                        if (isPaidActivationExperiment) getString(com.norravia.ui.R.string.monetization_paid_activation_activate_ad)
                        else getString(com.norravia.ui.R.string.my_ads_extend)

                    // These writes repeat on each Success recomposition and must come before the
                    // pageview call below, which reads sellerTakeRateVisible back from the same
                    // object.
                    trackingHelperParameters.listingFeeVisible = state.listingFeeVisible
                    trackingHelperParameters.sellerTakeRateVisible = state.hasSellerTakeRateOption
                    trackingHelperParameters.zoneId = state.zoneId
                    trackingHelperParameters.zoneLabel = state.zoneLabel
                    trackingHelperParameters.adMetadata = state.adMetadata?. toAdMetadataTrackingModel()

                    // If no category matches, the icon is null and the circle color falls back to
                    // charcoal.
                    val categoryModel = categoriesProvider.getCategory(state.categoryId)

                    SellerTakeRate(
                        locale = model.locale,
                        adTitle = state.adTitle,
                        categoryIconUrl = categoryModel?.icon,
                        categoryColor = categoryModel?.color?.circleColor
                            ?: LocalContext.current.getColor(com.norravia.ui.R.color.olx_charcoal),
                        hasSellerTakeRateOption = state.hasSellerTakeRateOption,
                        hasSingleVariant = state.hasSingleVariant,
                        hasVariants = state.hasVariants,
                        selectedType = state.selectedType,
                        recommendedType = state.recommendedType,
                        errorMessage = state.errorMessage,
                        onTypeClick = onActivationTypeSelection,
                        onCtaClick = { onCallToAction(state) },
                        isPaidActivationExperiment = isPaidActivationExperiment
                    )

                    // This block reruns on recomposition, so the state's track flag alone decides
                    // whether a pageview is sent.
                    if(state.track) {
                        // The ad id comes back from the arguments as an Int, so id 42 is sent as
                        // "42". A missing or non-Int value sends null.
                        trackingHelper.trackBundlesActivatePageview(trackingHelperParameters, (arguments?.get(AD_ID_KEY) as? Int)?.toString(), trackingHelperParameters.sellerTakeRateVisible)
                    }
                }
                is UiState.Error -> if (state !== shownErrorState) {
                    // Compared by reference, so recomposing with the same Error instance shows
                    // nothing again, while a new instance with equal content is shown.
                    shownErrorState = state
                    val error = state.error
                    // An UnprocessableEntity response asks the user to update the app. Every other
                    // error gets a snackbar.
                    if (error is NetworkException.UnprocessableEntity) {
                        showUpdateRequiredAlert()
                    } else {
                        showErrorSnackbar(error)
                    }
                }
                // Loading has no once-only guard because it only draws a composable.
                UiState.Loading -> LoadingScreen()
                is UiState.ValidationError -> if (state !== shownErrorState) {
                    shownErrorState = state
                    // Uses the same reference guard as Error, so the alert appears once per
                    // ValidationError instance.
                    showErrorAlert(
                        getString(com.norravia.ui.R.string.ad_activate_edit_error)
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Takes the Success state captured when the button was drawn, so selectedType is the type that
     * was on screen.
     */
    private fun onCallToAction(state: UiState.Success) {
        // Each of the three known types calls one view model action and logs its own event. Null
        // or any other type goes to onNoOptionSelected with no tracking event.
        when (state.selectedType) {
            ActivationType.TAKE_RATE -> {
                viewModel.onSellerTakeRate()
                trackingHelper.trackShowTakeRateEvent(trackingHelperParameters, (arguments?.get(AD_ID_KEY) as? Int)?.toString())
            }
            ActivationType.SINGLE -> {
                viewModel.onExtendAd()
                trackingHelper.trackShowSingleListingFeeEvent(trackingHelperParameters, (arguments?.get(AD_ID_KEY) as? Int)?.toString())
            }
            ActivationType.PACKAGE -> {
                viewModel.onShowPackages()
                trackingHelper.trackShowPackagesEvent(trackingHelperParameters, (arguments?.get(AD_ID_KEY) as? Int)?.toString())
            }
            else -> viewModel.onNoOptionSelected()
        }
    }

    private fun onEvent(event: UiEvent) {
        when (event) {
            is UiEvent.GoToConfirmation -> openConfirmationScreen(event)
            is UiEvent.GoToExtendAd -> openSingleVariantSelectionScreen(event)
            is UiEvent.GoToPackages -> openVariantsSelectionScreen(event)
            is UiEvent.GoToSellerTakeRate -> openSTRScreen(event)
        }
    }

    /**
     * Removes this fragment and replaces R.id.content without a back stack entry, so Back cannot
     * return to this screen.
     */
    private fun openConfirmationScreen(event: UiEvent.GoToConfirmation) {
        parentFragmentManager.beginTransaction().run {
            remove(this@ExtendFragment)
            replace(
                R.id.content,
                ConfirmationExtendFragment.newInstance(event.adId, event.duration)
            )
            commit()
        }
    }

    /**
     * This is the only transition that keeps this fragment. It fills R.id.composableContent and
     * adds a back stack entry, so Back pops the seller take rate screen.
     */
    private fun openSTRScreen(event: UiEvent.GoToSellerTakeRate) {
        parentFragmentManager.beginTransaction().run {
            replace(
                R.id.composableContent,
                SellerTakeRateFragment.newInstance(
                    event.adId,
                    event.sellerTakeRateProduct,
                    event.adMetadata
                )
            )
            addToBackStack(null)
            commit()
        }
    }

    /**
     * Unlike the confirmation path, this adds a back stack entry, so Back undoes the removal and
     * shows this fragment again.
     */
    private fun openSingleVariantSelectionScreen(event: UiEvent.GoToExtendAd) {
        parentFragmentManager.beginTransaction().run {
            remove(this@ExtendFragment)
            replace(
                R.id.content,
                SingleVariantFragment.newInstance(event.packetId, event.adId, event.zoneId)
            )
            addToBackStack(null)
            commit()
        }
    }

    /**
     * The "variants_fragment" tag makes the new fragment findable by tag. categoryTagsVisible is
     * read from the view model when the event arrives.
     */
    private fun openVariantsSelectionScreen(event: UiEvent.GoToPackages) {
        parentFragmentManager.beginTransaction().run {
            remove(this@ExtendFragment)
            replace(
                R.id.content,
                VariantsFragment.newInstance(
                    event.packetIds,
                    event.adId,
                    event.zoneId,
                    categoryTagsVisible = viewModel.categoryTagsVisible
                ),
                "variants_fragment"
            )
            addToBackStack(null)
            commit()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so events are handled only while this fragment has a view.
        collectLatestLifecycleFlow(viewLifecycleOwner, viewModel.uiEvents, ::onEvent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed instead of
            // on window detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            withOlxTheme {
                // Selecting a type goes straight to the view model, which re-renders through
                // uiState.
                SellerTakeRateFlow(viewModel, viewModel::selectType, ::onCallToAction)
            }
        }
    }

    companion object {
        private const val AD_ID_KEY = "ad_id"
        private const val STR_PRODUCT_KEY = "seller_take_rate_product"
        /**
         * bundleOf throws IllegalArgumentException when a value's type cannot go in a Bundle, so
         * Product must be a Bundle-storable type such as Parcelable or Serializable. adId is
         * stored as an Int, which is the type read back when tracking.
         */
        fun newInstance(adId: Int, sellerTakeRateProduct: Product?) = ExtendFragment().apply {
            arguments = bundleOf(AD_ID_KEY to adId, STR_PRODUCT_KEY to sellerTakeRateProduct)
        }
    }
}
