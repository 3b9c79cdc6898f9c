/*
 * Holds the string tags the shop screen sets through Modifier.testTag so UI tests can find its
 * nodes. Every value shares the shop_screen_ prefix.
 */
package com.norravia.listing.shops.ui

object ShopScreenTestTags {

    const val GENERIC_ERROR = "shop_screen_genericError"
    /**
     * Set instead of GENERIC_ERROR only when the mapped error is an OlxErrorNetwork.
     */
    const val NETWORK_ERROR = "shop_screen_networkError"
    const val LOADING = "shop_screen_loading"
    const val OBSERVED_ICON = "shop_screen_observedIcon"
    const val UNOBSERVED_ICON = "shop_screen_unobservedIcon"
    const val OBSERVE = "shop_screen_observe"
    const val APP_BAR_TITLE = "shop_screen_appBarTitle"
    const val SHARE = "shop_screen_share"
    const val MAIN_LIST = "shop_screen_mainList"
    const val CALL_BUTTON = "shop_screen_callButton"
    const val LOGO = "shop_screen_logo"
    const val SHOP_NAME = "shop_screen_shopName"
    const val RATING = "shop_screen_rating"
    const val BADGES = "shop_screen_badges"
    const val BANNER = "shop_screen_banner"
    const val TABS = "shop_screen_tabs"
}
