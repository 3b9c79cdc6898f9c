/*
 * Turns candidate-profile user actions into analytics calls on the injected Tracker. Each method
 * picks an event or page name from a flag, an Activity result code, a completeness percentage or a
 * tab position. Most methods send one plain event or pageview. The others attach an Ad and
 * touch-point fields inside the tracker's builder block. Two private helpers derive the
 * completeness label and basic-data status that those ad-bearing and apply-form methods share.
 */
package com.syletia.candidateprofile.utils

import android.app.Activity
import com.norravia.common.data.openapi.Ad
import com.syletia.candidateprofile.CandidateProfileRecommendationsQuery.Recommendation
import com.syletia.candidateprofile.fragment.ProfilePageFragment
import com.syletia.candidateprofile.profile.ui.CandidateProfileAdapter
import common.analytics.tracking.event.addAd
import common.analytics.tracking.tracker.Tracker

/**
 * Holds no state of its own beyond the Tracker given at construction, and every public method
 * forwards to it.
 */
class CandidateProfileTracker(private val tracker: Tracker) {

    fun trackAddPreferences(isMore: Boolean) =
        tracker.trackEvent(
            if (isMore) {
                "jobs_add_more_preferences"
            } else {
                "jobs_add_preferences"
            }
        )

    /**
     * The add/edit pairs in this class share one pattern: true sends the jobs_edit_ name and false
     * sends the jobs_add_ name.
     */
    fun trackBasicInfoEdit(isEdit: Boolean) =
        tracker.trackEvent(
            if (isEdit) {
                "jobs_edit_basic_info"
            } else {
                "jobs_add_basic_info"
            }
        )

    /**
     * ad_reason is the source prefixed with cp|, so source "list" gives "cp|list", while iid
     * carries the ad id unchanged.
     */
    fun trackAdClick(adId: String, source: String) =
        tracker.eventWithParamArray(
            "ad_click",
            arrayOf("iid" to adId, "ad_reason" to "cp|$source"),
            "cp"
        )

    fun trackOther(isEdit: Boolean) =
        tracker.trackEvent(
            if (isEdit) {
                "jobs_edit_other"
            } else {
                "jobs_add_other"
            }
        )

    /**
     * The choice keys on an Activity result rather than a flag. Only RESULT_OK yields the add
     * event, and any other code, including RESULT_CANCELED, yields jobs_edit_education.
     * trackExperience and trackLanguage use the same mapping.
     */
    fun trackEducation(resultCode: Int) {
        tracker.trackEvent(
            if (resultCode == Activity.RESULT_OK) {
                "jobs_add_education"
            } else {
                "jobs_edit_education"
            }
        )
    }

    fun trackPreferredLocation(isEdit: Boolean) =
        tracker.trackEvent(
            if (isEdit) {
                "jobs_edit_preferred_location"
            } else {
                "jobs_add_preferred_location"
            }
        )

    fun trackExperience(resultCode: Int) {
        tracker.trackEvent(
            if (resultCode == Activity.RESULT_OK) {
                "jobs_add_experience"
            } else {
                "jobs_edit_experience"
            }
        )
    }

    fun trackLanguage(resultCode: Int) {
        tracker.trackEvent(
            if (resultCode == Activity.RESULT_OK) {
                "jobs_add_language"
            } else {
                "jobs_edit_language"
            }
        )
    }

    fun trackInterests(isEdit: Boolean) {
        tracker.trackEvent(
            if (isEdit) {
                "jobs_edit_interests"
            } else {
                "jobs_add_interests"
            }
        )
    }

    fun trackPreferredPosition(isEdit: Boolean) =
        tracker.trackEvent(
            if (isEdit) {
                "jobs_edit_preferred_position"
            } else {
                "jobs_add_preferred_position"
            }
        )

    fun trackPreferredSalary(isEdit: Boolean) =
        tracker.trackEvent(
            if (isEdit) {
                "jobs_edit_preferred_salary"
            } else {
                "jobs_add_preferred_salary"
            }
        )

    fun trackPreferredContractEdit(isEdit: Boolean) =
        tracker.trackEvent(
            if (isEdit) {
                "jobs_edit_preferred_contract"
            } else {
                "jobs_add_preferred_contract"
            }
        )

    /**
     * Select/deselect names record toggling one option, separate from the add/edit events for the
     * same section; true means the option became selected.
     */
    fun trackPreferredContractSelect(isSelected: Boolean) =
        tracker.trackEvent(
            if (isSelected) {
                "jobs_select_preferred_contract"
            } else {
                "jobs_deselect_preferred_contract"
            }
        )

