package com.norravia.delivery.checkout

/**
 * The ad's costs, formatted for display, once checkout is available for it.
 */
interface FormattedAdCostsUseCase {
    suspend fun assertAvailableThenFetchAndFormatAdCosts(adId: Int): FormattedAdCosts
}
