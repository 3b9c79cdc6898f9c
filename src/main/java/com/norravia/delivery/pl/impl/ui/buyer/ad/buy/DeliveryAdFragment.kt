/*
 * Hosts an injected checkout widget for an ad in Compose and turns view-model events into
 * checkout, login or app-update screens. onCreateView builds the Compose view, which reads loading
 * and banner state from the view model and sends buy clicks back to it. onViewCreated starts two
 * coroutines: one passes each pending action to handleEvents, and the other waits for the first
 * generic or obsolete error and then tells the host through a fragment result. Hosts hand in
 * tracking callbacks through the setters. A login that ends with RESULT_OK runs checkout again.
 */
package com.norravia.delivery.pl.impl.ui.buyer.ad.buy

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.norravia.actions.Actions
import com.norravia.common.core.getOrNull
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.data.openapi.Ad
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.delivery.checkout.CheckoutAdPageWidget
import com.norravia.delivery.checkout.FormattedAdCosts
import com.norravia.delivery.checkout.SafeDealPromoBannerClickListener
import com.norravia.delivery.pl.ad.AdData
import com.norravia.delivery.pl.impl.ui.buyer.checkout.CheckoutActivity
import com.norravia.delivery.returns.ReturnsProvider
import com.norravia.design.core.compose.OlxTheme
import dagger.hilt.android.AndroidEntryPoint
import java.util.Optional
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Hilt injects the fields in the generated base class before onCreateView, so the widget and
 * helpers are ready when the view is built.
 */
@AndroidEntryPoint
class DeliveryAdFragment : Hilt_DeliveryAdFragment() {
    @Inject
    lateinit var appDispatchers: AppCoroutineDispatchers

    @Inject
    lateinit var experimentHelper: ExperimentHelper

    @Inject
    lateinit var returnsProvider: ReturnsProvider

    /**
     * The binding may be empty, and unifiedCheckoutContent throws in that case, so the fragment
     * cannot render without a widget.
     */
    @Inject
    lateinit var unifiedCheckoutAdPageWidget: Optional<CheckoutAdPageWidget>

    private var onDeliveryCostInfoClick: ((FormattedAdCosts) -> Unit)? = null
    /**
     * The widget reads this plain field while its content composes, so a value set later is seen
     * only after a recomposition.
     */
    private var trackCheckoutEvent: ((String, Map<String, Any>) -> Unit)? = null
    private var trackEventSdTermsAndConditions: ((String, Boolean?) -> Unit)? = null
    private var trackDeliveryEvent: ((String, Int?, String?) -> Unit)? = null

    /**
     * The view model is scoped to this fragment, so it and its pending actions outlive a
     * configuration change.
     */
    private val viewModel: DeliveryAdViewModel by viewModels()

    /**
     * Call this before the view is created so the first composition already has the callback.
     */
    fun setCheckoutTracking(trackCheckoutEvent: (String, Map<String, Any>) -> Unit) {
        this.trackCheckoutEvent = trackCheckoutEvent
    }

    fun setDeliveryCostInfoClick(onDeliveryCostInfoClick: ((FormattedAdCosts) -> Unit)?) {
        this.onDeliveryCostInfoClick = onDeliveryCostInfoClick
    }

    fun setTrackingEventSdTermsAndConditions(trackEventSdTermsAndConditions: (String, Boolean?) -> Unit) {
        this.trackEventSdTermsAndConditions = trackEventSdTermsAndConditions
    }