    fun trackPreferredTimeEdit(isEdit: Boolean) =
        tracker.trackEvent(
            if (isEdit) {
                "jobs_edit_preferred_time"
            } else {
                "jobs_add_preferred_time"
            }
        )

    fun trackPreferredTimeSelect(isSelected: Boolean) =
        tracker.trackEvent(
            if (isSelected) {
                "jobs_select_preferred_time"
            } else {
                "jobs_deselect_preferred_time"
            }
        )

    fun trackDrivingLicenceEdit(isEdit: Boolean) =
        tracker.trackEvent(
            if (isEdit) {
                "jobs_edit_driving_licence"
            } else {
                "jobs_add_driving_licence"
            }
        )

    fun trackDrivingLicenceSelect(isSelected: Boolean) =
        tracker.trackEvent(
            if (isSelected) {
                "jobs_select_driving_licence"
            } else {
                "jobs_deselect_driving_licence"
            }
        )

    /**
     * A read tooltip is counted as an event, while an unread one is logged as a pageview of the
     * tooltip, so the two names land in different report types.
     */
    fun trackTooltipPreferences(isRead: Boolean) {
        if (isRead) {
            tracker.trackEvent("jobs_tooltip_preferences_read")
        } else {
            tracker.pageview("jobs_tooltip_preferences")
        }
    }

    fun trackTooltipCandidateProfile(isRead: Boolean) {
        if (isRead) {
            tracker.trackEvent("jobs_tooltip_cp_read")
        } else {
            tracker.pageview("jobs_tooltip_cp")
        }
    }

    /**
     * Only the exact values 0 and 100 get their own names. Every other value, such as 40, and also
     * out-of-range ones such as -1 or 120, sends jobs_complete_cp.
     */
    fun trackCandidateProfileStatus(completeness: Int) {
        tracker.trackEvent(
            when (completeness) {
                0 -> "jobs_create_cp"
                100 -> "jobs_see_cp"
                else -> "jobs_complete_cp"
            }
        )
    }

    /**
     * contractType may be null and is passed through as the touch_point_button value as it is.
     */
    fun trackPopupClick(contractType: String?) {
        tracker.eventWithParams("jobs_cp_popup", "touch_point_button" to contractType)
    }

    fun trackEvent(name: String) = tracker.trackEvent(name)

    fun trackPage(name: String) = tracker.pageview(name)

    /**
     * touchPointButton defaults to null, so callers that omit it still pass null to
     * setTouchPointButton.
     */
    fun trackEventWithAd(
        name: String,
        ad: Ad,
        touchPointButton: String? = null
    ) = tracker.event(name) {
        addAd(ad)
        setTouchPointButton(touchPointButton)
    }

    /**
     * When profilePageFragment is null nothing is sent at all. Otherwise the page label comes from
     * getCompletenessLabel, e.g. completeness 20 gives less_than_35_filled_cp. The next two
     * methods keep the same null rule.
     */
    fun trackEventWithTouchPointPageCPCompletenessAndAd(
        trackingName: String,
        profilePageFragment: ProfilePageFragment?,
        ad: Ad
    ) {
        profilePageFragment?.let {
            tracker.event(trackingName) {
                addAd(ad)
                setTouchPointPage(getCompletenessLabel(profilePageFragment.completeness))
            }
        }
    }

    /**
     * Works like the event version above but logs a pageview, and it accepts a nullable ad that is
     * handed to addAd without a check.
     */
    fun trackPageWithTouchPointPageCPCompleteness(
        trackingName: String,
        profilePageFragment: ProfilePageFragment?,
        ad: Ad?
    ) {
        profilePageFragment?.let {
            tracker.pageview(trackingName) {
                addAd(ad)
                setTouchPointPage(getCompletenessLabel(profilePageFragment.completeness))
            }
        }
    }

    fun trackEventEditTextClick(
        trackingName: String,
        profilePageFragment: ProfilePageFragment?,
        isEdit: Boolean,
        cpAd: Ad
    ) {
        val touchPointButtonValue = (if (isEdit) "edit" else "insert")
        profilePageFragment?.let {
            tracker.event(trackingName) {
                addAd(cpAd)
                setTouchPointPage(getCompletenessLabel(profilePageFragment.completeness))
                setTouchPointButton(touchPointButtonValue)
            }
        }
    }

