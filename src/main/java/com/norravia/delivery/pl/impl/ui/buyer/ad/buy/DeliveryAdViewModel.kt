/*
 * Backs the buyer's delivery ad screen. On creation it loads an order price preview through a
 * checkout launcher and turns it into a DeliveryCost. From that cost it derives the visibility
 * flags for the service fee, the asterisk and the reward label, and it fills the donation
 * components when a feature flag is on. Load failures become Error values, and a separate
 * flag-control fetch records whether an app update is required. checkout() combines the stored
 * error, that update flag, the user session and the cost data to send one Event through
 * pendingActions or set OwnAdError, while the safe-deal banner state toggles independently and
 * reports tracking events.
 */
package com.norravia.delivery.pl.impl.ui.buyer.ad.buy

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.extraData
import com.norravia.common.util.Tracker
import com.norravia.delivery.checkout.SafeDealPromoBannerUiState
import com.norravia.delivery.flagcontrol.FlagControl
import com.norravia.delivery.flagcontrol.PSFeature
import com.norravia.delivery.pl.ad.AdData
import com.norravia.delivery.pl.impl.data.remote.isApiObsoleteError
import com.norravia.delivery.pl.impl.domain.models.PaymentMethod
import com.norravia.delivery.pl.impl.domain.models.ServiceFee
import com.norravia.delivery.pl.impl.domain.models.v4.OrderPriceKind
import com.norravia.delivery.pl.impl.domain.models.v4.OrderPrices
import com.norravia.delivery.pl.impl.utils.CheckoutLauncherPL
import com.norravia.loyaltyhub.networking.LoyaltyHubServiceAccessRepository
import com.norravia.loyaltyhub.networking.LoyaltyHubServicePublic
import com.norravia.ui.R
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.NumberFormat
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class DeliveryAdViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val coroutineDispatchers: AppCoroutineDispatchers,
    val numberFormat: NumberFormat,
    private val checkoutLauncherPLFactory: CheckoutLauncherPL.Factory,
    private val userSession: UserSession,
    @Named("CURRENCY_MAP") private val currencyMap: Map<String, String>,
    private val experimentHelper: ExperimentHelper,
    private val flagControl: FlagControl,
    private val loyaltyHubServicePublic: LoyaltyHubServicePublic,
    private val loyaltyHubServiceAccessRepository: LoyaltyHubServiceAccessRepository,
    private val tracker: Tracker,
) : ViewModel() {
    /**
     * Read from the SavedStateHandle key "ad"; checkNotNull throws IllegalStateException during
     * construction if it is absent, so every member can assume a non-null ad.
     */
    val ad: AdData = checkNotNull(savedStateHandle["ad"])

    /**
     * fetchData sets this when any price component has reward discount source "GIVEAWAY"; checkout
     * only attempts loyalty hub whitelisting when it is true.
     */
    var giveawayRewardIsPresent = false

    /**
     * Writable by the screen; checkout copies the value current at send time into the Checkout
     * event.
     */
    var paymentMethod: PaymentMethod = PaymentMethod.MARKETPAY

    /**
     * Starts true so the screen shows loading before the init-launched coroutine gets to run.
     */
    private val _isLoading = MutableStateFlow(true)
    private val _costData = MutableStateFlow<DeliveryCost?>(null)
    private val _error = MutableStateFlow<Error?>(null)
    /**
     * Stays null until fetchFlagControl succeeds; checkout only blocks on true, so null (not
     * fetched or failed) lets checkout continue.
     */
    private val isUpdateRequired = MutableStateFlow<Boolean?>(null)

    /**
     * Buffered so checkout's sends don't wait for a collector until the buffer fills; each event
     * goes to a single receiver.
     */
    val pendingActions = Channel<Event>(Channel.BUFFERED)
    val showServiceFee = MutableStateFlow(false)
    val showServiceFeePrice = MutableStateFlow(false)
    val showServiceFeeDiscountedPrice = MutableStateFlow(false)
    val deliveryAsterisk = MutableStateFlow("")
    val serviceFee = MutableStateFlow<ServiceFee?>(null)
    val showRewardApplied = MutableStateFlow<Boolean>(false)
    private val _donationUkraineComponents = MutableStateFlow<List<OrderPrices.Component>>(emptyList())


    /**
     * Starts the price load as soon as the view model exists, so the screen never has to trigger
     * it.
     */
    init {
        fetchData()
    }

    val isLoading: StateFlow<Boolean>
        get() = _isLoading
    val costData: StateFlow<DeliveryCost?>
        get() = _costData.asStateFlow()
    val error: StateFlow<Error?>
        get() = _error.asStateFlow()
    val donationUkraineComponents: StateFlow<List<OrderPrices.Component>>
        get() = _donationUkraineComponents

    /**
     * GenericError and ObsoleteError only come from fetchData, and OwnAdError only from checkout;
     * isGeneric and isObsolete let callers test one kind without a type check.
     */
    sealed class Error {
        object GenericError : Error()
        object ObsoleteError : Error()
        object OwnAdError : Error()

        val isGeneric: Boolean
            get() = this is GenericError

        val isObsolete: Boolean
            get() = this is ObsoleteError
    }

    sealed class Event {
        object Login : Event()
        object ForceUpdate : Event()

        /**
         * Only built when the loaded cost has a non-null operators list.
         */
        class Checkout(
            val ad: AdData,
            val paymentMethod: PaymentMethod,
            val operators: List<String>,
            val giveawayRewardRecipientWhitelistedForLoyaltyHub: Boolean = false,
        ) : Event()
    }

    /**
     * Runs on the io dispatcher; loading is cleared only after both the price and the flag-control
     * fetches finish, whether the price load succeeded or not.
     */
    private fun fetchData() = viewModelScope.launch(coroutineDispatchers.io) {
        _isLoading.value = true

        runCatching {
            // The immediate await rethrows any exception from getOrderPricePreview, so runCatching
            // catches it and none of the state below is updated.
            val orderPrices = async(SupervisorJob()) { getOrderPricePreview() }.await()
            val deliveryCost = orderPrices.toDeliveryCost(currencyMap)
            // Without this flag the donation list keeps its empty initial value.
            if (experimentHelper.isFeatureFlagEnabled("PSM-394")) {
                handleDonations(orderPrices)
            }
            giveawayRewardIsPresent =
                orderPrices.data.components.any { it.value.rewardDiscountSource == "GIVEAWAY" }
            _costData.value = deliveryCost
            // A null fee price counts as 0, so the fee is only enabled when it is positive.
            val serviceFeeEnabled = (deliveryCost.serviceFeePrice ?: 0) > 0
            // Hidden only when the discounted fee is exactly 0; e.g. price 10 with discounted null
            // or 5 gives true, while discounted 0 gives false.
            showServiceFee.value =
                if (deliveryCost.serviceFeePriceDiscounted != 0) {
                    serviceFeeEnabled
                } else {
                    false
                }

            // The plain price is shown only when no discounted price exists; e.g. price 10 with
            // discounted null gives true, and discounted 5 gives false.
            showServiceFeePrice.value = if (deliveryCost.serviceFeePriceDiscounted != null) {
                false
            } else {
                serviceFeeEnabled
            }
            // True only for a real reduction; e.g. price 10 with discounted 5 gives true,
            // discounted 10 gives false, and a null price compares against 0.
            showServiceFeeDiscountedPrice.value =
                deliveryCost.serviceFeePriceDiscounted != null && deliveryCost.serviceFeePriceDiscounted < (deliveryCost.serviceFeePrice
                    ?: 0)
            deliveryAsterisk.value =
                if (deliveryCost.shipmentCampaignDiscountPresent) "*" else ""
            serviceFee.value = ServiceFee(deliveryCost.serviceFeePrice, deliveryCost.currency)
            showRewardApplied.value = deliveryCost.rewardDiscountIsPresent
        }.onFailure { error ->
            _error.value = if (error.isApiObsoleteError()) {
                // Kept apart from other failures because checkout turns it into a ForceUpdate
                // event instead of proceeding.
                Error.ObsoleteError
            } else {
                Error.GenericError
            }
        }

        // Called after the price attempt regardless of its outcome.
        fetchFlagControl()

        _isLoading.value = false
    }

    /**
     * A failure is dropped silently and isUpdateRequired keeps its previous value.
     */
    private suspend fun fetchFlagControl() = runCatching {
        flagControl.getFeatureFlagControl(PSFeature.Checkout)
    }.onSuccess { data ->
        isUpdateRequired.value = data.upgradeRequired
    }

    /**
     * This function maps orderPrices to pick the donation components that are needed to display the Donations Ukraine component
     */
    private fun filterDonations(
        orderPrices: OrderPrices
    ) = orderPrices.data.components.filter { it.code.kind == OrderPriceKind.DONATION_UA }
    /**
     * Builds a new launcher for this ad on viewModelScope and suspends until its loading result
     * completes.
     */
    private suspend fun getOrderPricePreview(): OrderPrices {
        val checkoutLauncherPL = checkoutLauncherPLFactory.build(ad, viewModelScope)

        return checkoutLauncherPL.loadingResult.await().orderPrices
    }

    private fun handleDonations(orderPricePreview: OrderPrices) {
        _donationUkraineComponents.value = filterDonations(orderPricePreview)
    }

    // region Safety Package
    private val _safeDealPromoBannerUiState = MutableStateFlow(
        SafeDealPromoBannerUiState(
            isCollapsed = false,
            title = R.string.covered_by_safety_package,
            firstBulletPoint = R.string.safety_package_apply_for_refund,
            firstBulletPointBold = R.string.safety_package_apply_for_refund_bold,
            secondBulletPoint = R.string.safety_package_returns_available,
            secondBulletPointBold = R.string.safety_package_returns_available_bold,
            actionButtonTitle = R.string.safety_package_learn_more,
        )
    )

    /**
     * Tracking runs before the toggle, so it sees the state the user clicked on.
     */
    fun onClickSafeDealBanner() {
        trackOnClickSafeDealBanner()

        _safeDealPromoBannerUiState.update { currentState ->
            currentState.copy(isCollapsed = !currentState.isCollapsed)
        }
    }

    fun trackOnClickSafeDealBannerLearnMore() {
        tracker.event("sd_terms_and_conditions_click") {
            safeDealParams()
        }
    }

    /**
     * Collapsed means the click expands the banner, so both click and shown are reported;
     * otherwise only the close click is reported.
     */
    private fun trackOnClickSafeDealBanner() {
        if (_safeDealPromoBannerUiState.value.isCollapsed) {
            tracker.event("safedeal_banner_click") {
                safeDealParams()
            }
            tracker.event("safedeal_banner_shown") {
                safeDealParams()
            }
        } else {
            tracker.event("safedeal_banner_close_click") {
                safeDealParams()
            }
        }
    }

    /**
     * Shared parameters for every safe-deal event: the ad id as a string, the seller id, the page
     * and a sell-with-delivery flag.
     */
    private fun TrackerData.safeDealParams() {
        safeDealStandardParameters(ad.adId.toString(), ad.adUserId)
        touchPointPage("ad_page")
        extraData("sell_with_delivery", true)
    }

    /**
     * Must stay below _safeDealPromoBannerUiState, because properties initialize in declaration
     * order and asStateFlow reads it here.
     */
    val safetyPackageBannerUiState = _safeDealPromoBannerUiState.asStateFlow()

    // endregion

    val userIsSeller = userSession.isUserLoggedIn() && userSession.userId == ad.adUserId

    /**
     * Order of checks: a forced update wins first, then the user's own ad, then a logged-in buyer,
     * and finally login.
     */
    fun checkout() {
        // Checked before the session, so a seller or a logged-out user also gets ForceUpdate.
        if (error.value is Error.ObsoleteError || isUpdateRequired.value == true) {
            viewModelScope.launch {
                pendingActions.send(Event.ForceUpdate)
            }
        } else {
            if (userSession.isUserLoggedIn() && userSession.userId == ad.adUserId) {
                // Reported through the error flow, not as an event, so no navigation happens.
                _error.value = Error.OwnAdError
            } else if (userSession.isUserLoggedIn() && userSession.userId != ad.adUserId) {
                viewModelScope.launch {
                    // Whitelisting is only tried when a giveaway reward exists and the user has no
                    // loyalty hub access yet; with existing access the flag is false.
                    val updatedGiveawayRewardRecipientWhitelistedForLoyaltyHub =
                        if (!giveawayRewardIsPresent) {
                            false
                        } else if (loyaltyHubServiceAccessRepository.getAccessStatus(userSession.userId)) {
                            false
                        } else {
                            tryToWhitelistUser()
                        }
                    // If the price load failed (costData null) or there are no operators, nothing
                    // is sent.
                    costData.value?.let { data ->
                        data.operators?.let {
                            pendingActions.send(
                                Event.Checkout(
                                    ad,
                                    paymentMethod,
                                    it,
                                    updatedGiveawayRewardRecipientWhitelistedForLoyaltyHub
                                )
                            )
                        }
                    }
                }

            } else {
                // A logged-out user is sent to login; checkout has to be called again afterwards.
                viewModelScope.launch {
                    pendingActions.send(Event.Login)
                }
            }
        }
    }

    /**
     * True when whitelistUser returns without throwing; any exception yields false.
     */
    private suspend fun tryToWhitelistUser(): Boolean = runCatching {
        loyaltyHubServicePublic.whitelistUser()
    }.isSuccess

    companion object {
        /**
         * Maps the string resource of each clickable text to the help page it opens; two of the
         * resources share the same page.
         */
        val clickableItems: Map<Int, String> = mapOf(
            Pair(
                R.string.dlv_ad_learn_more,
                "https://help.example/hc/pl/categories/360002373540"
            ),
            Pair(
                R.string.dlv_ad_promo_legal_more,
                "https://help.example/hc/pl/sections/360005332400"
            ),
            Pair(
                R.string.dlv_ad_promo_legal_more_asterisk,
                "https://help.example/hc/pl/sections/360005332400"
            ),
            Pair(
                R.string.loyalty_hub_reward_applied_label_clickable,
                "https://help.example/hc/pl/articles/6552116438940"
            ),
            Pair(
                R.string.sd_safety_package_desc_clickable,
                "https://help.example/hc/pl/articles/360016316399"
            )
        )
    }

}
