/*
 * Sends analytics events and one page view for an employer's public profile through the injected
 * Tracker, each tagged with the user id and employer id. The class keeps state between calls.
 * setDefaultParams fills the user id, company segment, employer id and offer ids, and
 * trackEmployerPublicProfileView calls it before sending its page view. Events sent before that
 * carry empty strings and an empty offer list.
 */
package com.syletia.jobs.employerprofile.publicprofile.ui.helpers

import com.norravia.common.tracker.TrackerData
import com.norravia.common.util.Tracker
import com.syletia.jobs.employerprofile.publicprofile.domain.usecase.GetCompanySegmentUseCase
import com.syletia.jobs.employerprofile.publicprofile.domain.usecase.GetUserIdUseCase
import com.syletia.jobs.employerprofile.utils.extensions.adParams
import com.syletia.jobs.employerprofile.utils.extensions.employerProfileCommonParams
import com.syletia.jobs.employerprofile.utils.extensions.employerSegmentParams
import com.syletia.jobs.employerprofile.utils.extensions.impressionsParams
import javax.inject.Inject

class EmployerPublicProfileTracker @Inject constructor(
    private val tracker: Tracker,
    private val getUserIdUseCase: GetUserIdUseCase,
    private val getCompanySegmentUseCase: GetCompanySegmentUseCase
) {
    /**
     * These four values start empty, and every later event reuses them until setDefaultParams
     * replaces them.
     */
    private var employerId: String = ""
    private var offersIds: List<String> = listOf()
    private var userId: String = ""
    private var segment: String = ""

    private fun setCommonParams(trackerData: TrackerData) {
        trackerData.employerProfileCommonParams(userId, employerId)
    }

    /**
     * Fetches the user id first, then the segment for the given employer, storing a null segment
     * as an empty string. The employer id and offer ids are written only after both suspending
     * calls return.
     */
    suspend fun setDefaultParams(employerId: String, offersIds: List<String>) {
        userId = getUserIdUseCase.invoke()
        segment = getCompanySegmentUseCase.invoke(employerId).orEmpty()
        this.employerId = employerId
        this.offersIds = offersIds
    }

    fun trackAddEmployerToObserved() {
        tracker.event("company_site_favourite_save") {
            setCommonParams(this)
        }
    }

    suspend fun trackEmployerPublicProfileView(employerId: String, jobOffersIds: List<String>) {
        setDefaultParams(employerId, jobOffersIds)

        tracker.pageview("company_site") {
            setCommonParams(this)
            // Reads the field that setDefaultParams just stored, so it equals jobOffersIds.
            impressionsParams(this@EmployerPublicProfileTracker.offersIds)
        }
    }

    fun trackFeedbackClick() {
        tracker.event("company_site_feedback_click") {
            setCommonParams(this)
        }
    }

    fun trackHiringProcessTabClick() {
        tracker.event("company_site_hiring_process_tab_click") {
            setCommonParams(this)
            // This is empty if the segment use case returned null, or if no profile view has been
            // tracked yet.
            employerSegmentParams(segment)
        }
    }

    fun trackOpenCompanySocials(socialsName: String) {
        tracker.event("company_site_social_link") {
            setCommonParams(this)
            touchPointButton(socialsName)
            impressionsParams(offersIds)
        }
    }

    fun trackOpenCompanyWebsite() {
        tracker.event("company_site_open_website") {
            setCommonParams(this)
            impressionsParams(offersIds)
        }
    }

    fun trackOpenJobOffer(jobOfferId: String) {
        tracker.event("ad_click") {
            setCommonParams(this)
            // Only this event names a single clicked offer rather than attaching the stored offer
            // list.
            adParams(jobOfferId)
        }
    }

    fun trackOpenJobOffersListingScreen() {
        tracker.event("company_site_listing_click") {
            setCommonParams(this)
        }
    }

    fun trackRemoveEmployerFromObserved() {
        tracker.event("company_site_favourite_delete") {
            setCommonParams(this)
        }
    }
}
