/*
 * Drives AdBookingCalendarViewModel and AdBookingCalendarScreen together in a bare compose rule,
 * over real use cases, mappers and a repository on FakeServicesBookingApi. The tracker, chat
 * helper and user session are test objects whose effects the tests record or switch. One test
 * picks a range in Material's calendar, writes a note and sends the request; another calls
 * DateRangePickerUtils.isValidSelection directly on hand-built picker states. A third uses the
 * view model without the availability calendar, where requests go to chat, and then with it, where
 * the api's status code decides the resulting state; the last checks that the ad page's intent
 * resolves to the activity.
 */
package com.syletia.services.booking.adpage.bookingrequest.impl.ui

import android.icu.text.DateFormat
import android.icu.util.TimeZone
import androidx.compose.material3.DisplayMode
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.SavedStateHandle
import com.norravia.actions.Actions
import com.norravia.common.data.CurrentAdsController
import com.norravia.common.data.openapi.Ad
import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.TrackerEvent
import com.norravia.common.util.Tracker
import com.norravia.design.core.compose.OlxTheme
import com.norravia.services.adpage.common.impl.data.model.ServicesBookingRequest
import com.norravia.services.common.impl.data.FakeServicesBookingApi
import com.norravia.services.common.impl.data.mapper.ServicesBookingRepositoryMapper
import com.norravia.services.common.impl.data.repository.ServicesBookingRepositoryImpl
import com.norravia.services.common.impl.utils.DateUtilsServices
import com.norravia.testing.FakeUserSession
import com.syletia.chat.ConversationHelper
import com.syletia.services.booking.adpage.bookingrequest.impl.domain.mapper.ChatMessageMapper
import com.syletia.services.booking.adpage.bookingrequest.impl.domain.usecase.RequestServicesBookingUseCase
import com.syletia.services.booking.adpage.bookingrequest.impl.domain.usecase.SendBookingStatusRequestMessageUseCase
import com.syletia.services.booking.adpage.bookingrequest.impl.tracking.AdBookingCalendarTrackerHelper
import com.syletia.services.booking.adpage.bookingrequest.impl.ui.actions.ServicesBookingActions
import com.syletia.services.booking.adpage.bookingrequest.impl.ui.adbookingcontent.AdBookingCalendarScreen
import com.syletia.services.booking.adpage.bookingrequest.impl.ui.adbookingguests.UpdateBookingGuestsConfig
import com.syletia.services.booking.adpage.bookingrequest.impl.ui.daterangepicker.DateRangePickerTracking
import com.syletia.services.booking.adpage.bookingrequest.impl.ui.daterangepicker.DateRangePickerUtils
import com.syletia.services.booking.adpage.common.impl.ui.daterangepicker.DateRangePickerAlert
import com.syletia.services.daterangepicker.DateRangePickerState
import com.norravia.services.adpage.common.impl.domain.ItemRentalDates
import com.norravia.services.adpage.common.impl.domain.ServicesBookingConfig
import com.norravia.services.adpage.common.impl.domain.ShortTermRentalDates
import androidx.compose.material3.DateRangePickerState as MaterialDateRangePickerState
import com.syletia.services.booking.adpage.common.impl.domain.mapper.CalendarAvailabilityMapper
import com.syletia.services.booking.adpage.common.impl.domain.usecase.RequestCalendarAvailabilityUseCase
import com.syletia.services.booking.adpage.common.impl.ui.CurrentAdsBookingManager
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// Material's calendar needs 360dp; on the default 320dp screen a tap on a Saturday lands on its Friday.
@Config(qualifiers = "w411dp-h891dp")
class AdBookingCalendarTest {

    /**
     * createComposeRule hosts whatever content setContent gives it, without launching the app's
     * activity.
     */
    @get:Rule
    val compose = createComposeRule()

