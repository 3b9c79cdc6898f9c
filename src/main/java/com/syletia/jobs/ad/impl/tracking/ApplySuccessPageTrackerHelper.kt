/*
 * Sends analytics events and page views for the apply-success screen and its profile-editing
 * dialogs through an injected Tracker. Instances are built by Dagger assisted injection: the
 * Factory supplies the JobAd at runtime and the graph supplies the Tracker, and both are set once
 * in the constructor. Public methods map each UI action to a fixed event name, often choosing
 * between two names on a boolean. They then delegate to private builders that fill the ad, ad id,
 * touch-point page and button fields.
 */
package com.syletia.jobs.ad.impl.tracking

import com.norravia.common.data.openapi.Ad
import com.norravia.common.tracker.ad
import com.norravia.common.tracker.adId
import com.norravia.common.tracker.adReason
import com.norravia.common.tracker.jobsUserStatus
import com.norravia.common.tracker.TrackerData
import com.norravia.common.util.Tracker
import com.syletia.jobs.ad.model.JobAd
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class ApplySuccessPageTrackerHelper @AssistedInject constructor(
    private val baseTracker: Tracker,
    @Assisted private val jobAd: JobAd
) {

    /**
     * Sets the "apply_success" touch-point page on a TrackerData receiver so that every
     * trackApplySuccessPage event shares that value.
     */
    private fun applySuccessPageTouchPointPage(data: TrackerData) {
        with(data) { touchPointPage("apply_success") }
    }


    /**
     * Records a page view rather than an event, with touch-point page "apply_form" and a button
     * label bucketed from completeness; for example, 50 yields "between_35_and_75_filled_cp".
     */
    fun trackApplySuccessPageEvent(completeness: Int) {
        trackPageWithAd(
            name = "jobs_apply_success",
            touchPointPage = "apply_form",
            touchPointButton = touchPointButtonCPCompleteness(completeness),
            ad = jobAd.ad
        )
    }

    /**
     * Logs the close as an "ad_click" whose ad reason is "apply_success|" followed by the ad id,
     * so an id of 42 gives "apply_success|42".
     */
    fun trackCloseEvent() {
        trackAdClick(
            jobAd.ad,
            String.format("apply_success|%s", jobAd.ad.id),
            touchPointPage = "apply_success",
            touchPointButton = "apply_success_back_arrow"
        )
    }

    /**
     * Naming jobsUserStatus selects the seven-parameter trackEventWithAd overload, so adId and
     * catl3Id are passed to the builder as null.
     */
    fun trackContinueSearchEvent() {
        trackEventWithAd(
            name = "continue_search_click",
            ad = jobAd.ad,
            touchPointPage = "apply_success",
            jobsUserStatus = "job_seeker"
        )
    }

    fun trackViewMyApplicationsEvent() {
        trackEventWithAd(
            name = "jobs_applications_click",
            ad = jobAd.ad,
            touchPointPage = "apply_success"
        )
    }

    fun trackCpDashboardEvent() {
        trackEventWithAd(
            name = "jobs_click",
            ad = jobAd.ad,
            touchPointButton = "view_more_recos_link",
            touchPointPage = "apply_success"
        )
    }


    /**
     * isFromEdit chooses between the edit and add event names; the driving licence, language and
     * experience methods below use the same true/false split.
     */
    fun trackEventAddLocation(isFromEdit: Boolean) {
        if (isFromEdit) {
            trackApplySuccessPage("jobs_edit_preferred_location")
        } else {
            trackApplySuccessPage("jobs_add_preferred_location")
        }
    }

    /**
     * Delete dialogs are logged as page views that set the touch-point page inline and attach no
     * ad.
     */
    fun trackPageViewDialogDeleteExperience() {
        baseTracker.pageview("jobs_delete_experience") {
            touchPointPage("apply_success")
        }
    }

    fun trackPageViewDialogDeleteLanguages() {
        baseTracker.pageview("jobs_delete_language") {
            touchPointPage("apply_success")
        }
    }

    fun trackEventSaveLocation() {
        trackApplySuccessPage("jobs_save_preferred_location")
    }

    fun trackEventCancelLocationChoosing() {
        trackApplySuccessPage("jobs_cancel_preferred_location")
    }

    fun trackEventAddingDrivingLicences(isFromEdit: Boolean) {
        if (isFromEdit) {
            trackApplySuccessPage("jobs_edit_driving_licence")
        } else {
            trackApplySuccessPage("jobs_add_driving_licence")
        }
    }

    fun trackEventSelectDrivingLicences(isSelected: Boolean) {
        if (isSelected) {
            trackApplySuccessPage("jobs_select_driving_licence")
        } else {
            trackApplySuccessPage("jobs_deselect_driving_licence")
        }
    }

    /**
     * A true isEmpty records the "no ..." event in place of the save event; the language and
     * experience save methods follow the same pattern.
     */
    fun trackEventSaveDrivingLicences(isEmpty: Boolean) {
        if (isEmpty) {
            trackApplySuccessPage("jobs_no_driving_licence")
        } else {
            trackApplySuccessPage("jobs_save_driving_licence")
        }
    }

    fun trackEventCancelAddingDrivingLicences() {
        trackApplySuccessPage("jobs_cancel_driving_licence")
    }

    fun trackEventAddingLanguages(isFromEdit: Boolean) {
        if (isFromEdit) {
            trackApplySuccessPage("jobs_edit_language")
        } else {
            trackApplySuccessPage("jobs_add_language")
        }
    }

    fun trackEventSaveLanguages(isEmpty: Boolean) {
        if (isEmpty) {
            trackApplySuccessPage("jobs_no_language")
        } else {
            trackApplySuccessPage("jobs_save_language")
        }
    }

    /**
     * True records the popup's yes answer and false records its no answer.
     */
    fun trackEventDialogLanguagesChoice(isDeleting: Boolean) {
        if (isDeleting) {
            trackApplySuccessPage("jobs_delete_language_popup_yes")
        } else {
            trackApplySuccessPage("jobs_delete_language_popup_no")
        }
    }

    fun trackEventCancelAddingLanguages() {
        trackApplySuccessPage("jobs_cancel_language")
    }

    fun trackEventAddingExperience(isFromEdit: Boolean) {
        if (isFromEdit) {
            trackApplySuccessPage("jobs_edit_experience")
        } else {
            trackApplySuccessPage("jobs_add_experience")
        }
    }

    fun trackEventSaveExperience(isEmpty: Boolean) {
        if (isEmpty) {
            trackApplySuccessPage("jobs_no_experience")
        } else {
            trackApplySuccessPage("jobs_save_experience")
        }
    }

    fun trackEventDialogExperienceChoice(isDeleting: Boolean) {
        if (isDeleting) {
            trackApplySuccessPage("jobs_delete_experience_popup_yes")
        } else {
            trackApplySuccessPage("jobs_delete_experience_popup_no")
        }
    }

    fun trackEventCancelAddingExperience() {
        trackApplySuccessPage("jobs_cancel_experience")
    }

    fun trackEventSelectSkills() {
        trackApplySuccessPage("jobs_select_other")
    }

    fun trackEventSelectInputSkills() {
        trackApplySuccessPage("jobs_select_input_other")
    }

    fun trackEventSaveSkills() {
        trackApplySuccessPage("jobs_save_other")
    }

    fun trackEventDeleteSkills() {
        trackApplySuccessPage("jobs_delete_other")
    }


    /**
     * Maps 0 to "no_cp", 1–34 and 35–75 to the two middle labels, and every other value, including
     * negatives and anything above 75, to "at_least_75_filled_cp"; 75 itself lands in the middle
     * bucket.
     */
    private fun touchPointButtonCPCompleteness(cpCompleteness: Int): String = when {
        cpCompleteness == 0 -> "no_cp"
        cpCompleteness in 1..34 -> "less_than_35_filled_cp"
        cpCompleteness in 35..75 -> "between_35_and_75_filled_cp"
        else -> "at_least_75_filled_cp"
    }

    /**
     * Events sent through here carry only the apply_success touch-point page and no ad or ad id.
     */
    private fun trackApplySuccessPage(eventName: String) {
        baseTracker.event(eventName) {
            applySuccessPageTouchPointPage(this)
        }
    }

    /**
     * The ad is non-null here and the ad id is read from it; a null button or page is skipped
     * rather than set.
     */
    private fun trackEventWithAd(
        name: String,
        ad: Ad,
        touchPointButton: String? = null,
        touchPointPage: String? = null,
    ) =
        baseTracker.event(name) {
            ad(ad)
            adId(ad.id)
            touchPointButton?.let { e -> touchPointButton(e) }
            touchPointPage?.let { e -> touchPointPage(e) }
        }

    /**
     * Unlike the other overload, this one passes ad, adId, catl3Id and jobsUserStatus to the
     * builder even when they are null; only the button and page are guarded.
     */
    private fun trackEventWithAd(
        name: String,
        ad: Ad? = null,
        adId: String? = null,
        catl3Id: String? = null,
        touchPointButton: String? = null,
        touchPointPage: String? = null,
        jobsUserStatus: String? = null,
    ) =
        baseTracker.event(name) {
            ad(ad)
            adId(adId)
            categoryId(catl3Id)
            touchPointButton?.let { e -> touchPointButton(e) }
            touchPointPage?.let { e -> touchPointPage(e) }
            jobsUserStatus(jobsUserStatus)
        }

    /**
     * Always emits an "ad_click" event and always sets the touch-point page, which defaults to
     * "cp"; the button is set only when it is non-null.
     */
    private fun trackAdClick(
        ad: Ad? = null,
        source: String? = null,
        touchPointPage: String = "cp",
        touchPointButton: String? = null,
    ) = baseTracker.event("ad_click") {
        ad(ad)
        adReason(source)
        touchPointButton?.let { touchPointButton -> touchPointButton(touchPointButton) }
        touchPointPage(touchPointPage)
    }

    /**
     * Builds a page view instead of an event and takes the ad id from the non-null ad.
     */
    private fun trackPageWithAd(
        name: String,
        touchPointPage: String? = null,
        touchPointButton: String? = null,
        ad: Ad,
    ) =
        baseTracker.pageview(name) {
            ad(ad)
            adId(ad.id)
            touchPointPage?.let { e -> touchPointPage(e) }
            touchPointButton?.let { e -> touchPointButton(e) }
        }

    /**
     * Dagger generates the implementation, so callers provide only the JobAd and the Tracker comes
     * from the dependency graph.
     */
    @AssistedFactory
    interface Factory {
        fun create(jobAd: JobAd): ApplySuccessPageTrackerHelper
    }
}
