/*
 * Suspends until the view model's loyalty service returns the opt-in status payload.
 */
package com.norravia.delivery.pl.impl.ui.buyer.checkout

import com.norravia.loyaltyhub.model.optin.OptInStatusPayloadPublic

private suspend fun CheckoutViewModel.fetchOptInStatus(): OptInStatusPayloadPublic {
    return loyaltyHubServicePublic.getOptInStatus()
}
