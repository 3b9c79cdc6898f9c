/*
 * Builds analytics events and page views for an employer's job-applications screen and sends them
 * through KmmTracker. setDefaultData, which applicationsView calls first, stores the offer params
 * and fetches the employer segment. Every later event starts from defaultParams, which merges
 * employer params from that segment with job-ad params from the stored offer. Filter events then
 * add a sorting key and a comma-joined "filters" string built from status, rating and content
 * flags. Calls made before setDefaultData pass a null segment and null params to the create*Params
 * extensions.
 */
package com.syletia.jobs.employerpanel.shared.applications.ui.helpers

import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationRate
import com.syletia.jobs.employerpanel.shared.applications.ui.model.JobApplicationFilterSort
import com.syletia.jobs.employerpanel.shared.applications.ui.model.JobApplicationFilterStatus
import com.syletia.jobs.employerpanel.shared.applications.ui.model.JobApplicationsFilters
import com.syletia.jobs.employerpanel.shared.employer.domain.usecase.GetEmployerSegmentUseCase
import com.syletia.jobs.employerpanel.shared.extensions.createEmployerParams
import com.syletia.jobs.employerpanel.shared.extensions.createJobAdParams
import com.syletia.jobs.employerpanel.shared.extensions.createJobSeekerParams
import com.syletia.jobs.employerpanel.shared.extensions.createSearchConfirm
import com.syletia.jobs.employerpanel.shared.offers.domain.model.JobOfferTrackingParams
import com.syletia.jobs.shared.tracker.KmmTracker
import com.syletia.jobs.shared.tracker.createTouchPointButton

class JobApplicationsTracker(
    private val tracker: KmmTracker,
    private val getEmployerSegmentUseCase: GetEmployerSegmentUseCase
) {

    /**
     * Written by setDefaultData and read by defaultParams for every event; both stay null until
     * setDefaultData has run.
     */
    private var params: JobOfferTrackingParams? = null
    private var segment: String? = null

    fun applicationItemClick(candidateId: Int?, rate: JobApplicationRate?) {
        val params = defaultParams()
        params.putAll(candidateId.createJobSeekerParams())
        // A null or unmapped rate becomes an empty string, so the touch-point button params are
        // still added.
        params.putAll((rate.filtersRating() ?: "").createTouchPointButton())

        tracker.event("amp_select_candidate", params)
    }

    /**
     * Refreshes the stored offer params and segment before building the page view, so this view
     * and later events share the same context.
     */
    suspend fun applicationsView(params: JobOfferTrackingParams, filters: JobApplicationsFilters) {
        setDefaultData(params)
        val map = defaultParams()
        map.putAll(filters.sort.filtersSorting())

        tracker.pageView("amp_appl_page", map)
    }

    fun filtersApply(filters: JobApplicationsFilters) {
        track("applications_filter_confirm", filters)
    }

    fun filtersClear(filters: JobApplicationsFilters) {
        track("applications_filter_clear", filters)
    }

    fun filtersClick(filters: JobApplicationsFilters) {
        track("applications_filter_click", filters)
    }

    fun filtersClose(filters: JobApplicationsFilters) {
        track("applications_filter_close", filters)
    }

    fun filtersContent(filters: JobApplicationsFilters) {
        track("applications_filter_valid", filters)
    }

    fun filtersRating(filters: JobApplicationsFilters) {
        track("applications_rating_valid", filters)
    }

    /**
     * Carries no filter or sort state, only the default params plus the search phrase.
     */
    fun filtersSearch(phrase: String) {
        val params = defaultParams()
        params.putAll(phrase.createSearchConfirm())
        tracker.event("amp_search_confirm", params)
    }

    fun filtersSort(filters: JobApplicationsFilters) {
        track("applications_sort_valid", filters)
    }

    fun filtersSortClick(filters: JobApplicationsFilters) {
        track("applications_sort_click", filters)
    }

    fun filtersStatus(filters: JobApplicationsFilters) {
        track("applications_status_valid", filters)
    }

    suspend fun setDefaultData(params: JobOfferTrackingParams) {
        this.params = params
        // Suspends on the segment lookup; params is assigned first, so until this returns, events
        // can pair the new params with the previous segment.
        segment = getEmployerSegmentUseCase()
    }

    // region private
    private fun defaultParams(): MutableMap<String, Any?> {
        // A new mutable map is built on each call, so callers can add keys freely; job-ad keys are
        // put after employer keys and win on a name clash.
        val map = segment.createEmployerParams().toMutableMap()
        map.putAll(params.createJobAdParams())
        return map
    }

    /**
     * Parts are joined with commas in the order status, rating, content, and absent parts are
     * skipped. For example, REJECTED with a null rate and isUnread plus hasNote gives
     * "rejected,unread;with_note". With no parts the value is an empty string, not null.
     */
    private fun JobApplicationsFilters.filters(): Map<String, *> {
        val filters = arrayListOf<String>()
        status.filtersStatus()?.run { filters.add(this) }
        rate.filtersRating()?.run { filters.add(this) }
        filtersContent(isUnread, hasNote, hasAttachment)?.run { filters.add(this) }
        return mapOf(Pair("filters", filters.joinToString(",")))
    }

    private fun JobApplicationFilterSort.filtersSorting(): Map<String, *> {
        // An unmapped sort value still puts the "filter_sorting" key, with a null value.
        return mapOf(Pair("filter_sorting", when (this) {
            JobApplicationFilterSort.CREATED_NEWEST -> "application_date_from_freshness"
            JobApplicationFilterSort.CREATED_OLDEST -> "application_date_from_oldest"
            JobApplicationFilterSort.UPDATED_NEWEST -> "update_date_from_freshness"
            JobApplicationFilterSort.UPDATED_OLDEST -> "update_date_from_oldest"
            else -> null
        }))
    }

    private fun JobApplicationFilterStatus.filtersStatus(): String? {
        return when (this) {
            JobApplicationFilterStatus.ALL -> "all"
            JobApplicationFilterStatus.UNASSIGNED -> "unassigned"
            JobApplicationFilterStatus.FOR_CONTACT -> "for_contact"
            JobApplicationFilterStatus.REJECTED -> "rejected"
            else -> null
        }
    }

    /**
     * The receiver is nullable; null falls to else and returns null, which callers skip or
     * replace.
     */
    private fun JobApplicationRate?.filtersRating(): String? {
        return when (this) {
            JobApplicationRate.OK -> "ok"
            JobApplicationRate.UNSURE -> "undecided"
            JobApplicationRate.NOT_OK -> "not_fitting"
            else -> null
        }
    }

    private fun filtersContent(isUnread: Boolean, hasNote: Boolean, hasAttachment: Boolean): String? {
        val contents = arrayListOf<String>()
        if (isUnread) {
            contents.add("unread")
        }
        if (hasNote) {
            contents.add("with_note")
        }
        if (hasAttachment) {
            contents.add("with_attachment")
        }
        // Content flags are joined with semicolons so they stay one entry inside the comma-joined
        // filters list; no flags returns null and the entry is left out.
        return if (contents.isNotEmpty()) contents.joinToString(";") else null
    }

    private fun track(name: String, filters: JobApplicationsFilters) {
        val map = defaultParams()
        map.putAll(filters.sort.filtersSorting())
        // Added after sorting; the keys differ, so both entries remain in the event.
        map.putAll(filters.filters())

        tracker.event(name, map)
    }
    // endregion
}
