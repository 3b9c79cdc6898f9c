/*
 * Holds the page and event name strings used when tracking job-ad screens, grouped by comment into
 * ad page, applications, apply-success and closed-ad sections. Each constant is a compile-time
 * string, so it is inlined at every use site.
 */
package com.syletia.jobs.ad.impl.names

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
object JobAdTrackingNames {

    //Pages
    const val PAGE_AD_PAGE = "ad_page"
    /**
     * Named as an event although it sits under the page group; only the string matters to
     * receivers.
     */
    const val EVENT_REPLY_CHAT_SENT = "reply_chat_sent"
    const val PAGE_JOBS_APPLY_SUCCESS = "jobs_apply_success"

    const val EVENT_EMU = "emu"
    const val EVENT_MAP_CLICK = "map_click"
    const val EVENT_SELLER_PROFILE = "seller_profile_click"

    const val EVENT_AD_CLICK = "ad_click"
    const val EVENT_CP_CLICK = "jobs_click"
    const val EVENT_REPLY_CHAT_CLICK = "reply_chat_click"
    const val EVENT_SHARE_AD_BUTTON = "share_ad_button"
    const val EVENT_RELATED_AD_CLICK = "related_ad_click"
    const val EVENT_FAVOURITE_AD_CLICK = "favourite_ad_click"
    const val EVENT_AD_RECOMMENDATIONS_VIEWED = "ad_recommendations_viewed"

    // Jobs applications
    const val EVENT_TAB_APPLICATIONS_CLICKED = "jobs_applications_click"
    /**
     * Has the same string as EVENT_TAB_APPLICATIONS_CLICKED, so events sent under either constant
     * arrive with an identical name and cannot be told apart by name.
     */
    const val EVENT_MY_OLX_JOBS_APPLICATIONS_CLICKED = "jobs_applications_click"
    const val EVENT_CONTACT_VIA_PARTNER = "contact_via_partner"
    const val EVENT_VERIFIED_EMPLOYER_DISPLAYED = "verified_employer_badge_displayed"
    const val EVENT_ADVERT_SHOW = "advert_show"
    /**
     * The string carries no count, so any threshold implied by the constant name lives with its
     * callers.
     */
    const val EVENT_JOBS_LESS_THAN_FIVE_APPLIES = "number_of_job_applicants_displayed"
    const val EVENT_JOBS_LAST_APPLICATIONS_LOADED = "last_application_date_card"

    //apply success page
    const val EVENT_APPLY_SUCCESS_LISTING_CLICK =  "continue_search_click"

    //closed AD page
    const val PAGE_CLOSED_AD_PAGE = "closed_ad_page"
}
