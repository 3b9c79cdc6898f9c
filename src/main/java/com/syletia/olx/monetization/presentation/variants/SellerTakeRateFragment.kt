/*
 * Shows a seller take-rate product in Compose, records tracking for the user's taps, and opens the
 * paid add-ons screen once the product is chosen. onCreateView builds a ComposeView whose content
 * collects the view model's UI state and draws a loading, error or product screen. On the product
 * screen, tooltip and feature taps fill the shared trackingHelperParameters, send an event and
 * open a dialog, while the call to action goes through onCallToAction. onCallToAction records the
 * selection and calls the view model. The uiEvents flow, collected from onViewCreated, carries the
 * GoToVases navigation. The "ad_id" argument written by newInstance is read back for every
 * tracking call.
 */
package com.syletia.olx.monetization.presentation.variants

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.util.TrackingHelper
import com.norravia.common.util.TrackingHelperParameters
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.withOlxTheme
import com.syletia.olx.monetization.R
import com.syletia.olx.monetization.data.model.NetworkException
import com.syletia.olx.monetization.domain.model.AdMetadata
import com.syletia.olx.monetization.domain.model.Product
import com.syletia.olx.monetization.domain.model.toAdMetadataTrackingModel
import com.syletia.olx.monetization.presentation.common.TitleDelegate
import com.syletia.olx.monetization.presentation.common.showErrorSnackbar
import com.syletia.olx.monetization.presentation.common.showUpdateRequiredAlert
import com.syletia.olx.monetization.presentation.features.FeaturesDialogFragment
import com.syletia.olx.monetization.presentation.promote.VasesFragment
import com.syletia.olx.monetization.presentation.sellertakerate.LoadingScreen
import com.syletia.olx.monetization.presentation.sellertakerate.SellerTakeRateExplanationDialogFragment
import com.syletia.olx.monetization.presentation.variants.compose.SellerTakeRateProduct
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.norravia.ui.R as OlxResource

@AndroidEntryPoint
internal class SellerTakeRateFragment : Hilt_SellerTakeRateFragment() {

    /**
     * Scoped to this fragment through viewModels, so the same instance outlives configuration
     * changes and is shared by the composable and the event collector.
     */
    private val viewModel by viewModels<SellerTakeRateViewModel>()

    @Inject
    lateinit var experimentHelper: ExperimentHelper

    @Inject
    lateinit var trackingHelper: TrackingHelper

    @Inject
    lateinit var trackingHelperParameters: TrackingHelperParameters

    private var title by TitleDelegate()

    /**
     * Lazy, so the experiment is first queried from onViewCreated, after injection has set
     * experimentHelper, and the answer then stays fixed for this fragment instance.
     */
    private val isPaidActivationExperiment by lazy {
        experimentHelper.isBVariantOfABExperiment("OLXEU-41938")
    }

    @Composable
    private fun STRVariant(
        model: SellerTakeRateViewModel,
        onCallToAction: (SellerTakeRateViewModel.UiState.Success) -> Unit
    ) {
        // Loading is shown until the flow first emits. Collection pauses while the lifecycle is
        // below STARTED and resumes with the latest value.
        val state = model.uiState.collectAsStateWithLifecycle(SellerTakeRateViewModel.UiState.Loading)
        Surface(color = tokens.global.backgroundGlobalPrimary) {
            // Shadows the State holder with its current value so each branch can smart cast to the
            // concrete UiState subtype.
            when (val state = state.value) {
                SellerTakeRateViewModel.UiState.Loading -> {
                    LoadingScreen()
                }

                is SellerTakeRateViewModel.UiState.Error -> {
                    // The alert or snackbar is shown from an effect keyed on the Error state, so
                    // it appears once per emitted error rather than on every recomposition.
                    val error = (state).error
                    LaunchedEffect(state) {
                        if (error is NetworkException.UnprocessableEntity) {
                            showUpdateRequiredAlert()
                        } else {
                            showErrorSnackbar(error)
                        }
                    }
                }

                is SellerTakeRateViewModel.UiState.Success -> {
                    val success = state
                    // The lambdas capture this Success state, so a tap reports the product of the
                    // state it was composed with. Each tooltip lambda overwrites productId and
                    // adMetadata in the shared tracking parameters before tracking. "ad_id" is
                    // read as an Int, and a missing or non-Int value is sent as null.
                    SellerTakeRateProduct(
                        locale = model.locale,
                        adTitle = success.adMetadata.adTitle ?: "",
                        product = state.product,
                        onMoreInfoClick = {
                            trackingHelperParameters.productId = (state).product.productId
                            trackingHelperParameters.adMetadata = state.adMetadata.toAdMetadataTrackingModel()
                            val adId = arguments?.get("ad_id") as? Int
                            trackingHelper.trackTooltipTakeRate(
                                trackingHelperParameters, adId?.toString()
                            )
                            SellerTakeRateExplanationDialogFragment()
                                .show(parentFragmentManager, DIALOG_EXPLANATION_TAG)
                        },
                        onFeatureClicked = { key ->
                            trackingHelperParameters.productId = (state).product.productId
                            trackingHelperParameters.adMetadata = state.adMetadata.toAdMetadataTrackingModel()
                            val adId = arguments?.get("ad_id") as? Int
                            trackingHelper.trackTooltipTakeRateFeatures(
                                trackingHelperParameters, adId?.toString()
                            )
                            FeaturesDialogFragment.newInstance(
                                success.product.featureDescriptions,
                                key
                            ).show(parentFragmentManager, DIALOG_FEATURES_TAG)
                        },
                        onCtaClick = {
                            onCallToAction.invoke(success)
                        }
                    )
                }
            }
        }
    }

