/*
 * Suspends to fetch the points payload for a transaction priced at baseAd's price, wrapped as
 * PriceOfOrderInCents.
 */
package com.norravia.delivery.pl.impl.ui.buyer.checkout

import com.norravia.loyaltyhub.model.optin.PointsFromTransactionPayloadPublic
import com.norravia.loyaltyhub.model.optin.PriceOfOrderInCents

private suspend fun CheckoutViewModel.fetchPointsFromTransaction():
    PointsFromTransactionPayloadPublic {
    return loyaltyHubServicePublic.getPointsFromTransaction(PriceOfOrderInCents(baseAd.priceInCents))
}
