package com.norravia.delivery.checkout

/**
 * Whether the ad can be bought with checkout now.
 */
interface IsAdCheckoutCurrentlyAvailableUseCase {
    suspend operator fun invoke(adId: Int): Boolean
}
