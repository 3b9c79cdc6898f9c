/*
 * Fetches the listing again, then recomputes eligibility after that suspend call returns.
 */
package com.norravia.delivery.optin

public suspend fun DeliveryOptInViewModel.retryFetchListing(isDeliveryTurnedOn: Boolean) {
    fetchListing(isDeliveryTurnedOn)
    updateEligible()
}
