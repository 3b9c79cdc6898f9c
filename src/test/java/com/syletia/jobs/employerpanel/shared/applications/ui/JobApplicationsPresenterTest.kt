/*
 * Drives the applications list presenter, built by its factory, against fakes: a tracker that
 * records events, an in-memory repository and a fixed employer segment. The test sets filters one
 * by one and checks that the counter flow reflects them before they are applied. Applying must
 * emit one event that carries the combined filters, the sort and the offer's search keywords. A
 * refused delete must appear on the error flow.
 */
package com.syletia.jobs.employerpanel.shared.applications.ui

import com.syletia.jobs.employerpanel.shared.applications.data.repository.JobApplicationsRepository
import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationRate
import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplication
import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationsParams
import com.syletia.jobs.employerpanel.shared.applications.domain.usecase.DeleteJobApplicationUseCase
import com.syletia.jobs.employerpanel.shared.applications.domain.usecase.GetJobApplicationsCounterUseCase
import com.syletia.jobs.employerpanel.shared.applications.ui.helpers.JobApplicationsFiltersMapper
import com.syletia.jobs.employerpanel.shared.applications.ui.helpers.JobApplicationsTracker
import com.syletia.jobs.employerpanel.shared.applications.ui.model.JobApplicationFilterSort
import com.syletia.jobs.employerpanel.shared.dummy.OptimizeConfig
import com.syletia.jobs.employerpanel.shared.employer.data.repository.EmployerPanelRepository
import com.syletia.jobs.employerpanel.shared.employer.domain.usecase.GetEmployerSegmentUseCase
import com.syletia.jobs.employerpanel.shared.offers.domain.model.JobOffer
import com.syletia.jobs.employerpanel.shared.offers.domain.model.JobOfferStatus
import com.syletia.jobs.employerpanel.shared.offers.domain.model.JobOfferTrackingParams
import com.syletia.jobs.shared.tracker.KmmTracker
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.advanceUntilIdle
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class JobApplicationsPresenterTest {

    /**
     * Each event keeps its name and its data, so the test can check single fields of the last
     * event.
     */
    private val events = mutableListOf<Pair<String, Map<String, Any?>>>()
    private val tracker = object : KmmTracker {
        override fun event(name: String, data: Map<String, Any?>) { events += name to data }
        override fun pageView(name: String, data: Map<String, Any?>) { events += name to data }
    }

    /** Offer o1 has applications a1 (unread, rated OK) and a2; deleting is refused. */
    private val applications = object : JobApplicationsRepository {
        // Operator precedence makes this (no unread filter and no rate filter) or the id is a1, so
        // setting either filter leaves only a1.
        override suspend fun getApplicationIds(offerId: String, params: JobApplicationsParams) = Result.success(
            listOf("a1", "a2").filter { params.isUnread == null && params.rate == null || it == "a1" }
        )
        override suspend fun getApplicationsByIds(ids: List<String>) = Result.success(emptyList<JobApplication>())
        // Deleting always fails, which is what makes the error flow emit at the end.
        override suspend fun deleteApplication(applicationId: String) = Result.failure<Boolean>(IllegalStateException())
    }

    /**
     * Only searchKeywords matters here; the applied-filters event must carry it as
     * search_keywords.
     */
    private val offer = JobOffer("o1", "Driver", "", null, null, JobOfferStatus.ACTIVE, false, JobOfferTrackingParams(searchKeywords = "driver"))

    @Test
    fun `content and rating filters are counted, tracked together, and a refused delete shows an error`() = runTest(StandardTestDispatcher()) {
        // create(this, offer) runs the presenter on the runTest scope with a
        // StandardTestDispatcher, so anything it launches runs only when the scheduler advances.
        val presenter = JobApplicationsPresenter.Factory(
            OptimizeConfig(),
            JobApplicationsFiltersMapper(),
            JobApplicationsTracker(tracker, GetEmployerSegmentUseCase(object : EmployerPanelRepository {
                override suspend fun getEmployerSegment() = Result.success("sme")
            })),
            GetJobApplicationsCounterUseCase(applications),
            DeleteJobApplicationUseCase(applications),
        ).create(this, offer)

        presenter.filterByUnread(true)
        presenter.filterByRate(JobApplicationRate.OK)
        presenter.filterBySort(JobApplicationFilterSort.UPDATED_OLDEST)
        // With unread true and rate OK the fake keeps only a1, so the count is 1 even though the
        // filters are not applied yet.
        assertEquals(1, presenter.applicationsCounterFlow.first())

        // Applying is what sends the confirm event, so the last recorded event must be this one.
        presenter.applyFilters()
        val applied = events.last()
        assertEquals("applications_filter_confirm", applied.first)
        // Unread was set before the rate, yet the expected string lists ok before unread, so the
        // order comes from the tracker, not from the order of the calls.
        assertEquals("all,ok,unread", applied.second["filters"])
        // The UPDATED_OLDEST sort is tracked as "update_date_from_oldest".
        assertEquals("update_date_from_oldest", applied.second["filter_sorting"])
        assertEquals("driver", applied.second["search_keywords"])

        // The collector is started and advanced to its suspension first, so it is already waiting
        // when the delete fails.
        val error = launch { presenter.errorMessageFlow.first() }
        advanceUntilIdle()
        presenter.deleteApplication("a2")
        advanceUntilIdle()
        // The job completes only if first() received an error message.
        assertTrue(error.isCompleted)
    }
}
