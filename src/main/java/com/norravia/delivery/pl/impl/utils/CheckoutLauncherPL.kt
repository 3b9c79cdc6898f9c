/*
 * Prepares checkout for one ad. On construction it starts loading the order price preview in the
 * caller's scope, then the loyalty whitelist status, and exposes that work as the readiness job.
 * Callers wait on isReady before calling buildIntent, which refuses to run until loading has
 * succeeded. The nested Factory supplies the API and the use case, and converts a full Ad into
 * AdData first.
 */
package com.norravia.delivery.pl.impl.utils

import android.content.Context
import android.content.Intent
import com.norravia.actions.Actions
import com.norravia.common.data.openapi.Ad
import com.norravia.delivery.checkout.CheckoutLauncher
import com.norravia.delivery.pl.ad.AdData
import com.norravia.delivery.pl.impl.data.remote.DeliveryApi
import com.norravia.delivery.pl.impl.domain.models.v4.OrderPrices
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import pl.velvolin.app.ad.fragment.toAdData

/**
 * CheckoutLauncher implementation built for PL market
 */
class CheckoutLauncherPL(
    private val ad: AdData,
    scope: CoroutineScope,
    private val api: DeliveryApi,
    private val whitelistUserInLoyaltyHubUseCase: WhitelistUserInLoyaltyHubUseCase
) : CheckoutLauncher {

    /**
     * Holds both outputs of load, where whitelistedForReward is computed by the use case from the
     * fetched prices.
     */
    data class LoadingResult(
        val orderPrices: OrderPrices, val whitelistedForReward: Boolean
    )

    // let's execute request right now so by the time someone asks for status it will have loaded
    // data already
    internal val loadingResult = scope.async { load() }

    private suspend fun getOrderPricePreview(): OrderPrices {
        // A null offerId throws IllegalStateException here, which makes loadingResult complete
        // exceptionally and so makes buildIntent fail its check.
        val offerId = checkNotNull(ad.offerId) {
            "offer id should not be null"
        }
        return api.getOrderPricePreview(
            offerId = offerId,
            itemPrice = ad.priceInCents,
            adCreatedAt = ad.adCreatedAt,
        )
    }

    private suspend fun load(): LoadingResult {
        val orderPrices = getOrderPricePreview()
        // This runs after the price call because the whitelist check takes the fetched prices as
        // its input.
        val whitelisted = whitelistUserInLoyaltyHubUseCase.getIsWhitelistedOrAttemptWhitelist(orderPrices)
        return LoadingResult(orderPrices = orderPrices, whitelistedForReward = whitelisted)
    }

    override fun buildIntent(context: Context): Intent {
        // A job that failed also counts as cancelled, so this check passes only after a successful
        // load. The intent itself uses only the ad id and none of the loaded results.
        check(isReady().isCompleted && !isReady().isCancelled) {
            "buildIntent() must not be called before isReady completes or when it completes exceptionally"
        }

        return Actions.deliveryBuyerCheckout(context, ad.adId)
    }

    override fun isReady(): Job {
        return loadingResult
    }

    class Factory @Inject constructor(
        @ApplicationContext private val context: Context,
        private val api: DeliveryApi,
        private val whitelistUserInLoyaltyHubUseCase: WhitelistUserInLoyaltyHubUseCase
    ) : CheckoutLauncher.Factory {

        override fun build(ad: Ad, scope: CoroutineScope): CheckoutLauncherPL {
            // Converts the Ad using the application context, then delegates to the AdData
            // overload.
            return build(ad.toAdData(context), scope)
        }

        fun build(ad: AdData, scope: CoroutineScope): CheckoutLauncherPL {
            return CheckoutLauncherPL(ad, scope, api, whitelistUserInLoyaltyHubUseCase)
        }
    }
}
