/*
 * Backs an ad purchase page. onCreate starts three concurrent loads for one ad id in
 * viewModelScope and publishes their results through the state flows the page observes. Costs are
 * polled once a second under a ten-second timeout and end in Success or Failure. Purchase details
 * are retried once a second until one call succeeds, and canBuy is derived from them. Checkout
 * settings are fetched once and fill the landing-page URLs.
 */
package com.norravia.delivery.checkout.adpage.ad

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norravia.delivery.checkout.adpage.ad.data.AdPurchaseDetailsData
import com.norravia.delivery.checkout.adpage.ad.data.AdService
import com.norravia.delivery.checkout.adpage.ad.data.LandingPages
import com.norravia.delivery.checkout.adpage.ad.data.Price

import dagger.hilt.android.lifecycle.HiltViewModel

import java.net.URL
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
internal class AdPageViewModelImpl @Inject constructor(
    private val adService: AdService,
    private val priceFormatter: PriceFormatter,
    @Named("FALLBACK_URL") private val fallbackUrl: URL,
) : ViewModel(), AdPageViewModel {

    companion object {
        /**
         * Milliseconds for withTimeout. With the one-second pause after each failure, cost calls
         * that fail quickly get roughly ten attempts before the state becomes Failure.
         */
        private const val FetchTimeout = 10000L
    }

    /**
     * Goes from Uninitialized to Loading to Success or Failure, and only onCreate writes it.
     */
    override val costsState: MutableStateFlow<CostsState> = MutableStateFlow(CostsState.Uninitialized)

    override val adPurchaseDetails: MutableStateFlow<AdPurchaseDetailsData?> = MutableStateFlow(null)

    /**
     * Starts at fallbackUrl, so unlike the other three URLs it is never null before the settings
     * fetch ends.
     */
    override val helpUrl: MutableStateFlow<URL> = MutableStateFlow(fallbackUrl)

    override val omnibusUrl: MutableStateFlow<URL?> = MutableStateFlow(null)

    override val safeDealUrl: MutableStateFlow<URL?> = MutableStateFlow(null)

    override val campaignUrl: MutableStateFlow<URL?> = MutableStateFlow(null)

    /**
     * filterNotNull skips the initial null, so canBuy stays false until details arrive, then is
     * true only when both active and optIn hold. WhileSubscribed(5000) keeps the upstream running
     * for five seconds after the last collector leaves.
     */
    override val canBuy: StateFlow<Boolean> =
        adPurchaseDetails
            .filterNotNull()
            .map { it.active && it.optIn }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(stopTimeoutMillis = 5000),
                initialValue = false
            )

    private val onCreateWasCalled = AtomicBoolean(false)

    private fun setFallbackUrls() {
        omnibusUrl.value = fallbackUrl
        safeDealUrl.value = fallbackUrl
        campaignUrl.value = fallbackUrl
    }

    private fun setUrls(landingPages: LandingPages) {
        helpUrl.value = landingPages.helpUrl
        omnibusUrl.value = landingPages.omnibusUrl
        safeDealUrl.value = landingPages.safeDealUrl
        campaignUrl.value = landingPages.campaignUrl
    }

    // region interface implementation (AdPageViewModel)
    override fun onCreate(adId: Int) {
        // getAndSet flips the flag and returns the old value in one atomic step, so even
        // concurrent calls let just one through and the others throw IllegalStateException.
        check(!onCreateWasCalled.getAndSet(true)) { "onCreate must not be called twice." }

        viewModelScope.launch {
            // Set before the child coroutines start, so observers see Loading while they run.
            costsState.value = CostsState.Loading

            // load costs in short interval of time and notify the state
            launch {
                val result = runCatching {
                    withTimeout(FetchTimeout) {
                        while (true) {
                            ensureActive()
                            runCatching {
                                adService.getAdCosts(adId).data.costs
                            }.onSuccess {
                                return@withTimeout it
                            }.onFailure {
                                // The inner runCatching also catches cancellation, including the
                                // timeout raised by withTimeout. Rethrowing it ends the loop
                                // instead of retrying.
                                if (it is CancellationException) throw it
                                delay(1000)
                            }
                        }
                        // The loop leaves only through return@withTimeout or an exception, so this
                        // throw never runs.
                        @Suppress("UNREACHABLE_CODE")
                        throw IllegalStateException("while loop has finished - not acceptable")
                    }
                }

                // The outer runCatching turns the timeout exception into a failed result, which
                // gives Failure instead of cancelling this coroutine.
                if (result.isSuccess) {
                    costsState.value = CostsState.Success(result.getOrThrow())
                } else {
                    costsState.value = CostsState.Failure
                }
            }

            // This loop has no timeout. It retries every second until one call succeeds or the
            // scope is cancelled, and return@launch ends only this child.
            launch {
                while (true) {
                    ensureActive()
                    runCatching {
                        adService.getAdPurchaseDetails(adId).data
                    }.onSuccess {
                        adPurchaseDetails.value = it
                        return@launch
                    }.onFailure {
                        if (it is CancellationException) throw it
                        delay(1000)
                    }
                }
            }

            // The checkout settings are fetched once, with no retry. On failure, helpUrl keeps its
            // initial fallbackUrl and the other three URLs go from null to fallbackUrl.
            launch {
                val result = runCatching { adService.getCheckoutSettings().data.landingPages }
                if (result.isSuccess) setUrls(result.getOrThrow())
                else setFallbackUrls()
            }
        }
    }

    /**
     * Delegates to the injected PriceFormatter.
     */
    override fun formatPrice(price: Price): String =
        priceFormatter.format(price)
}
