/*
 * Supplies the delivery module's post-monetization redirect: createIntent builds the offer intent
 * through ErrorIntents, and shouldRedirect asks the delivery API whether the ad is eligible.
 */
package com.norravia.delivery.pl.impl

import android.content.Context
import android.content.Intent
import app.shared.delivery.monetization.PostMonetizationRedirection
import app.shared.navigation.ErrorIntents
import com.norravia.delivery.pl.impl.data.remote.DeliveryApi

internal class DeliveryPostMonetizationRedirection(
	private val api: DeliveryApi,
) : PostMonetizationRedirection {

	override fun createIntent(context: Context, adId: String, sellerConditionsEnabled: Boolean): Intent =
		ErrorIntents.createOfferIntent(context, adId, sellerConditionsEnabled)

	override suspend fun shouldRedirect(adId: String): Boolean =
		runCatching {
			api.getOfferDeliveryEligibility(adId, "", "")
		}.map { it.isEligible }.getOrDefault(false)
}
