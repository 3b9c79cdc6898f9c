/*
 * Hosts a Compose screen where the seller picks how to activate an ad, and routes each choice to
 * the next screen. ActivateViewModel's uiState drives rendering in SellerTakeRateFlow, while its
 * one-off uiEvents, collected once the view exists, are turned by onEvent into fragment
 * transactions or an activity start. Clicks go back to the model through selectType and
 * onCallToAction. The injected TrackingHelperParameters is shared state: the Success branch fills
 * it during composition, and every tracking call and the confirmation screen read from it.
 * shownErrorState makes each error state instance show its alert or snackbar once.
 */
package com.syletia.olx.monetization.presentation.activate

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
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.fragment.app.viewModels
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
import com.syletia.olx.monetization.presentation.activate.ActivateViewModel.UiState
import com.syletia.olx.monetization.presentation.common.TitleDelegate
import com.syletia.olx.monetization.presentation.common.showErrorAlert
import com.syletia.olx.monetization.presentation.common.showErrorSnackbar
import com.syletia.olx.monetization.presentation.common.showUpdateRequiredAlert
import com.syletia.olx.monetization.presentation.confirmation.TransactionStatusActivity
import com.syletia.olx.monetization.presentation.promote.VasesFragment
import com.syletia.olx.monetization.presentation.sellertakerate.ActivationType
import com.syletia.olx.monetization.presentation.sellertakerate.LoadingScreen
import com.syletia.olx.monetization.presentation.sellertakerate.SellerTakeRate
import com.syletia.olx.monetization.presentation.variants.SellerTakeRateFragment
import com.syletia.olx.monetization.presentation.variants.SingleVariantFragment
import com.syletia.olx.monetization.presentation.variants.VariantsFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ActivateFragment : Hilt_ActivateFragment() {

    companion object {
        /**
         * The ad id is stored under "ad_id" and read back below with as? Int, so missing arguments
         * give a null adId string for tracking rather than a crash. bundleOf throws if the Product
         * value's type is not one a Bundle can hold.
         */
        fun newInstance(adId: Int, sellerTakeRateProduct: Product?) = ActivateFragment().apply {
            arguments = bundleOf("ad_id" to adId, "seller_take_rate_product" to sellerTakeRateProduct)
        }
    }

    /**
     * The injected lateinit fields can be used only after Hilt injects them, not from the
     * constructor or from newInstance.
     */
    @Inject
    lateinit var categoriesProvider: CategoriesProvider

    @Inject
    lateinit var experimentHelper: ExperimentHelper

    @Inject
    lateinit var trackingHelper: TrackingHelper

    @Inject
    lateinit var trackingHelperParameters: TrackingHelperParameters

    /**
     * Scoped to this fragment, so the model survives configuration changes together with its
     * uiState and uiEvents.
     */
    private val viewModel by viewModels<ActivateViewModel>()

    /**
     * Runs on every back stack change of the parent manager, but acts only when the stack is
     * empty. Example: GoToVases pushes one entry, so the count is 1; pressing back pops it to 0
     * and onVasesSkip runs. A change from 2 to 1 does nothing.
     */
    private val vasesBackStackListener = FragmentManager.OnBackStackChangedListener {
        if (parentFragmentManager.backStackEntryCount == 0) {
            viewModel.onVasesSkip()
        }
    }

    private var title by TitleDelegate()

    // The error state whose alert or snackbar has already been shown
    private var shownErrorState: UiState? = null

    /**
     * Lazy, so the experiment is first read after injection; the result is then fixed for the
     * fragment's lifetime.
     */
    private val isPaidActivationExperiment by lazy {
        experimentHelper.isBVariantOfABExperiment("OLXEU-41938")
    }

    @Composable
    private fun SellerTakeRateFlow(
        model: ActivateViewModel,
        onActivationTypeSelection: (ActivationType) -> Unit,
        onCallToAction: (UiState.Success) -> Unit
    ) {
        // Until the model emits, the screen shows Loading, and collection pauses while the
        // lifecycle is below STARTED.
        val uiState by model.uiState.collectAsStateWithLifecycle(initialValue = UiState.Loading)

        Surface(color = tokens.global.backgroundGlobalPrimary) {

            when (val state = uiState) {
                is UiState.Activated -> {}
                is UiState.Error -> if (state !== shownErrorState) {
                    // The check above uses identity (!==), so recompositions with the same Error
                    // instance do not show it again, while a new instance shows again even if it
                    // is equal.
                    shownErrorState = state
                    // An UnprocessableEntity error gets the update-required alert; every other
                    // error becomes a snackbar.
                    if (state.error is NetworkException.UnprocessableEntity) {
                        showUpdateRequiredAlert()
                    } else {
                        showErrorSnackbar(state.error)
                    }
                }

                UiState.Loading -> {
                    LoadingScreen()
                }

                is UiState.Success -> {
                    // The title is chosen from the experiment variant each time a Success state
                    // composes.
                    title = if (isPaidActivationExperiment) {
                        getString(com.norravia.ui.R.string.monetization_paid_activation_activate_ad)
                    } else {
                        getString(com.norravia.ui.R.string.multipay_activate_str_title)
                    }

                    // These writes run before the pageview below, which reads
                    // sellerTakeRateVisible from the same object; the values also persist for
                    // later tracking and for openConfirmationScreen.
                    trackingHelperParameters.listingFeeVisible = state.listingFeeVisible
                    trackingHelperParameters.sellerTakeRateVisible = state.hasSellerTakeRateOption
                    trackingHelperParameters.zoneId = state.zoneId
                    trackingHelperParameters.zoneLabel = state.zoneLabel
                    trackingHelperParameters.adMetadata = state.adMetadata?.toAdMetadataTrackingModel()

                    // If no category is found, the icon is null and the circle colour falls back
                    // to the charcoal colour resource.
                    val category = categoriesProvider.getCategory(state.categoryId)
                    SellerTakeRate(
                        locale = model.locale,
                        adTitle = state.adTitle,
                        categoryIconUrl = category?.icon,
                        categoryColor = category?.color?.circleColor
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

                    // The pageview is sent from composition whenever a Success with track set is
                    // composed. Its callback triggers the category tag check whose result,
                    // categoryTagsVisible, is later passed to VariantsFragment.
                    if (state.track) {
                        trackingHelper.trackBundlesActivatePageview(
                            trackingHelperParameters = trackingHelperParameters,
                            adId = (arguments?.get("ad_id") as? Int)?.toString(),
                            takeRateVisible = trackingHelperParameters.sellerTakeRateVisible,
                            afterTrackCallback = { model.checkCategoryTagsVisibility() }
                        )
                    }
                }

                is UiState.ValidationError -> if (state !== shownErrorState) {
                    shownErrorState = state
                    // Follows the same once-per-instance rule as the Error branch, but always
                    // shows one fixed message.
                    showErrorAlert(getString(com.norravia.ui.R.string.ad_activate_edit_error))
                }
            }
        }
    }

    private fun onCallToAction(state: UiState.Success) {
        // Each chosen type triggers a model action and then its matching tracking event; the else
        // branch only notifies the model and tracks nothing.
        when (state.selectedType) {
            ActivationType.TAKE_RATE -> {
                viewModel.onSellerTakeRate()
                trackingHelper.trackShowTakeRateEvent(
                    trackingHelperParameters = trackingHelperParameters,
                    adId = (arguments?.get("ad_id") as? Int)?.toString()
                )
            }

            ActivationType.SINGLE -> {
                viewModel.onPostAd()
                trackingHelper.trackShowSingleListingFeeEvent(
                    trackingHelperParameters = trackingHelperParameters,
                    adId = (arguments?.get("ad_id") as? Int)?.toString()
                )
            }

            ActivationType.PACKAGE -> {
                viewModel.onShowPackages()
                trackingHelper.trackShowPackagesEvent(
                    trackingHelperParameters = trackingHelperParameters,
                    adId = (arguments?.get("ad_id") as? Int)?.toString()
                )
            }

            else -> {
                viewModel.onNoOptionSelected()
            }
        }
    }

    private fun onEvent(uiEvent: ActivateViewModel.UiEvent) {
        when (uiEvent) {
            is ActivateViewModel.UiEvent.GoToVases -> {
                // An empty back stack again means the user left the VAS screen without choosing one
                // A single listener is kept registered; it is removed when the fragment is
                // destroyed.
                parentFragmentManager.removeOnBackStackChangedListener(vasesBackStackListener)
                parentFragmentManager.addOnBackStackChangedListener(vasesBackStackListener)

                // VasesFragment replaces the content in composableContent and goes on the back
                // stack, so pressing back pops it and fires vasesBackStackListener.
                parentFragmentManager.beginTransaction().apply {
                    replace(
                        R.id.composableContent,
                        VasesFragment.newInstance(
                            adId = uiEvent.adId,
                            canSkip = true,
                            vasFlow = trackingHelperParameters.vasFlow
                        )
                    )
                    addToBackStack(null)
                    commit()
                }

                // This pageview always reports takeRateVisible as false and passes no callback.
                val adId = (arguments?.get("ad_id") as? Int)
                trackingHelper.trackBundlesActivatePageview(
                    trackingHelperParameters = trackingHelperParameters,
                    adId = adId?.toString(),
                    takeRateVisible = false
                )
            }

            is ActivateViewModel.UiEvent.GoToPackages -> {
                openVariantsSelectionScreen(uiEvent)
            }

            is ActivateViewModel.UiEvent.GoToPostAd -> {
                openSingleVariantSelectionScreen(uiEvent)
            }

            is ActivateViewModel.UiEvent.GoToConfirmation -> {
                openConfirmationScreen(uiEvent)
            }

            is ActivateViewModel.UiEvent.GoToSellerTakeRate -> {
                openSTRScreen(uiEvent)
            }
        }
    }

    private fun openConfirmationScreen(uiEvent: ActivateViewModel.UiEvent.GoToConfirmation) {
        // The VAS purchase is always reported as "vas_skipped"; the other tracking values come
        // from what the Success branch last stored.
        TransactionStatusActivity.startTransactionStatusActivity(
            context = requireContext(),
            title = getString(uiEvent.title),
            adId = uiEvent.adId,
            listingFeeVisible = trackingHelperParameters.listingFeeVisible,
            sellerType = trackingHelperParameters.sellerType,
            vasPurchase = "vas_skipped",
            vasFlow = trackingHelperParameters.vasFlow,
            categoryL1 = trackingHelperParameters.categoryL1,
            subCategories = trackingHelperParameters.subCategories
        )
    }

    private fun openSTRScreen(uiEvent: ActivateViewModel.UiEvent.GoToSellerTakeRate) {
        // The seller take rate screen replaces the content in composableContent and goes on the
        // back stack, so pressing back returns to this screen.
        parentFragmentManager.beginTransaction().apply {
            replace(
                R.id.composableContent,
                SellerTakeRateFragment.newInstance(uiEvent.adId, uiEvent.sellerTakeRateProduct, uiEvent.adMetadata)
            )
            addToBackStack(null)
            commit()
        }
    }

    private fun openSingleVariantSelectionScreen(uiEvent: ActivateViewModel.UiEvent.GoToPostAd) {
        parentFragmentManager.beginTransaction().apply {
            // Removing this fragment and replacing R.id.content happen in one transaction on the
            // back stack, so popping it restores both.
            remove(this@ActivateFragment)
            replace(
                R.id.content,
                SingleVariantFragment.newInstance(uiEvent.packetId, uiEvent.adId, uiEvent.zoneId)
            )
            addToBackStack(null)
            commit()
        }
    }

    private fun openVariantsSelectionScreen(uiEvent: ActivateViewModel.UiEvent.GoToPackages) {
        parentFragmentManager.beginTransaction().apply {
            remove(this@ActivateFragment)
            replace(
                R.id.content,
                VariantsFragment.newInstance(
                    packetIds = uiEvent.packetIds,
                    adId = uiEvent.adId,
                    zoneId = uiEvent.zoneId,
                    categoryTagsVisible = viewModel.categoryTagsVisible
                ),
                "variants_fragment"
            )
            addToBackStack(null)
            commit()
        }
    }

    override fun onResume() {
        super.onResume()
        // This is set on every resume, so coming back from a pushed screen restores the screen
        // name that tracking reports.
        trackingHelperParameters.screenName = "activate_choice"
    }

    override fun onDestroy() {
        // The listener is registered on the parent manager, which outlives this fragment's view,
        // so it stays active while the fragment sits on the back stack and is removed only here.
        parentFragmentManager.removeOnBackStackChangedListener(vasesBackStackListener)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Events are collected against the view lifecycle, so transactions run only while the view
        // exists.
        collectLatestLifecycleFlow(viewLifecycleOwner, viewModel.uiEvents) { uiEvent ->
            onEvent(uiEvent)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            // With this strategy the composition is disposed when the view's lifecycle is
            // destroyed, not when the view is detached, which fits fragments kept on the back
            // stack without a view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            withOlxTheme {
                SellerTakeRateFlow(
                    model = viewModel,
                    onActivationTypeSelection = viewModel::selectType,
                    onCallToAction = ::onCallToAction
                )
            }
        }
    }
}
