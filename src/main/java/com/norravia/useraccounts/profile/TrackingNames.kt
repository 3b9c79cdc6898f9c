/*
 * Holds the string names under which profile, notification-settings and account-settings screens
 * and actions are reported to tracking. Every member is a const val, so its value is inlined into
 * each caller at compile time, and a change reaches a caller only when that caller is recompiled.
 * Most members are complete names, while the four suffix members carry no name on their own and
 * are shaped for appending to a base name.
 */
package com.norravia.useraccounts.profile

public object TrackingNames {
    /**
     * The value of this page name is also the leading part of every EVENT_MY_OLX_PROFILE_ value
     * below.
     */
    public const val PAGE_MY_OLX_PROFILE: String = "my_olx_profile"

    /**
     * Page-view name for the notification centre; each notification click value below extends this
     * value with a topic.
     */
    public const val EVENT_NOTIFICATIONS_CENTER_PV = "my_olx_settings_notifications"

    public const val EVENT_NOTIFICATIONS_PRICE_DROP_CLICK = "my_olx_settings_notifications_price_drop"

    public const val EVENT_NOTIFICATIONS_DISCOUNTS_CLICK = "my_olx_settings_notifications_discounts"

    public const val EVENT_NOTIFICATIONS_NEW_ADS_CLICK = "my_olx_settings_notifications_new_ads"

    public const val EVENT_NOTIFICATIONS_REPLIES_CLICK = "my_olx_settings_notifications_replies"

    public const val EVENT_NOTIFICATIONS_TIPS_CLICK = "my_olx_settings_notifications_tips"

    /**
     * Suffixes begin with an underscore so they join cleanly: EVENT_NOTIFICATIONS_PRICE_DROP_CLICK
     * + EVENT_NOTIFICATIONS_EMAIL_SUFFIX + EVENT_NOTIFICATIONS_ON_SUFFIX ends in
     * price_drop_email_on.
     */
    public const val EVENT_NOTIFICATIONS_EMAIL_SUFFIX = "_email"

    public const val EVENT_NOTIFICATIONS_APP_SUFFIX = "_app"

    public const val EVENT_NOTIFICATIONS_ON_SUFFIX = "_on"

    public const val EVENT_NOTIFICATIONS_OFF_SUFFIX = "_off"

    /**
     * The on and off variants are separate full constants rather than a base plus suffix, so each
     * toggle state has its own complete name.
     */
    public const val EVENT_MY_OLX_PROFILE_BASIC_ALLOW_USERS_TO_SEE_MY_PROFILE_ON = "my_olx_profile_basic_information_view_profile_on"

    public const val EVENT_MY_OLX_PROFILE_BASIC_ALLOW_USERS_TO_SEE_MY_PROFILE_OFF = "my_olx_profile_basic_information_view_profile_off"

    public const val EVENT_MY_OLX_PROFILE_LEARN_MORE_ABOUT_ACCOUNTS_CLICK = "my_olx_profile_business_account_info_click"

    public const val EVENT_MY_OLX_PROFILE_SEE_HOW_OTHERS_SEE_CLICK = "my_olx_profile_how_others_see"

    public const val EVENT_MY_OLX_PROFILE_BASIC_INFO_TOOLTIP_CLICK = "my_olx_profile_basic_information_tooltip"

    public const val EVENT_MY_OLX_PROFILE_PRIVATE_ACCOUNT_TOOLTIP_CLICK = "my_olx_profile_private_account_tooltip"

    public const val EVENT_MY_OLX_PROFILE_BUSINESS_ACCOUNT_TOOLTIP_CLICK = "my_olx_profile_business_account_tooltip"

    public const val EVENT_MY_OLX_PROFILE_CHANGE_TO_BUSINESS_ACCOUNT_CLICK = "my_olx_profile_private_account_change_to_business"

    /**
     * Business constants use company_details or contact_details in their values rather than
     * business, so search by value when matching reports to code.
     */
    public const val EVENT_MY_OLX_PROFILE_BUSINESS_EDIT_CLICK = "my_olx_profile_company_details_change"

