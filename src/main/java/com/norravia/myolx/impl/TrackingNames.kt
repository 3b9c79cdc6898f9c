/*
 * Collects the page, event and touch-point strings used as tracking names for the My OLX screens,
 * held as constants so every caller uses one spelling.
 */
package com.norravia.myolx.impl

object TrackingNames {
    /**
     * Page names; more PAGE_ constants appear further down among the events.
     */
    const val PAGE_MY_OLX = "my_olx"
    const val PAGE_MY_REWARDS_CLICK = "my_rewards_click"

    /**
     * Event names. Only the value is the tracking name, and several values differ from their
     * constant names, so constants can be renamed but values must stay as they are.
     */
    const val EVENT_MY_OLX_EDIT_PROFILE_CLICK = "my_olx_profile_click"
    const val EVENT_MY_OLX_INVOICES_CLICK = "my_olx_invoices_click"
    const val EVENT_MY_OLX_PAYMENTS_HISTORY_CLICK = "my_olx_payments_history_click"
    const val EVENT_MY_OLX_WALLET_CLICK = "my_olx_wallet_click"
    const val EVENT_MY_MESSAGES_CLICK = "my_messages_click"
    const val EVENT_MY_OLX_ACTIVE_CLICK = "my_olx_active_click"
    const val EVENT_MY_OLX_UNPAID_CLICK = "my_olx_unpaid_click"
    /**
     * The value says awaiting where the constant says waiting.
     */
    const val EVENT_MY_OLX_WAITING_CLICK = "my_olx_awaiting_click"
    const val EVENT_MY_OLX_MODERATED_CLICK = "my_olx_moderated_click"
    const val EVENT_MY_OLX_ARCHIVED_CLICK = "my_olx_archived_click"
    const val EVENT_MYACCOUNT_PACKAGES_CLICK = "myaccount_packages_click"
    const val EVENT_FUNDS_EXPLANATION_CLICK = "funds_explanation"
    const val EVENT_DELIVERY_SHIPMENT_MANAGEMENT_CLICK = "delivery_shipment_management_click"
    const val EVENT_POSTING_FORM_CLICK = "posting_form_click"
    /**
     * These four ratings values start with ratings_ or my_olx_, not with the words in the constant
     * names.
     */
    const val EVENT_MY_OLX_PENDING_RATINGS_CLICK = "ratings_requests_click"
    const val EVENT_MY_OLX_RECEIVED_RATINGS_CLICK = "ratings_received_click"
    const val EVENT_MY_OLX_PLACED_RATINGS_CLICK = "ratings_provided_click"
    const val EVENT_MY_OLX_OLD_RATINGS_CLICK = "my_olx_ratings_click"
    /**
     * The value uses a jobs_amp prefix rather than employer.
     */
    const val EVENT_EMPLOYER_TAB = "jobs_amp_tab"
    const val EVENT_MY_OLX_JOBS_DASHBOARD_CLICKED = "jobs_dashboard_click"
    const val EVENT_MY_OLX_JOBS_APPLICATIONS_CLICKED = "jobs_applications_click"
    const val EVENT_MY_OLX_JOBS_CANDIDATE_PROFILE_CLICKED = "jobs_cp_click"
    const val EVENT_MY_OLX_JOBS_PREFERENCES_CLICKED = "jobs_preferences_click"
    const val EVENT_EMPLOYER_PANEL_OFFERS_CLICK = "amp_offers_click"
    const val EVENT_MY_MESSAGES_FILTER_VALID = "my_messages_filter_valid"
    const val EVENT_TERMS_AND_CONDITIONS = "terms_and_conditions"
    const val EVENT_PRIVACY_POLICY = "privacy_policy"
    const val EVENT_COOKIE_SETTINGS = "cookie_settings"
    const val EVENT_COOKIE_POLICY = "cookie_policy"
    const val EVENT_HELP_CENTER = "help_center"
    const val EVENT_LOGOUT = "logout"
    const val EVENT_BUYPACKAGE_STEP1 = "buypackage_step1"
    /**
     * Page names placed after the event constants.
     */
    const val PAGE_MY_ADS_UNPAID_VISIBLE = "my_ads_unpaid_visible"
    const val PAGE_MY_OLX_MENU = "my_olx_menu"
    /**
     * The TOUCH_POINT_BUTTON_ constants below share this prefix in name only; none of their values
     * starts with touch_point_button.
     */
    const val TOUCH_POINT_BUTTON = "touch_point_button"
    const val TOUCH_POINT_BUTTON_CORNER = "corner"
    const val TOUCH_POINT_BUTTON_BUYPACKAGE_TOP = "buypackage_top"
    const val TOUCH_POINT_BUTTON_MY_MESSAGES_MENU = "my_messages_menu"
    const val TOUCH_POINT_BUTTON_MY_MESSAGES_MENU_ARCHIVED = "my_messages_menu_archived"
    const val TOUCH_POINT_BUTTON_POSTING = "my_olx_posting"
    const val TOUCH_POINT_BUTTON_ACCOUNTS_TAB = "account_tabs"
}
