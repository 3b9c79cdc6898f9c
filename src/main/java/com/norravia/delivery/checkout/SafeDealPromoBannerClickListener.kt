package com.norravia.delivery.checkout

/**
 * The host's handlers for the safe deal promo banner under the buy button.
 */
interface SafeDealPromoBannerClickListener {
    fun onClickBanner()
    fun onClickLearnMore()
}
