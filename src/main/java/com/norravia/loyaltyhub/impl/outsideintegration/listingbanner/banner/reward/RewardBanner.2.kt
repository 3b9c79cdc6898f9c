package com.norravia.loyaltyhub.impl.outsideintegration.listingbanner.banner.reward

/**
 * Days the banner stays hidden after closing.
 */
private const val HIDE_DAYS_PERIOD = 5
/**
 * Key under which the closing is recorded.
 */
private const val LOYALTY_BANNER_ON_SEARCH_SCREEN_CLOSED = "loyalty_banner_on_search_screen_closed"