    /**
     * Also passed as a function reference into the composable as its call-to-action handler. Every
     * tracking field is filled before the event is sent, and the view model is only called
     * afterwards.
     */
    fun onCallToAction(state: SellerTakeRateViewModel.UiState.Success) {
        trackingHelperParameters.features.product =
            Triple("commission_fee", "commission_fee", false)
        trackingHelperParameters.productId = (state).product.productId
        // Copies the seller-side visibility flag into the generic takeRateVisible field read by
        // the take-rate event.
        trackingHelperParameters.takeRateVisible = trackingHelperParameters.sellerTakeRateVisible
        trackingHelperParameters.priceBeforeDiscount = (state).product.takeRatePriceRaw
        trackingHelperParameters.adMetadata = state.adMetadata.toAdMetadataTrackingModel()
        // requireNotNull throws IllegalArgumentException when takeRatePriceRaw is null, so neither
        // the tracking call nor onChooseClicked runs for such a product.
        trackingHelperParameters.selectedVariantPrice = requireNotNull((state).product.takeRatePriceRaw)
        trackingHelperParameters.zoneId = (state).product.zoneId
        trackingHelperParameters.zoneLabel = (state).product.zoneLabel
        val adId = arguments?.get("ad_id") as? Int
        // The price argument is the string form of the value just stored, e.g. a raw price of 12.5
        // is sent as "12.5".
        trackingHelper.trackTakeRateSelected(
            trackingHelperParameters,
            adId?.toString(),
            trackingHelperParameters.selectedVariantPrice.toString()
        )

        // Any navigation that follows arrives as a UiEvent handled by onEvent, not as a return
        // value.
        viewModel.onChooseClicked(state.product)
    }

    /**
     * Handles one-off navigation events from the view model. GoToVases is the only case matched
     * here.
     */
    private fun onEvent(event: SellerTakeRateViewModel.UiEvent) {
        when (event) {
            is SellerTakeRateViewModel.UiEvent.GoToVases -> {
                // Replaces the content container through the parent manager, so VasesFragment
                // takes this fragment's place. It receives the ids and product from the event plus
                // the vasFlow currently held in the tracking parameters.
                parentFragmentManager.beginTransaction().apply {
                    replace(
                        R.id.composableContent,
                        VasesFragment.newInstance(
                            event.adId,
                            event.zoneId,
                            canSkip = true,
                            sellerTakeRateProduct = event.product,
                            vasFlow = trackingHelperParameters.vasFlow
                        )
                    )
                    // Kept on the back stack, so back returns to this screen and onResume runs
                    // again.
                    addToBackStack(null)
                    commit()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, so the screen name is restored after returning from VasesFragment
        // or a dialog.
        trackingHelperParameters.screenName = "str_detail"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title text depends on the experiment variant; assigning it goes through
        // TitleDelegate.
        title = if (isPaidActivationExperiment) {
            getString(OlxResource.string.monetization_paid_activation_activate_ad)
        } else {
            getString(OlxResource.string.multipay_activate_str_title)
        }
        // Bound to viewLifecycleOwner, so event collection stops when the view is destroyed and
        // starts again with a new view.
        collectLatestLifecycleFlow(viewLifecycleOwner, viewModel.uiEvents, ::onEvent)
    }

    /**
     * No layout is inflated. The view is a ComposeView built in code, and its content is wrapped
     * in the app theme.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = ComposeView(requireContext()).apply {
        withOlxTheme {
            STRVariant(
                viewModel,
                ::onCallToAction
            )
        }
    }

    companion object {

        /**
         * Tags under which the two dialogs are added to the parent fragment manager.
         */
        private const val DIALOG_EXPLANATION_TAG = "explanation_dialog"
        private const val DIALOG_FEATURES_TAG = "descriptions_dialog"

        /**
         * Stores the ad id, product and metadata in the fragment arguments. bundleOf throws
         * IllegalArgumentException for value types a Bundle cannot hold. The "ad_id" key must
         * match the reads above, or tracking sends a null ad id.
         */
        fun newInstance(
            adId: Int,
            sellerTakeRateProduct: Product,
            adMetadata: AdMetadata,
        ): SellerTakeRateFragment = SellerTakeRateFragment().apply {
            arguments = bundleOf(
                "ad_id" to adId,
                "seller_take_rate_product" to sellerTakeRateProduct,
                "ad_metadata" to adMetadata
            )
        }
    }
}
