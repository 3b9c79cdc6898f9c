/*
 * Drives StatisticsViewModel and AdStatisticsUseCase against a fixed clock, a mocked ad use case
 * and a mocked statistics repository. One UnconfinedTestDispatcher serves as Main, as both app
 * dispatchers and as runTest's scheduler, so work the view model launches has finished before its
 * state is read. Days are handled as midnight milliseconds in the JVM's default time zone, the
 * same zone the formatter here parses with.
 */
package com.norravia.myads.impl.statistics

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.myads.impl.ad.GetMyAdUseCase
import com.norravia.myads.impl.model.MyAdModel
import com.norravia.myads.impl.statistics.datasource.AdStatisticsRepository
import com.norravia.myads.impl.statistics.datasource.StatisticUnavailableException
import com.norravia.myads.impl.statistics.datasource.model.PaidFeature
import com.norravia.myads.impl.statistics.datasource.model.Statistic
import com.norravia.myads.impl.statistics.datasource.model.Statistics
import com.norravia.myads.impl.utils.TimeProvider
import io.mockk.coEvery
import io.mockk.every
import io.mockk.mockk
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The rules under the ad statistics screen: the chart's days (from the ad's creation, at most 30 days back, in pages
 * of 7 where the first page overlaps the second), the days a paid feature promoted the ad, and which failures keep
 * the ad's header (statistics unavailable) and which replace the screen (the ad or its id missing).
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StatisticsRulesTest {

    /**
     * Shared by Main, AppCoroutineDispatchers and runTest so coroutines run eagerly in the test's
     * thread.
     */
    private val dispatcher = UnconfinedTestDispatcher()
    /**
     * Parses into the default time zone, so midnight values and the promoted days formatted back
     * agree.
     */
    private val day = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    /**
     * The clock sits 15 hours past a day's midnight, so "today" is that day and not an hour near a
     * day boundary.
     */
    private val now = day.parse("2026-12-15")!!.time + 15 * 3_600_000L
    /**
     * Relaxed, so unstubbed members answer defaults; only the last test stubs title.
     */
    private val ad = mockk<MyAdModel>(relaxed = true)
    /**
     * Strict mock: any test reaching getStatistics or getPaidFeatures must stub them first.
     */
    private val repository = mockk<AdStatisticsRepository>()

    /**
     * Main is swapped before each test and restored after, so a later test class never sees this
     * dispatcher.
     */
    @Before
    fun setUp() = Dispatchers.setMain(dispatcher)

    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * Midnight in milliseconds, the key statistic entries and promotions are matched on.
     */
    private fun midnight(date: String) = day.parse(date)!!.time

    /**
     * The ad use case answers adResult for any arguments; adId may be null to leave saved state
     * without an id, which ends in the plain Error state.
     */
    private fun viewModel(adId: Int? = 501, adResult: Result<MyAdModel> = Result.success(ad)) = StatisticsViewModel(
        savedStateHandle = SavedStateHandle(mapOf("extra_ad_id" to adId)),
        myAdUseCase = mockk<GetMyAdUseCase> { coEvery { this@mockk.invoke(any(), any()) } returns adResult },
        adStatisticsUseCase = AdStatisticsUseCase(repository),
        timeProvider = mockk<TimeProvider> { every { now() } returns now },
        statisticsDateFormatter = StatisticsDateFormatter(),
        dispatchers = AppCoroutineDispatchers(dispatcher, dispatcher),
        tracker = mockk(relaxed = true)
    )

    @Test
    fun `the chart covers the last 30 days and today in pages of 7, the first overlapping, with each day's count`() = runTest(dispatcher) {
        // Creation lies well over 30 days back, so the chart is clamped to 30 days before the
        // clock's day plus that day: 31 days, with entries 30 days and 1 day back.
        val pages = viewModel().buildStats(
            statistics = listOf(AdStats.StatisticEntry(midnight("2026-12-14"), 7.0), AdStats.StatisticEntry(midnight("2026-11-15"), 3.0)),
            promotions = setOf(midnight("2026-12-14")),
            createdAt = Date(midnight("2026-10-01"))
        )
        assertEquals(listOf(7, 7, 7, 7, 7), pages.map { it.size })
        // The first bar is the day 30 back, carrying the 3.0 entry as the Long 3.
        assertEquals("15.11", pages.first().first().day)
        assertEquals(3L, pages.first().first().value)
        // 31 days: the first page holds days 0..6, the others 3..30, so days 3..6 stand in both.
        assertEquals(pages[0][3], pages[1][0])
        // Yesterday holds the 7.0 entry and the promotion; today has no entry, so its count is 0
        // and it is unpromoted.
        val lastDays = pages.last().takeLast(2)
        assertEquals(listOf("14.12" to 7L, "15.12" to 0L), lastDays.map { it.day to it.value })
        assertEquals(listOf(true, false), lastDays.map { it.promoted })
    }

    @Test
    fun `an ad created today has one day, and an ad created after today none`() = runTest(dispatcher) {
        val viewModel = viewModel()
        // Creation at the clock time gives one page holding one day.
        assertEquals(listOf(listOf("15.12")), viewModel.buildStats(emptyList(), emptySet(), Date(now)).map { page -> page.map { it.day } })
        // Creation two days ahead leaves no days, hence no pages at all.
        assertEquals(emptyList<Any>(), viewModel.buildStats(emptyList(), emptySet(), Date(now + 2 * 86_400_000L)))
    }

    @Test
    fun `a paid feature promotes each day from its purchase to its expiry, and failed paid features promote none`() = runTest {
        // Stubbed for id "501" and a 30-day range, the arguments execute is expected to pass.
        coEvery { repository.getStatistics("501", 30) } returns Result.success(
            Statistics(listOf(Statistic("2026-12-14", 4.0)), listOf(Statistic("2026-12-14", 1.0)))
        )
        coEvery { repository.getPaidFeatures("501", 30) } returns
            // A feature bought at noon and expiring at noon two days later spans three calendar
            // days, each counted as promoted.
            Result.success(listOf(PaidFeature(7, "topads", "2026-12-12 12:00:00", "2026-12-14 12:00:00")))
        val stats = AdStatisticsUseCase(repository).execute("501").getOrThrow()
        assertEquals(setOf("2026-12-12", "2026-12-13", "2026-12-14"), stats.promotedDays.map { day.format(Date(it)) }.toSet())
        assertEquals(listOf(AdStats.StatisticEntry(midnight("2026-12-14"), 4.0)), stats.views)

        // Failing paid features do not fail execute: promotedDays comes back empty while views and
        // messages are still given.
        coEvery { repository.getPaidFeatures("501", 30) } returns Result.failure(IllegalStateException("Missing data"))
        val unpromoted = AdStatisticsUseCase(repository).execute("501").getOrThrow()
        assertTrue(unpromoted.promotedDays.isEmpty())
        assertEquals(listOf(AdStats.StatisticEntry(midnight("2026-12-14"), 1.0)), unpromoted.messages)
    }

    @Test
    fun `unavailable statistics keep the ad's header, a missing ad or ad id shows the error`() {
        // StatisticUnavailableError is the failure that keeps the ad: state becomes
        // StatisticsError with the ad and hasStatisticsSuccessfully false.
        coEvery { repository.getStatistics(any(), any()) } returns
            Result.failure(StatisticUnavailableException.StatisticUnavailableError(RuntimeException("offline")))
        coEvery { repository.getPaidFeatures(any(), any()) } returns Result.success(emptyList())
        every { ad.title } returns "Road bike"

        val unavailable = viewModel().state.value as StatisticsState.StatisticsError
        assertEquals("Road bike", unavailable.ad.title)
        assertFalse(unavailable.hasStatisticsSuccessfully)

        // A failed ad load, like a missing id, gives the plain Error state without an ad.
        assertEquals(StatisticsState.Error, viewModel(adResult = Result.failure(IllegalStateException("no ad"))).state.value)
        assertEquals(StatisticsState.Error, viewModel(adId = null).state.value)
    }
}
