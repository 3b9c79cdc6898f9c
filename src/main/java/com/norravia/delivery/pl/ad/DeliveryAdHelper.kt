/*
 * Declares how an ad's delivery widget is built as an optional fragment, with every tracking and
 * click action handed in as a caller callback.
 */
package com.norravia.delivery.pl.ad

import androidx.fragment.app.Fragment
import com.norravia.delivery.checkout.FormattedAdCosts

interface DeliveryAdHelper {
    fun getDeliveryWidget(
        ad: AdData,
        trackCheckoutEvent: (String, Map<String, Any>) -> Unit,
        trackDeliveryEvent: (String, Int?, String?) -> Unit,
        trackEventSdTermsAndConditions:  (campaignName: String, isInternational: Boolean?) -> Unit,
        onDeliveryInfoClick: (FormattedAdCosts) -> Unit,
    ): Fragment?
}
