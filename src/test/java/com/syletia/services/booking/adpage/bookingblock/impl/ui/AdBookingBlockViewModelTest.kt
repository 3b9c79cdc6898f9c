/*
 * Builds AdBookingBlockViewModel by hand from real use cases, mappers and managers over one
 * repository on FakeServicesBookingApi, with a tracker that keeps only event names. Creating the
 * view model already loads availability, and every request it makes lands in api.calls, so tests
 * read that list in call order. Tests cover the item calendar and short-term rentals, the dates
 * each action sends, the disabled days kept in the picker state after success and after failure,
 * and a run with the default time zone set west of UTC.
 */
package com.syletia.services.booking.adpage.bookingblock.impl.ui

import androidx.lifecycle.SavedStateHandle
import com.norravia.common.data.CurrentAdsController
import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.TrackerEvent
import com.norravia.common.util.Tracker
import com.norravia.services.adpage.common.impl.data.model.ServicesBookingRequest
import com.norravia.services.adpage.common.impl.domain.ItemRentalDates
import com.norravia.services.adpage.common.impl.domain.ServicesBookingConfig
import com.norravia.services.adpage.common.impl.domain.ShortTermRentalDates
import com.norravia.services.common.impl.data.FakeServicesBookingApi
import com.norravia.services.common.impl.data.mapper.ServicesBookingRepositoryMapper
import com.norravia.services.common.impl.data.repository.ServicesBookingRepositoryImpl
import com.norravia.services.common.impl.utils.DateUtilsServices
import com.syletia.services.booking.adpage.bookingblock.impl.domain.model.BlockAction
import com.syletia.services.booking.adpage.bookingblock.impl.domain.usecase.BlockActionServicesBookingUseCase
import com.syletia.services.booking.adpage.bookingblock.impl.tracking.AdBlockCalendarTrackerHelper
import com.syletia.services.booking.adpage.bookingblock.impl.ui.AdBookingBlockViewModel.UiState
import com.syletia.services.booking.adpage.common.impl.domain.mapper.CalendarAvailabilityMapper
import com.syletia.services.booking.adpage.common.impl.domain.usecase.RequestCalendarAvailabilityUseCase
import com.syletia.services.booking.adpage.common.impl.ui.CurrentAdsBookingManager
import java.util.Locale
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdBookingBlockViewModelTest {

    /**
     * Shared by the view model and the assertions; setting code to 500 makes later calls fail.
     */
    private val api = FakeServicesBookingApi()
    /**
     * US locale; the same helper builds the expected dates, so both sides format them alike.
     */
    private val dates = DateUtilsServices(Locale.US)
    private val events = mutableListOf<String>()
    /**
     * Only event() records anything; every other tracker method does nothing.
     */
    private val tracker = object : Tracker {
        override fun event(name: String, dataBuilder: (suspend TrackerData.() -> Unit)?) { events += name }
        override fun pageview(name: String, afterTrackCallback: (() -> Unit)?, dataBuilder: (suspend TrackerData.() -> Unit)?) = Unit
        override fun registerListener(listener: (TrackerEvent) -> Unit) = Unit
        override fun unregisterListener(listener: (TrackerEvent) -> Unit) = Unit
        override fun trackEvent(name: String, data: Map<String, Any?>?, touchPointPage: String?, touchPointButton: String?) = Unit
        override fun trackPage(name: String, touchPointPage: String?, data: Map<String, Any?>?) = Unit
        override fun trackPage(name: String, data: Map<String, Any?>?) = Unit
    }

    /**
     * SavedStateHandle supplies the ad id and the short-term rental flag; one repository serves
     * both use cases, so all their calls reach the same api.
     */
    private fun viewModel(isStr: Boolean): AdBookingBlockViewModel {
        val repository = ServicesBookingRepositoryImpl(api, ServicesBookingRepositoryMapper())
        return AdBookingBlockViewModel(
            SavedStateHandle(mapOf("adId" to "ad1", "servicesIsStrCategory" to isStr)),
            RequestCalendarAvailabilityUseCase(repository),
            dates,
            object : AdBlockCalendarTrackerHelper.Factory {
                override fun create(ad: com.norravia.common.data.openapi.Ad) = AdBlockCalendarTrackerHelper(tracker, ad)
            },
            CurrentAdsController(),
            BlockActionServicesBookingUseCase(repository),
            CalendarAvailabilityMapper(dates),
            CurrentAdsBookingManager(),
        )
    }

    /**
     * Expected disabled days: the millis list that convertDateRangeToMilliseconds gives for the
     * from and to dates.
     */
    private fun days(from: String, to: String) = dates.convertDateRangeToMilliseconds(from, to)

    @Test
    fun `the owner sees the booked days, then blocks and unblocks a range`() {
        val viewModel = viewModel(isStr = false)
        val today = dates.getCurrentDateFormatted()
        // Read without waiting: by this point the first availability load has already finished.
        assertEquals(UiState.Continue, viewModel.uiState.value)
        // The load asks for the span from today to one year ahead, as formatted dates.
        assertEquals(listOf("ad1", today, dates.getCurrentDatePlusOneYearFormatted()), api.calls.single())
        // The fake books the first day asked for in the item calendar.
        assertEquals(listOf(dates.getMillisFromFormattedString(today)), viewModel.dateRangePickerCalendarState.value.calendarDisabledDates)

        val range = ServicesBookingConfig(itemRentalDates = ItemRentalDates("2026-02-01", "2026-02-03"))
        // A successful block adds the range's days to spCalendarDisabledDates and leaves the state
        // at Continue.
        viewModel.requestBookingBlock(range, BlockAction.BLOCK)
        assertEquals(UiState.Continue, viewModel.uiState.value)
        assertEquals(days("2026-02-01", "2026-02-03"), viewModel.dateRangePickerCalendarState.value.spCalendarDisabledDates)
        viewModel.requestBookingBlock(range, BlockAction.UNBLOCK)
        // Unblocking the same range removes those days again.
        assertEquals(emptyList<Long>(), viewModel.dateRangePickerCalendarState.value.spCalendarDisabledDates)
        // drop(1) skips the availability load, leaving the two actions in order.
        assertEquals(listOf("block", "unblock"), api.calls.drop(1).map { it[1] })

        // sp_calendar_open was recorded earlier without any tracking call from the test, so the
        // list shows it before the unblock confirmation.
        viewModel.trackBlockCalendarButton(BlockAction.UNBLOCK)
        assertEquals(listOf("sp_calendar_open", "unblock_date_confirm"), events)
    }

    @Test
    fun `short-term rentals send the day after check-out, and a failed block is an error`() {
        val viewModel = viewModel(isStr = true)
        val stay = ServicesBookingConfig(shortTermRentalDates = ShortTermRentalDates("2026-03-10", "2026-03-12"))
        viewModel.requestBookingBlock(stay, BlockAction.BLOCK)
        // For a short-term rental, the request's check-out is the day after the range's last day:
        // a range ending 2026-03-12 is sent as 2026-03-13.
        assertEquals("2026-03-13", (api.calls.last()[2] as ServicesBookingRequest).shortTermRental.checkOut)
        // The disabled days still end on the 12th, not on the check-out date sent.
        assertEquals(days("2026-03-10", "2026-03-12"), viewModel.dateRangePickerCalendarState.value.spCalendarDisabledDates)

        // From here on the api answers 500; the failed unblock sets Error and keeps the blocked
        // days.
        api.code = 500
        viewModel.requestBookingBlock(stay, BlockAction.UNBLOCK)
        assertEquals(UiState.Error, viewModel.uiState.value)
        assertEquals(days("2026-03-10", "2026-03-12"), viewModel.dateRangePickerCalendarState.value.spCalendarDisabledDates)
    }

    @Test
    fun `west of UTC, short-term rentals still send the day after check-out`() {
        val zone = TimeZone.getDefault()
        // Changing the default zone affects the whole JVM, so the finally block restores it for
        // the tests that follow.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        try {
            val viewModel = viewModel(isStr = true)
            val stay = ServicesBookingConfig(shortTermRentalDates = ShortTermRentalDates("2026-03-10", "2026-03-12"))
            viewModel.requestBookingBlock(stay, BlockAction.BLOCK)
            // The check-out is still 2026-03-13, so the day does not slip when local midnight is
            // behind UTC.
            assertEquals("2026-03-13", (api.calls.last()[2] as ServicesBookingRequest).shortTermRental.checkOut)
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