    /**
     * Shared with the view model; code sets the answer for later calls, and calls records each
     * request.
     */
    private val api = FakeServicesBookingApi()
    private val dates = DateUtilsServices(Locale.US)
    private val events = mutableListOf<String>()
    /**
     * Filled only by sendFirstMessage, so its size counts those calls.
     */
    private val messages = mutableListOf<String>()
    /**
     * The chat test switches isLoggedIn to make requestBooking either send nothing or go ahead.
     */
    private val session = FakeUserSession()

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
     * The helper always reports an existing conversation with id "c1"; only sendFirstMessage
     * records its message, and it returns the result of the list's add.
     */
    private val chat = object : ConversationHelper {
        override suspend fun assertConversationExist(adId: String, buyerId: String) = true
        override suspend fun getConversationId(adId: String, buyerId: String) = "c1"
        override suspend fun sendFirstMessage(adId: String, message: String, cvAttached: Boolean, idempotencyKey: String?) = messages.add(message)
        override suspend fun sendMessage(adId: String, conversationId: String, message: String) = true
        override suspend fun setConversationRespondentBlockedState(respondentId: String, isBlocked: Boolean) = Result.success(Unit)
    }

    /**
     * SavedStateHandle supplies the ad id, whether the availability calendar is used, the
     * short-term rental flag and the title.
     */
    private fun viewModel(availabilityPath: Boolean, isStr: Boolean = false): AdBookingCalendarViewModel {
        val repository = ServicesBookingRepositoryImpl(api, ServicesBookingRepositoryMapper())
        return AdBookingCalendarViewModel(
            SavedStateHandle(
                mapOf("adId" to "ad1", "servicesBookingAvailability" to availabilityPath, "servicesIsStrCategory" to isStr, "adTitle" to "Bike")
            ),
            session,
            RequestServicesBookingUseCase(repository),
            RequestCalendarAvailabilityUseCase(repository),
            dates,
            object : AdBookingCalendarTrackerHelper.Factory {
                override fun create(ad: Ad, userId: String?, adPageTrackingParameters: Map<String, Any?>) =
                    AdBookingCalendarTrackerHelper(tracker, ad, userId, adPageTrackingParameters)
            },
            CurrentAdsController(),
            SendBookingStatusRequestMessageUseCase(chat),
            ChatMessageMapper(RuntimeEnvironment.getApplication(), dates),
            CalendarAvailabilityMapper(dates),
            CurrentAdsBookingManager(),
        )
    }

    /** The words Material's calendar reads out for a day (UTC midnight millis). */
    private fun dayDescription(millis: Long): String =
        DateFormat.getInstanceForSkeleton("yMMMMEEEEd", Locale.getDefault())
            .apply { timeZone = TimeZone.GMT_ZONE }.format(Date(millis))

    @Test
    fun `a seeker picks a range in the calendar, adds a note and sends the booking request`() {
        val viewModel = viewModel(availabilityPath = true)
        // The screen reads state collected from the view model's flows, so it recomposes as they
        // change. The actions call the view model's own methods, except the date info and guest
        // screen callbacks, which do nothing.
        compose.setContent {
            OlxTheme {
                AdBookingCalendarScreen(
                    isCalendarVisible = viewModel.calendarVisibilityState.collectAsState().value,
                    dateUtilsServices = dates,
                    adBookingInfo = viewModel.adBookingInfo,
                    uiState = viewModel.uiState.collectAsState().value,
                    dateRangePickerCalendarState = viewModel.dateRangePickerCalendarState.collectAsState().value,
                    seekerNoteState = viewModel.seekerNoteState.collectAsState().value,
                    dateRangePickerTracking = DateRangePickerTracking(
                        onClickClearDate = viewModel::trackBookingCalendarClearDateButton,
                        onClickNextButton = viewModel::trackBookingCalendarNextButton,
                    ),
                    servicesBookingActions = ServicesBookingActions(
                        onOpenCalendar = viewModel::updateCalendarVisibilityState,
                        onClickBookingDateInfo = {},
                        onBookingRequested = viewModel::requestBooking,
                        onDateRangeSelected = viewModel::updateDateRangeState,
                        onUpdateSeekerNote = viewModel::updateSeekerNoteState,
                        onGuestsScreenVisibilityChanged = {},
                        guestsConfig = UpdateBookingGuestsConfig({}, {}, {}),
                    ),
                )
            }
        }
        // Today as millis, read back from its formatted date in the same way as the other days.
        val today = dates.getMillisFromFormattedString(dates.getCurrentDateFormatted())
        // The range runs from two to four days ahead.
        val start = dates.plusDaysToDate(today, 2)
        val end = dates.plusDaysToDate(today, 4)
        for (day in listOf(start, end)) {
            // Material's month list is lazy, so each day is scrolled into the composition before
            // its node can be found and clicked.
            compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(dayDescription(day), substring = true))
            compose.onNode(hasText(dayDescription(day), substring = true)).performClick()
        }
        // Next moves past the calendar to the step with the note field.
        compose.onNodeWithText("Next").performClick()

