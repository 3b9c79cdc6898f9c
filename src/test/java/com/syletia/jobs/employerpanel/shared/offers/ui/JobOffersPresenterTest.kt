/*
 * Drives the offers list presenter with a recording tracker and a fake repository whose answer
 * depends on status and phrase. Choosing a filter updates the counter at once but counts as
 * applied only after applyFilters, which also sends one tracking event. The search phrase is
 * trimmed, goes straight into the applied filters, does not set the applied flag, is tracked once
 * when repeated, and survives clearing the filters. create(this) ties the presenter to the
 * TestScope, so its launched work runs on advanceUntilIdle.
 */
package com.syletia.jobs.employerpanel.shared.offers.ui

import com.syletia.jobs.employerpanel.shared.dummy.OptimizeConfig
import com.syletia.jobs.employerpanel.shared.employer.data.repository.EmployerPanelRepository
import com.syletia.jobs.employerpanel.shared.employer.domain.usecase.GetEmployerSegmentUseCase
import com.syletia.jobs.employerpanel.shared.offers.data.repository.JobOffersRepository
import com.syletia.jobs.employerpanel.shared.offers.domain.model.JobOffer
import com.syletia.jobs.employerpanel.shared.offers.domain.model.JobOfferStatus
import com.syletia.jobs.employerpanel.shared.offers.domain.model.JobOffersParams
import com.syletia.jobs.employerpanel.shared.offers.domain.usecase.GetJobOffersCounterUseCase
import com.syletia.jobs.employerpanel.shared.offers.ui.helpers.JobOffersFiltersMapper
import com.syletia.jobs.employerpanel.shared.offers.ui.helpers.JobOffersTracker
import com.syletia.jobs.employerpanel.shared.offers.ui.model.JobOfferFilterStatus
import com.syletia.jobs.employerpanel.shared.offers.ui.model.JobOffersFilters
import com.syletia.jobs.shared.tracker.KmmTracker
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.advanceUntilIdle
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class JobOffersPresenterTest {

    /**
     * Each event keeps its name and data, so events can be compared whole.
     */
    private val events = mutableListOf<Pair<String, Map<String, Any?>>>()
    private val tracker = object : KmmTracker {
        override fun event(name: String, data: Map<String, Any?>) { events += name to data }
        override fun pageView(name: String, data: Map<String, Any?>) { events += name to data }
    }

    /** The employer's offers: ids 1-3 active, 4 inactive; a phrase matches ids containing it. */
    private val offers = object : JobOffersRepository {
        // Records each query's params, so the test can check what the counter last asked for.
        val asked = mutableListOf<JobOffersParams>()
        override suspend fun getOfferById(id: String): Result<JobOffer> = Result.failure(NoSuchElementException(id))
        override suspend fun getOffersByIds(ids: List<String>): Result<List<JobOffer>> = Result.success(emptyList())
        override suspend fun getOfferIds(params: JobOffersParams): Result<List<String>> {
            asked += params
            // A null status means no status filter, so all four ids are returned.
            val ids = when (params.status) {
                JobOfferStatus.ACTIVE -> listOf("1", "2", "3")
                JobOfferStatus.INACTIVE -> listOf("4")
                null -> listOf("1", "2", "3", "4")
            }
            // The phrase "2" matches only the id "2", giving a count of 1.
            return Result.success(ids.filter { params.phrase == null || it.contains(params.phrase!!) })
        }
    }

    private val employer = object : EmployerPanelRepository {
        override suspend fun getEmployerSegment() = Result.success("sme")
    }

    private fun TestScope.presenter() = JobOffersPresenter.Factory(
        OptimizeConfig(teamName = "EmployerPanelTeam"),
        JobOffersFiltersMapper(),
        JobOffersTracker(tracker, GetEmployerSegmentUseCase(employer)),
        GetJobOffersCounterUseCase(offers),
    ).create(this)

    @Test
    fun `the offers screen counts the offers of the chosen filters and applies them`() = runTest(StandardTestDispatcher()) {
        val presenter = presenter()
        // Creating the presenter sends a single view event carrying the employer segment, after
        // the suspending segment lookup has run.
        advanceUntilIdle()
        assertEquals("amp_offers_view" to mapOf<String, Any?>("employer_segment" to "sme"), events.single())

        presenter.filterByStatus(JobOfferFilterStatus.ACTIVE)
        // ACTIVE returns ids 1 to 3, so the count is 3 before anything is applied.
        assertEquals(3, presenter.offersCounterFlow.first())
        // Choosing a filter is not applying it.
        assertFalse(presenter.isFilterAppliedFlow.first())

        presenter.applyFilters()
        assertTrue(presenter.isFilterAppliedFlow.first())
        // The applied filters now hold the chosen status.
        assertEquals(JobOfferFilterStatus.ACTIVE, presenter.getFiltersFlow().value.status)
        // With no sort chosen, the filters field is still sent, with the value "newest".
        assertEquals(
            "job_filters_show_result_click" to mapOf("employer_segment" to "sme", "filter_status" to "active", "filters" to "newest"),
            events.last()
        )
    }

    @Test
    fun `a search alone is no filter, is tracked once, and clearing the filters keeps it`() = runTest(StandardTestDispatcher()) {
        val presenter = presenter()
        // The surrounding spaces are trimmed, leaving "2".
        presenter.filterByPhrase("  2 ")
        // The second call with the same phrase sends no new event.
        presenter.trackFilterByPhrase("2")
        presenter.trackFilterByPhrase("2")

        assertEquals(1, events.count { it.first == "amp_search_confirm" })
        assertEquals("2", presenter.getFiltersFlow().value.phrase)
        // A phrase alone does not mark filters as applied.
        assertFalse(presenter.isFilterAppliedFlow.first())
        assertEquals(1, presenter.offersCounterFlow.first())
        // The counter query carries the phrase, the default sort and no status.
        assertEquals(JobOffersParams("2", JobOffersFilters.DEFAULT.sort, null), offers.asked.last())

        // This status is only chosen and never applied before the filters are cleared.
        presenter.filterByStatus(JobOfferFilterStatus.INACTIVE)
        presenter.clearFilters()
        // Clearing resets the pending filters to the defaults but keeps the phrase.
        assertEquals(JobOffersFilters.DEFAULT.copy(phrase = "2"), presenter.getLocalFiltersFlow().value)
    }
}