    /**
     * The two checks are independent, so both can fire. At completeness 80 with an empty list, a
     * zero-results pageview and a jobs_recommendations event with an empty list are both sent. At
     * 50 only the pageview is sent, and a null list at 80 sends null as the param value.
     */
    fun trackRecommendations(profilePageFragment: ProfilePageFragment?, recommendations: List<Recommendation>?) {
        profilePageFragment?.let {
            if (profilePageFragment.completeness < 75 || recommendations.isNullOrEmpty()) {
                tracker.pageview("jobs_recommendations_zero_results")
            }
            if (profilePageFragment.completeness >= 75) {
                // Each recommendation becomes adId:source, so ad 7 from source feed gives
                // "7:feed".
                tracker.eventWithParams("jobs_recommendations",
                    "touch_point_button" to recommendations?.map { "${it.adId}:${it.source}" }?.toList())
            }
        }
    }

    fun onTabChanged(selectedTab: Int?, tab: Int, isUserAction: Boolean) {
        // Only track when a known tab was selected before and the selection actually changed
        if (selectedTab != null && selectedTab != tab) {
            // isUserAction is passed on as isClick, deciding whether a click event precedes the
            // tab pageview.
            trackTab(tab, isUserAction)
        }
    }

    /**
     * position indexes the enum's declared values, so it must lie within 0 until the enum size or
     * values()[position] throws ArrayIndexOutOfBoundsException. A click sends its click event
     * first, and then every call sends the tab's pageview.
     */
    fun trackTab(position: Int, isClick: Boolean) {
        if (isClick) {
            val tabClickSource =
                when (CandidateProfileAdapter.CandidateProfileTabs.values()[position]) {
                    CandidateProfileAdapter.CandidateProfileTabs.DASHBOARD_TAB -> "jobs_dashboard_click"
                    CandidateProfileAdapter.CandidateProfileTabs.PROFILE_TAB -> "jobs_cp_click"
                    CandidateProfileAdapter.CandidateProfileTabs.PREFERENCES_TAB -> "jobs_preferences_click"
                }
            tracker.trackEvent(tabClickSource)
        }
        val tabPageSource = when (CandidateProfileAdapter.CandidateProfileTabs.values()[position]) {
            CandidateProfileAdapter.CandidateProfileTabs.DASHBOARD_TAB -> "jobs_dashboard"
            CandidateProfileAdapter.CandidateProfileTabs.PROFILE_TAB -> "jobs_cp"
            CandidateProfileAdapter.CandidateProfileTabs.PREFERENCES_TAB -> "jobs_preferences"
        }
        tracker.pageview(tabPageSource)
    }

    /**
     * Combines the completeness label with getBasicDataStatus, so a profile at 0% always reports
     * no_basic_data even when a first name is present.
     */
    fun trackApplyFormPage(profile: ProfilePageFragment, ad: Ad) {
        tracker.pageview("apply_form") {
            addAd(ad)
            setTouchPointPage(getCompletenessLabel(profile.completeness))
            setTouchPointButton(getBasicDataStatus(profile))
        }
    }

    /**
     * The touch-point page is fixed to apply_form, which ties this click to the apply_form
     * pageview sent by trackApplyFormPage.
     */
    fun trackEventOpenCpPreview(ad: Ad) {
        tracker.event("cp_apply_preview_click") {
            addAd(ad)
            setTouchPointPage("apply_form")
        }
    }

    /**
     * source is passed by name and may be null.
     */
    fun trackWithSource(trackName: String, source: String?) {
        tracker.trackEvent(trackName, source = source)
    }

    // Basic data counts as loaded only for a started profile with a non-empty first name
    private fun getBasicDataStatus(profilePageFragment: ProfilePageFragment): String {
        val hasFirstName = profilePageFragment.basicInfo?.firstName?.isNotEmpty() == true
        return if (profilePageFragment.completeness == 0 || !hasFirstName) "no_basic_data" else "basic_data_loaded"
    }

    /**
     * The ranges are inclusive: 34 maps to less_than_35, both 35 and 75 map to between_35_and_75,
     * and 76 and above map to at_least_75. Negative values also fall to the else branch.
     * trackRecommendations treats 75 as reaching its threshold, while this label still places 75
     * in the middle band.
     */
    private fun getCompletenessLabel(completeness: Int): String {
        return when (completeness) {
            0 -> "no_cp"
            in 1..34 -> "less_than_35_filled_cp"
            in 35..75 -> "between_35_and_75_filled_cp"
            else -> "at_least_75_filled_cp"
        }
    }
}
