/*
 * Records GDPR clause interactions in a job posting as tracker events that share one posting
 * context. setPostingParams, or trackGdprViewed which calls it, stores the user id, category id,
 * up to three category path levels and the posting id in mutable fields. Each track method then
 * sends its event name with those stored values through gdprPostingParams, so events sent before
 * any setPostingParams call carry the EMPTY_VALUE defaults.
 */
package com.syletia.jobs.employerprofile.gdpr.ui

import com.norravia.common.category.CategoriesProvider
import com.norravia.common.tracker.TrackerData
import com.norravia.common.util.Tracker
import com.syletia.jobs.employerprofile.publicprofile.domain.usecase.GetUserIdUseCase
import com.syletia.jobs.employerprofile.utils.extensions.gdprPostingParams
import javax.inject.Inject

/**
 * Tracks GDPR state changes for posting events
 */
class GdprClauseTracker @Inject constructor(
    private val tracker: Tracker,
    private val getUserIdUseCase: GetUserIdUseCase,
    private val categoryProvider: CategoriesProvider
) {



    /**
     * These fields are overwritten together on every setPostingParams call and read by every
     * event.
     */
    private var userId = EMPTY_VALUE
    private var catId = EMPTY_VALUE
    private var catL1 = EMPTY_VALUE
    private var catL2 = EMPTY_VALUE
    private var catL3 = EMPTY_VALUE
    private var postingId = EMPTY_VALUE


    private fun defaultParams(trackerData: TrackerData) = with(trackerData) {
        gdprPostingParams(
            userId,
            catId,
            catL1,
            catL2,
            catL3,
            postingId
        )
    }

    private fun setUserId() {
        userId = getUserIdUseCase.invoke()
    }

    fun setPostingParams(categoryId: String, postingId: String) {
        setUserId()
        // Null when the category is not found, which sets all three levels to EMPTY_VALUE; a path
        // of two ids fills catL1 and catL2 and leaves catL3 as EMPTY_VALUE.
        val fullPathIds = categoryProvider.findCategory(categoryId)?.fullPathIds?.toList()

        catId = categoryId
        catL1 = fullPathIds?.getOrNull(0) ?: EMPTY_VALUE
        catL2 = fullPathIds?.getOrNull(1) ?: EMPTY_VALUE
        catL3 = fullPathIds?.getOrNull(2) ?: EMPTY_VALUE
        this.postingId = postingId

    }


    fun trackGdprClick() {
        tracker.event("posting_module_job_gdpr_click") { defaultParams(this) }
    }

    fun trackGdprInputFinished() {
        tracker.event("posting_module_job_gdpr_valid") { defaultParams(this) }
    }

    fun trackGdprSaveChecked() {
        tracker.event("posting_module_job_save_gdpr") { defaultParams(this) }
    }

    fun trackGdprSaveUnchecked() {
        tracker.event("posting_module_job_unsave_gdpr") { defaultParams(this) }
    }

    /**
     * Refreshes the stored context first, so later click and save events reuse this category and
     * posting.
     */
    fun trackGdprViewed(categoryId: String, postingId: String) {
        setPostingParams(categoryId, postingId)
        tracker.event("posting_module_job_gdpr_view") { defaultParams(this) }
    }


    companion object {
        private const val EMPTY_VALUE = ""
    }

}