    public const val EVENT_MY_OLX_PROFILE_BUSINESS_UPDATE_DATA_CLICK = "my_olx_profile_company_details_updated"

    public const val EVENT_MY_OLX_PROFILE_BUSINESS_UPDATE_MISMATCH_DATA_CLICK = "my_olx_profile_company_details_mismatch"

    public const val EVENT_MY_OLX_PROFILE_BUSINESS_DETAILS_TOOLTIP_CLICK = "my_olx_profile_company_details_tooltip"

    public const val EVENT_MY_OLX_PROFILE_BUSINESS_CONTACT_EDIT_CLICK = "my_olx_profile_contact_details_change"

    public const val EVENT_MY_OLX_PROFILE_BUSINESS_CONTACT_DETAILS_TOOLTIP_CLICK = "my_olx_profile_contact_details_tooltip"

    public const val EVENT_MY_OLX_PROFILE_BUSINESS_SAVE_CLICK = "my_olx_profile_company_details_save"

    public const val EVENT_MY_OLX_PROFILE_BUSINESS_EDIT_TIN_CLICK = "my_olx_profile_company_details_tin_edit"

    /**
     * Unlike the edit constant, this value ends in company_details_confirm with no tin segment.
     */
    public const val EVENT_MY_OLX_PROFILE_BUSINESS_CONFIRM_TIN_CLICK = "my_olx_profile_company_details_confirm"

    public const val EVENT_MY_OLX_PROFILE_BUSINESS_CONTACT_SAVE_CLICK = "my_olx_profile_contact_details_save"

    public const val EVENT_MY_OLX_PROFILE_BASIC_EDIT_CLICK = "my_olx_profile_basic_information_change"

    public const val EVENT_MY_OLX_PROFILE_BASIC_SAVE_CLICK = "my_olx_profile_basic_information_save"

    /**
     * Account settings page name for tracking
     */
    public const val PAGE_MY_OLX_SETTINGS: String = "my_olx_settings"

    /**
     * The two edit-profile events below use this page value as their prefix, adding name or save.
     */
    public const val PAGE_EDIT_PROFILE: String = "my_olx_settings_edit_profile"

    public const val PAGE_SETTINGS_EMAIL_CHANGE: String = "my_olx_settings_email"

    public const val PAGE_SETTINGS_PASSWORD_CHANGE: String = "my_olx_settings_password"

    /**
     * These settings_ values and the bare change_ ones below lack the page prefix the other names
     * carry, and each action has both a settings_-prefixed and an unprefixed name.
     */
    public const val EVENT_CHANGE_EMAIL_SETTINGS = "settings_change_email_click"

    public const val EVENT_CHANGE_EMAIL_CLICK = "change_email_click"

    public const val EVENT_PASSWORD_CHANGE_SETTINGS = "settings_change_password_click"

    public const val EVENT_PASSWORD_CHANGE_CLICK = "change_password_click"

    /**
     * tracking event to display when edit profile name view is rendered
     */
    public const val EVENT_MY_OLX_SETTINGS_EDIT_PROFILE_NAME_CLICK = "my_olx_settings_edit_profile_name"

    /**
     * tracking event to display when editing profile name and Save button is clicked
     */
    public const val EVENT_MY_OLX_SETTINGS_EDIT_PROFILE_SAVE_CLICK = "my_olx_settings_edit_profile_save"

    /**
     * My OLX tracking event for delete account button click
     */
    public const val EVENT_MY_OLX_SETTINGS_DELETE = "my_olx_settings_delete"

    /**
     * A short value with no page prefix, distinct from PAGE_MY_OLX_SETTINGS.
     */
    public const val TOUCH_POINT_BUTTON_SETTINGS = "settings"

    /**
     * tracking event for CV redirect from My OLX settings page
     */
    public const val EVENT_MY_OLX_CV_REDIRECT: String = "cp_redirect_from_settings"
}