        compose.onNodeWithText("Message to the owner (optional)").performTextInput("Two bikes")
        compose.onNodeWithText("Send request").performClick()
        // waitForIdle lets the request finish before the state and the recorded call are read.
        compose.waitForIdle()

        assertEquals(AdBookingCalendarViewModel.UiState.BookingRequestSuccess, viewModel.uiState.value)
        // The last recorded call is destructured into its ad id and its request.
        val (adId, request) = api.calls.last()
        assertEquals("ad1", adId)
        // The as check casts request for the lines that follow, and fails the test if it has
        // another type.
        request as ServicesBookingRequest
        assertEquals(dates.getDateStringFromMillis(start), request.itemRental.from)
        assertEquals(dates.getDateStringFromMillis(end), request.itemRental.to)
        assertEquals("Two bikes", request.seekerNote)
        // Tracking events in the order the flow fires them: open, next, then the chat message.
        assertEquals(listOf("booking_calendar_app_open", "booking_calendar_app_next", "reply_chat_sent"), events)
    }

    private fun day(date: String) = dates.getMillisFromFormattedString(date)

    /** Checks a picked range; answers the alert and whether the range may be booked. */
    private fun check(start: String, end: String?, isStr: Boolean, disabled: List<String> = emptyList(), checkIns: List<String> = emptyList()): Pair<DateRangePickerAlert, Boolean> {
        // Start, optional end and shown month are millis in a US-locale Material state spanning
        // years 2020 to 2040; the selectable-dates predicate accepts every day.
        val state = DateRangePickerState(
            MaterialDateRangePickerState(Locale.US, day(start), end?.let(::day), day(start), 2020..2040, DisplayMode.Picker),
            mutableStateOf({ _: Long -> true }),
        )
        // Stays false unless isValidSelection reports validity through its callback.
        var valid = false
        // Passes the disabled days and the other stays' check-in days as millis, along with the
        // rental kind; the alert is returned, and validity arrives through the callback.
        val alert = DateRangePickerUtils.isValidSelection(
            state, disabled.map(::day), null, null, {}, isStr, dates, { valid = it }, checkIns.map(::day),
        )
        return alert to valid
    }

    @Test
    fun `a range over a taken day is refused, and a stay cannot start on another stay's check-in`() {
        // A free range with both ends is CONTINUE and valid.
        assertEquals(DateRangePickerAlert.CONTINUE to true, check("2030-05-01", "2030-05-04", isStr = false))
        // With no end yet, the range is CONTINUE but not valid.
        assertEquals(DateRangePickerAlert.CONTINUE to false, check("2030-05-01", null, isStr = false))
        // A taken day inside the range makes the range unavailable.
        assertEquals(DateRangePickerAlert.DATES_UNAVAILABLE to false, check("2030-05-01", "2030-05-04", isStr = false, disabled = listOf("2030-05-03")))
        // An item is rented on its last day too; a stay leaves on it, so that day may be taken.
        assertEquals(DateRangePickerAlert.DATES_UNAVAILABLE to false, check("2030-05-01", "2030-05-04", isStr = false, disabled = listOf("2030-05-04")))
        // For a stay, a taken last day that is another stay's check-in is allowed, since the
        // check-out may fall on it.
        assertEquals(DateRangePickerAlert.CONTINUE to true, check("2030-05-01", "2030-05-04", isStr = true, disabled = listOf("2030-05-04"), checkIns = listOf("2030-05-04")))
        // Another stay's check-in inside the range makes the range unavailable, even with no day
        // disabled.
        assertEquals(DateRangePickerAlert.DATES_UNAVAILABLE to false, check("2030-05-01", "2030-05-04", isStr = true, checkIns = listOf("2030-05-02")))
        // A lone start on a check-in day gets CHECK_OUT_DATE_ONLY: that day can only end a stay.
        assertEquals(DateRangePickerAlert.CHECK_OUT_DATE_ONLY to false, check("2030-05-04", null, isStr = true, checkIns = listOf("2030-05-04")))
    }

    @Test
    fun `without the availability calendar the request goes to the chat, logged out nothing is sent, taken dates are reported`() {
        // Without the availability path the view model sends no availability request and starts in
        // Continue.
        val basic = viewModel(availabilityPath = false, isStr = true)
        assertEquals(AdBookingCalendarViewModel.UiState.Continue, basic.uiState.value)
        // While logged out, requestBooking leaves the state at Continue and sends nothing.
        session.isLoggedIn = false
        basic.requestBooking(ServicesBookingConfig(shortTermRentalDates = ShortTermRentalDates("2030-05-01", "2030-05-04")))
        assertEquals(AdBookingCalendarViewModel.UiState.Continue, basic.uiState.value)
        session.isLoggedIn = true
        // Once logged in, the request goes to chat: one message for the stay and, because a note
        // is given, a second message with the note alone.
        basic.requestBooking(ServicesBookingConfig(shortTermRentalDates = ShortTermRentalDates("2030-05-01", "2030-05-04"), seekerNote = "Late arrival"))
        assertEquals(AdBookingCalendarViewModel.UiState.BookingRequestSuccess, basic.uiState.value)
        assertEquals(emptyList<List<Any?>>(), api.calls)
        assertEquals(2, messages.size)
        // 1 to 4 May is three nights, and the first message ends by saying so.
        assertEquals(true, messages[0].endsWith("(3 nights)."))
        assertEquals("Late arrival", messages[1])

        // A new view model on the availability path; the api's code decides the state after each
        // requestBooking.
        val withCalendar = viewModel(availabilityPath = true)
        // 409 leads to DatesUnavailable and 500 to Error.
        api.code = 409
        withCalendar.requestBooking(ServicesBookingConfig(itemRentalDates = ItemRentalDates("2030-05-01", "2030-05-04")))
        assertEquals(AdBookingCalendarViewModel.UiState.DatesUnavailable, withCalendar.uiState.value)
        api.code = 500
        withCalendar.requestBooking(ServicesBookingConfig(itemRentalDates = ItemRentalDates("2030-05-01", "2030-05-04")))
        assertEquals(AdBookingCalendarViewModel.UiState.Error, withCalendar.uiState.value)
    }

    @Test
    fun `the ad page's open action reaches the booking calendar`() {
        // Resolution goes through the manifest, so the intent must name a registered activity.
        val context = RuntimeEnvironment.getApplication()
        val intent = Actions.adPageBookingCalendarOpen(context, "ad1", "u1", 10F, "PLN", true, false, null, "Bike", "Warszawa", emptyMap())
        val resolved = context.packageManager.resolveActivity(intent, 0)
        assertEquals(AdBookingCalendarActivity::class.java.name, resolved?.activityInfo?.name)
    }
}
