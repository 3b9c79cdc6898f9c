/*
 * Copies both loyalty payloads into view model state, derives the cap and variant flags from them,
 * then signals completion with an event.
 */
package com.norravia.delivery.pl.impl.ui.buyer.checkout

import androidx.lifecycle.viewModelScope
import com.norravia.loyaltyhub.model.optin.OptInStatusPayloadPublic
import com.norravia.loyaltyhub.model.optin.PointsFromTransactionPayloadPublic
import com.norravia.loyaltyhub.model.optin.VariantIdValue
import kotlinx.coroutines.launch

private fun CheckoutViewModel.setLoyaltyHubInfo(
        pointsFromTransactionToSet: PointsFromTransactionPayloadPublic,
        optInStatusToSet: OptInStatusPayloadPublic
    ) {
        _pointsFromTransaction.value = pointsFromTransactionToSet.data
        _loyaltyHubOptInStatus.value = optInStatusToSet.data
        // True only when the monthly cap is reached and this transaction earns zero points.
        _monthlyTokenCapReachedLoyalty.value =
            _pointsFromTransaction.value.let {
                it.isMonthlyCapReached && it.pointsFromTransaction == 0
            }
        val tokensEarned = _pointsFromTransaction.value.pointsFromTransaction > 0
        // A null status or variant makes every variant flag false; e.g. variant D with 5 points
        // sets only this flag.
        _variantDtokensEarnedLoyalty.value = _loyaltyHubOptInStatus.value?.variant?.id ==
            VariantIdValue.D &&
            tokensEarned
        _variantDtokensNotEarnedLoyalty.value = _loyaltyHubOptInStatus.value?.variant?.id ==
            VariantIdValue.D &&
            !tokensEarned
        _variantEtokensEarnedLoyalty.value = _loyaltyHubOptInStatus.value?.variant?.id ==
            VariantIdValue.E &&
            tokensEarned

        // Launched so this non-suspending function can send; the event may arrive after it
        // returns.
        viewModelScope.launch { _eventsFlow.send("loyalty_hub_info_loaded") }
    }