    fun setTrackingDeliveryEvent(trackDeliveryEvent: (String, Int?, String?) -> Unit) {
        this.trackDeliveryEvent = trackDeliveryEvent
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Launched on the fragment's lifecycle, not the view's, so the channel is consumed until
        // the fragment is destroyed. Ending the loop leaves the channel open, so a recreated
        // fragment keeps receiving events from the surviving view model.
        lifecycleScope.launch(appDispatchers.main) {
            for (event in viewModel.pendingActions) {
                handleEvents(event)
            }
        }
        // Checkout can't be offered for the ad once its price preview fails: the host hears it under this key.
        lifecycleScope.launch {
            // first() suspends until an error with isGeneric or isObsolete set arrives and skips
            // nulls and other errors; after one match this coroutine ends, so it sends one result
            // per launch.
            viewModel.error.first { it?.isGeneric == true || it?.isObsolete == true }
            setFragmentResult("checkout_not_available", Bundle())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The returned view is always the Compose view, and building it fails if the widget
        // binding is missing.
        return unifiedCheckoutContent()
    }

    /**
     * The click is tracked before the sheet opens, and the sheet gets the seller flag, the ad id
     * as text and the ad owner's id.
     */
    private fun onClickSafeDealBannerLearnMore() {
        viewModel.trackOnClickSafeDealBannerLearnMore()

        val safetyPackageBottomSheet = returnsProvider.getSafetyPackageBottomSheet(
            viewModel.userIsSeller,
            viewModel.ad.adId.toString(),
            viewModel.ad.adUserId
        )

        // The sheet is added to the parent fragment manager with no tag.
        safetyPackageBottomSheet.show(parentFragmentManager, null)
    }

    private fun unifiedCheckoutContent(): View {
        val unifiedCheckoutAdPageWidget = unifiedCheckoutAdPageWidget.getOrNull()

        // This throws an IllegalStateException with this message when the Optional is empty.
        checkNotNull(unifiedCheckoutAdPageWidget) {
            "Unification feature flag is on but unified widget is not present."
        }

        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view's lifecycle ends, in onDestroyView, not
            // when the fragment is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Collection pauses while the view lifecycle is below STARTED, and isLoading is
                // inverted below to tell the widget whether the ad is ready.
                val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()

                val safeDealBannerUiState by viewModel.safetyPackageBannerUiState
                    .collectAsStateWithLifecycle()

                // A new listener object is made on each recomposition; the learn-more click goes
                // to the fragment because showing the sheet needs a fragment manager.
                val safeDealPromoBannerClickListener = object : SafeDealPromoBannerClickListener {
                    override fun onClickBanner() {
                        viewModel.onClickSafeDealBanner()
                    }

                    override fun onClickLearnMore() {
                        onClickSafeDealBannerLearnMore()
                    }
                }

                OlxTheme {
                    unifiedCheckoutAdPageWidget.Widget(
                        ad = Ad(id = viewModel.ad.adId.toString(), isBusiness = viewModel.ad.isBusiness),
                        isAdReady = !isLoading,
                        userIsSeller = viewModel.userIsSeller,
                        safeDealPromoBannerUiState = safeDealBannerUiState,
                        safeDealPromoBannerClickListener = safeDealPromoBannerClickListener,
                        trackEvent = trackCheckoutEvent,
                        onBuyWithDeliveryClick = viewModel::checkout,
                    )
                }
            }
        }
    }

    /**
     * Checkout events go to the unified screen for the B variant of "COU-45" and to
     * CheckoutActivity otherwise. Login opens the login screen for a result, and ForceUpdate opens
     * the update screen. Any other event is ignored.
     */
    private fun handleEvents(event: DeliveryAdViewModel.Event) {
        if (event is DeliveryAdViewModel.Event.Checkout) {
            if (experimentHelper.isBVariantOfABExperiment("COU-45")) {
                launchUnifiedCheckout(event)
            } else {
                launchPLCheckout(event)
            }
        } else if (event is DeliveryAdViewModel.Event.Login) {
            // When the fragment has no context, the event is dropped and is not queued again.
            context?.let { loginActivity.launch(Actions.openLogin(it)) }
        } else if (event is DeliveryAdViewModel.Event.ForceUpdate) {
            context?.let {
                startActivity(
                    Actions.appUpdateOpen(
                        it,
                        false,
                        com.norravia.ui.R.string.dlv_app_update_message
                    )
                )
            }
        }
    }

    /**
     * The extras combine values carried by the event with the view model's current state values,
     * read at the moment the event is handled.
     */
    private fun launchPLCheckout(event: DeliveryAdViewModel.Event.Checkout) {
        activity?.let {
            val restIntent = Intent(it, CheckoutActivity::class.java)
            restIntent.putExtra("ad", event.ad)
            restIntent.putExtra("payment_method", event.paymentMethod)
            // The operators are copied into an ArrayList because putExtra needs a Serializable
            // list type.
            restIntent.putExtra(
                "extra_key_operators",
                ArrayList(event.operators)
            )
            restIntent.putExtra(
                "show_service_fee",
                viewModel.showServiceFee.value
            )
            restIntent.putExtra(
                "service_fee", viewModel.serviceFee.value
            )
            restIntent.putExtra(
                "show_reward_applied",
                viewModel.showRewardApplied.value
            )
            restIntent.putExtra(
                "donation_ua", ArrayList(
                    viewModel.donationUkraineComponents.value
                )
            )
            // When costData is null, this extra is stored as a null Boolean.
            restIntent.putExtra(
                "campaign_shipment_discount_applied",
                viewModel.costData.value?.shipmentCampaignDiscountPresent
            )
            restIntent.putExtra(
                "giveaway_reward_recipient_whitelisted_for_loyalty_hub",
                event.giveawayRewardRecipientWhitelistedForLoyaltyHub
            )
            it.startActivity(restIntent)
        }
    }

    private fun launchUnifiedCheckout(event: DeliveryAdViewModel.Event.Checkout) {
        activity?.let { context ->
            // The built checkout reads the ad's id; it loads the rest of the order itself.
            context.startActivity(Actions.deliveryBuyerCheckout(context, event.ad.adId))
        }
    }

    /**
     * Registration runs as a property initializer, so it happens while the fragment is being
     * constructed, before it is started, as the Activity Result API requires.
     */
    private val loginActivity = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // After a successful login, checkout runs again; any other result code leaves the ad
            // page as it is.
            viewModel.checkout()
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(ad: AdData): DeliveryAdFragment {
            val fragment = DeliveryAdFragment()
            val args = Bundle()
            args.putSerializable("ad", ad)
            fragment.arguments = args
            return fragment
        }
    }
}
