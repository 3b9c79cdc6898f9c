/*
 * Sends analytics events and a listing page view for an employer's job offers through the injected
 * Tracker. Every call attaches common parameters built from the stored user and employer ids.
 * setDefaultParams fills those ids, and trackJobOffersScreenView calls it first. Events sent
 * before that still carry the initial empty values. Filter and offer-click events add their own
 * parameters on top.
 */
package com.syletia.jobs.employerprofile.joboffers.ui.helpers

import com.norravia.common.tracker.TrackerData
import com.norravia.common.util.Tracker
import com.syletia.jobs.employerprofile.joboffers.domain.model.JobOfferCategory
import com.syletia.jobs.employerprofile.joboffers.domain.model.JobOffersCity
import com.syletia.jobs.employerprofile.publicprofile.domain.usecase.GetUserIdUseCase
import com.syletia.jobs.employerprofile.utils.extensions.adParams
import com.syletia.jobs.employerprofile.utils.extensions.categoryFilterParams
import com.syletia.jobs.employerprofile.utils.extensions.cityFilterParams
import com.syletia.jobs.employerprofile.utils.extensions.employerProfileCommonParams
import com.syletia.jobs.employerprofile.utils.extensions.impressionsParams
import javax.inject.Inject

class EmployerJobOffersTracker @Inject constructor(
    private val tracker: Tracker,
    private val getUserIdUseCase: GetUserIdUseCase
) {

    /**
     * Both ids are assigned only in setDefaultParams, and every event reads them through
     * setCommonParams.
     */
    private var employerId: String = ""
    private var userId: String = ""

    /**
     * This is an extension on TrackerData so it can run inside tracker.event and pageview builder
     * blocks. User status is added only on request, and in this class only the ad click asks for
     * it.
     */
    private fun TrackerData.setCommonParams(shouldAddUserStatus: Boolean = false) {
        employerProfileCommonParams(userId, employerId, shouldAddUserStatus)
    }

    /**
     * Shared path for events that need only the common parameters and no extra payload.
     */
    private fun trackEvent(action: String) {
        tracker.event(action) {
            setCommonParams()
        }
    }

    fun setDefaultParams(employerId: String) {
        // The user id is fetched again on each call rather than once at construction.
        userId = getUserIdUseCase()
        this.employerId = employerId
    }

    /*
    Job offer screen
     */
    fun trackCategoryFilterApplied(category: JobOfferCategory) {
        tracker.event(COMPANY_SITE_CATEGORY_VALID) {
            setCommonParams()
            categoryFilterParams(category)
        }
    }

    fun trackCategoryFilterOpen() {
        trackEvent(COMPANY_SITE_CATEGORY_START)
    }

    fun trackCityFilterApplied(city: JobOffersCity) {
        tracker.event(COMPANY_SITE_LOCATION_VALID) {
            setCommonParams()
            cityFilterParams(city)
        }
    }

    fun trackCityFilterOpen() {
        trackEvent(COMPANY_SITE_LOCATION_START)
    }

    fun trackJobOffersScreenView(employerId: String, offersIds: List<String>) {
        // Refreshes the stored ids before the page view, so this view and all later events use
        // this employer.
        setDefaultParams(employerId)
        tracker.pageview(COMPANY_SITE_LISTING) {
            setCommonParams()
            impressionsParams(offersIds)
        }
    }

    fun trackOpenJobOffer(jobOfferId: String) {
        tracker.event(AD_CLICK) {
            // The only event here that includes the user status.
            setCommonParams(shouldAddUserStatus = true)
            adParams(jobOfferId)
        }
    }

    fun trackSearchPhraseFilterApplied() {
        trackEvent(COMPANY_SITE_SEARCH_CONFIRM)
    }

    fun trackSearchPhraseFilterOpen() {
        trackEvent(COMPANY_SITE_SEARCH_CLICK)
    }

    private companion object {
        const val COMPANY_SITE_CATEGORY_VALID = "company_site_category_valid"
        const val COMPANY_SITE_CATEGORY_START = "company_site_category_start"
        const val COMPANY_SITE_LOCATION_VALID = "company_site_location_valid"
        const val COMPANY_SITE_LOCATION_START = "company_site_location_start"
        const val COMPANY_SITE_LISTING = "company_site_listing"
        const val AD_CLICK = "ad_click"
        const val COMPANY_SITE_SEARCH_CONFIRM = "company_site_search_confirm"
        const val COMPANY_SITE_SEARCH_CLICK = "company_site_search_click"
    }
}
