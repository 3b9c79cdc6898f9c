/*
 * Names the tracking events as string constants. Both enums implement the one interface, so a
 * caller can take any TrackingEventType and read its eventName. Page holds page-view events and
 * Click holds interaction events; only eventName, never the enum constant name, carries the value.
 */
package com.norravia.loyaltyhub.impl.tracking

interface TrackingEventType {
    val eventName: String

    /**
     * Page-view events, one per screen or confirmation step of the rewards flow, plus the search
     * listing.
     */
    enum class Page(override val eventName: String) : TrackingEventType {
        /**
         * The constant name and the reported name differ here: SEARCH_PAGE reports as listing.
         */
        SEARCH_PAGE("listing"),
        REWARDS_JOIN("rewards_join"),
        REWARDS_HOME_PAGE("rewards_home_page"),
        REWARDS_REDEEM_CONFIRMATION("rewards_redeem_confirmation"),
        REWARDS_REDEEM_CONFIRMATION_SUCCESS("rewards_redeem_confirmation_success"),
        REWARDS_QUIT_CONFIRMATION("rewards_quit_confirmation"),
        REWARDS_QUIT_SUCCESS("rewards_quit_success"),
        REWARDS_POINTS_HISTORY_PAGE("rewards_points_history_page"),
        REWARDS_CHALLENGE_SHOW_ALL_PAGE("rewards_challenge_show_all_page")
    }

    /**
     * Interaction events such as taps, closes and cancels on the join, redeem, quit and challenge
     * screens, plus the listing banner.
     */
    enum class Click(override val eventName: String) : TrackingEventType {
        SERVICE_FEE_INFO_CLICK("service_fee_info_click"),
        REWARDS_JOIN_CLICK("rewards_join_click"),
        REWARDS_JOIN_T_AND_C("rewards_join_t_and_c"),
        REWARDS_REDEEM("rewards_redeem"),
        REWARDS_REDEEM_CONFIRMATION_CLICK("rewards_redeem_confirmation_click"),
        REWARDS_REDEEM_CONFIRMATION_CLOSE("rewards_redeem_confirmation_close"),
        REWARDS_REDEEM_CONFIRMATION_CANCEL("rewards_redeem_confirmation_cancel"),
        REWARDS_QUIT("rewards_quit"),
        REWARDS_QUIT_CONFIRMATION_CLICK("rewards_quit_confirmation_click"),
        REWARDS_QUIT_CONFIRMATION_CLOSE("rewards_quit_confirmation_close"),
        REWARDS_QUIT_CONFIRMATION_CANCEL("rewards_quit_confirmation_cancel"),
        REWARDS_CHALLENGE("rewards_challenge"),
        REWARDS_CHALLENGE_CLICK("rewards_challenge_click"),
        REWARDS_CHALLENGE_INFO("rewards_challenge_info"),
        REWARDS_CHALLENGE_CTA("rewards_challenge_cta"),
        REWARDS_CHALLENGE_SEE_MORE("rewards_challenge_see_more"),
        REWARDS_JOIN_SUCCESS("rewards_join_success"),
        /**
         * Banner events use a listing_page_banner prefix instead of the rewards prefix, so
         * BANNER_SHOWN reports as listing_page_banner_viewed.
         */
        BANNER_SHOWN("listing_page_banner_viewed"),
        BANNER_CTA("listing_page_banner_cta_clicked"),
        BANNER_CLOSED("listing_page_banner_close")
    }
}
