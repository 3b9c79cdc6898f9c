/*
 * Loads the state of the ad checkout page once per view model and publishes it through state
 * flows. The checkout flag is fetched first. Only when it reports checkout as enabled do two
 * parallel coroutines run: one loads purchase details and then, for an active opted-in ad, the
 * costs; the other loads the landing-page links. Failures are not rethrown but become null,
 * CostsState.Failure or the injected fallback URL.
 */
package com.norravia.delivery.checkout.adpage.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.delivery.checkout.adpage.data.AdPurchaseDetailsData
import com.norravia.delivery.checkout.adpage.data.AdService
import com.norravia.delivery.checkout.adpage.data.LandingPages
import com.norravia.delivery.flagcontrol.FlagControl
import com.norravia.delivery.flagcontrol.PSFeature
import com.norravia.delivery.sectionflow.data.Price
import com.norravia.delivery.sectionflow.domain.PriceFormatterImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.URL
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AdPageViewModelImpl @Inject constructor(
    private val adService: AdService,
    private val priceFormatter: PriceFormatterImpl,
    private val flagControl: FlagControl,
    @Named("FALLBACK_URL") private val fallbackUrl: URL,
    private val adCostsUseCase: AdCostsUseCase
) : ViewModel(), AdPageViewModel {
    /**
     * Set by the first onCreate call so later calls don't start a second load.
     */
    private val onCreateWasCalled = AtomicBoolean(false)

    /**
     * Only fetchAdCosts replaces Loading with a final state. If checkout is disabled, the flag
     * check fails or the ad isn't active and opted in, this stays Loading.
     */
    override val costsState = MutableStateFlow<CostsState>(CostsState.Uninitialized)
    override val adPurchaseDetails = MutableStateFlow<AdPurchaseDetailsData?>(null)
    /**
     * Starts at the fallback URL. setFallbackUrls leaves it untouched, so it keeps this value when
     * loading links fails.
     */
    override val helpUrl = MutableStateFlow(fallbackUrl)

    override val omnibusUrl = MutableStateFlow<URL?>(null)
    override val campaignUrl = MutableStateFlow<URL?>(null)
    override val rewardUrl = MutableStateFlow<URL?>(null)
    override val isUpdateRequired = MutableStateFlow<Boolean?>(null)
    override val isCheckoutEnabled = MutableStateFlow<Boolean?>(null)

    override fun formatPrice(price: Price): String {
        return priceFormatter.format(price, 2, 2)
    }

    override fun onCreate(adId: Int) {
        // getAndSet returns the previous value atomically, so only one caller ever sees false and
        // proceeds.
        if (onCreateWasCalled.getAndSet(true)) return

        fetchData(adId = adId)
    }

    private fun fetchData(adId: Int) = viewModelScope.launch {
        costsState.value = CostsState.Loading
        launch {
            // This call suspends until it finishes, so isCheckoutEnabled is already set when the
            // check below reads it.
            fetchFlagControl()
            // Purchase details, costs and links are only loaded when checkout is enabled
            if (isCheckoutEnabled.value == true) {
                launch {
                    fetchAdPurchaseDetails(adId)
                    // Runs after the details load so getActiveAndOptIn reads the new value. If
                    // loading the details failed, they are null and the costs are skipped.
                    if (getActiveAndOptIn()) fetchAdCosts(adId)
                }

                launch {
                    fetchLinks()
                }
            }
        }
    }

    private suspend fun fetchAdCosts(adId: Int) {
        // Any exception from the use case becomes Failure instead of reaching the coroutine.
        costsState.value =
            runCatching { adCostsUseCase.fetchAdCosts(adId) }
                .fold(
                    onSuccess = { CostsState.Success(costs = it) },
                    onFailure = { CostsState.Failure }
                )
    }

    private suspend fun fetchAdPurchaseDetails(adId: Int) {
        adPurchaseDetails.value = runCatching {
            adService.getAdPurchaseDetails(adId = adId).data
        }.getOrNull()
    }

    private suspend fun fetchFlagControl() {
        val result = runCatching {
            flagControl.getFeatureFlagControl(PSFeature.Checkout)
        }
        result.onSuccess { ctrl ->
            isUpdateRequired.value = ctrl.upgradeRequired
            isCheckoutEnabled.value = ctrl.isEnabled
        }

        // On failure only checkout is forced off. isUpdateRequired stays null.
        if (result.isFailure) {
            isCheckoutEnabled.value = false
        }
    }

    private suspend fun fetchLinks() {
        runCatching {
            adService.getCheckoutSettings().data.landingPages
        }.onSuccess { landingPages ->
            setUrls(landingPages = landingPages)
        }.onFailure {
            setFallbackUrls()
        }
    }

    /**
     * Null details count as not active, so no costs are fetched.
     */
    private fun getActiveAndOptIn(): Boolean = adPurchaseDetails.value?.activeAndOptIn == true

    private fun setFallbackUrls() {
        omnibusUrl.value = fallbackUrl
        campaignUrl.value = fallbackUrl
        rewardUrl.value = fallbackUrl
    }

    private fun setUrls(landingPages: LandingPages) {
        helpUrl.value = landingPages.helpUrl
        omnibusUrl.value = landingPages.omnibusUrl
        campaignUrl.value = landingPages.campaignUrl
        rewardUrl.value = landingPages.rewardUrl
    }
}
