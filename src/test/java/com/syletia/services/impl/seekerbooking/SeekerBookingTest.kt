/*
 * Checks the seeker's booking flow across the repository, the calendar and booking use cases, the
 * chat message mapper and chat use case, and SeekerBookingViewModel, which joins them. The api
 * object answers from the mutable code field, so a test sets code before a call to pick success,
 * an empty body or an error. The repository wraps each response in StatusResource, and the view
 * model turns those results into UiState values and chat messages. The first two tests call the
 * pieces directly; the third drives them through the view model.
 */
package com.syletia.services.impl.seekerbooking

import androidx.lifecycle.SavedStateHandle
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.data.CurrentAdsController
import com.norravia.common.data.openapi.Ad
import com.norravia.common.util.Tracker
import com.syletia.chat.ConversationHelper
import com.syletia.services.impl.tracking.SeekerBookingTrackerHelper
import com.syletia.services.impl.ui.SeekerBookingViewModel
import com.syletia.services.impl.ui.SeekerBookingViewModel.UiState
import java.lang.reflect.Proxy
import com.syletia.services.impl.seekerbooking.data.ServicesBookingApi
import com.syletia.services.impl.seekerbooking.data.models.CalendarAvailability
import com.syletia.services.impl.seekerbooking.data.models.ItemRental
import com.syletia.services.impl.seekerbooking.data.models.SeekerBookingRequest
import com.syletia.services.impl.seekerbooking.data.models.ServicesBookingResponse
import com.syletia.services.impl.seekerbooking.data.models.ServicesCalendarAvailabilityResponse
import com.syletia.services.impl.seekerbooking.data.repository.SeekerBookingRepositoryImpl
import com.syletia.services.impl.seekerbooking.domain.StatusFailException
import com.syletia.services.impl.seekerbooking.domain.StatusResource
import com.syletia.services.impl.seekerbooking.domain.mapper.ChatMessageMapper
import com.syletia.services.impl.seekerbooking.domain.usecase.RequestCalendarAvailabilityUseCase
import com.syletia.services.impl.seekerbooking.domain.usecase.RequestSeekerBookingUseCase
import com.syletia.services.impl.seekerbooking.domain.usecase.SendChatMessageUseCase
import com.syletia.services.impl.utils.DateUtilsServices
import java.util.Locale
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class SeekerBookingTest {

    /**
     * HTTP status every api call answers with; each test starts at 200 because JUnit builds a new
     * instance per test method.
     */
    private var code = 200
    private val api = object : ServicesBookingApi {
        // A 2xx code gives Response.success with that code and the given body, which may be null;
        // any other code gives Response.error with an empty body.
        private fun <T> answer(body: T?): Response<T> =
            if (code in 200..299) Response.success(code, body) else Response.error(code, "".toResponseBody())
        // takeIf drops the body at 204, so the repository gets a successful response without a
        // body, while other 2xx codes carry "booking-" plus the ad id.
        override suspend fun requestSeekerBooking(adId: String, seekerBookingRequest: SeekerBookingRequest) =
            answer(ServicesBookingResponse("booking-$adId").takeIf { code != 204 })
        // Puts the requested from date in the first list, which the tests read as fullyBooked, and
        // the to date in the third, whatever the dates are.
        override suspend fun requestCalendarAvailability(adId: String, from: String, to: String) =
            answer(ServicesCalendarAvailabilityResponse(CalendarAvailability(listOf(from), emptyList(), listOf(to))))
    }
    /**
     * One repository serves every use case and view model below, so all of them follow the current
     * code.
     */
    private val repository = SeekerBookingRepositoryImpl(api)
    /**
     * A three-day rental with the note "Hello"; the dates reappear in the expected chat text
     * below.
     */
    private val request = SeekerBookingRequest(ItemRental("2026-04-01", "2026-04-03"), "Hello")

    @Test
    fun `a seeker checks the calendar, books, and tells the owner the dates in chat`() = runBlocking {
        // The use case is called directly as a function with the ad id and the from and to dates.
        val calendar = RequestCalendarAvailabilityUseCase(repository)("ad1", "2026-04-01", "2027-04-01")
        // fullyBooked holds only the from date that the api object echoes back.
        assertEquals(listOf("2026-04-01"), (calendar as StatusResource.Success).data.availability.fullyBooked)
        // At code 200 the booking result is Success wrapping the response id "booking-ad1".
        assertEquals(StatusResource.Success(ServicesBookingResponse("booking-ad1")), RequestSeekerBookingUseCase(repository)("ad1", request))

        // The Robolectric application supplies the Android context and the Locale.US formatter
        // fixes the month names, so the text below is stable.
        val message = ChatMessageMapper(RuntimeEnvironment.getApplication(), DateUtilsServices(Locale.US)).formatChatMessage("2026-04-01", "2026-04-03")
        // The day count includes both ends, so a range from the first to the third of a month
        // gives 3 days.
        assertEquals("I would like to book 01 Apr, 2026 - 03 Apr, 2026 (3 days).", message)
        // Records the arguments of each sendFirstMessage call in order.
        val sent = mutableListOf<List<Any?>>()
        val chat = object : ConversationHelper {
            override suspend fun assertConversationExist(adId: String, buyerId: String) = false
            override suspend fun getConversationId(adId: String, buyerId: String): String? = null
            // sent.add returns true, so this object reports every first message as sent.
            override suspend fun sendFirstMessage(adId: String, message: String, cvAttached: Boolean, idempotencyKey: String?) =
                sent.add(listOf(adId, message, cvAttached, idempotencyKey))
            override suspend fun sendMessage(adId: String, conversationId: String, message: String) = false
            override suspend fun setConversationRespondentBlockedState(respondentId: String, isBlocked: Boolean) = Result.success(Unit)
        }
        assertEquals(true, SendChatMessageUseCase(chat)("ad1", message))
        // The chat use case passes the ad id and text through, with cvAttached false and no
        // idempotency key.
        assertEquals(listOf(listOf("ad1", message, false, null)), sent)
    }

    @Test
    fun `taken dates, empty answers and other errors fail with their reason`() = runBlocking {
        // 409 maps to DATES_UNAVAILABLE.
        code = 409
        assertEquals(StatusResource.Failure(StatusFailException.DATES_UNAVAILABLE), repository.requestSeekerBooking("ad1", request))
        // 204 is a success with a null body, which maps to EMPTY_BODY rather than to an error.
        code = 204
        assertEquals(StatusResource.Failure(StatusFailException.EMPTY_BODY), repository.requestSeekerBooking("ad1", request))
        // Any other error code, here 500, maps to BAD_REQUEST for both the booking and the
        // calendar call.
        code = 500
        assertEquals(StatusResource.Failure(StatusFailException.BAD_REQUEST), repository.requestSeekerBooking("ad1", request))
        assertEquals(StatusResource.Failure(StatusFailException.BAD_REQUEST), repository.requestCalendarAvailability("ad1", "a", "b"))
    }

    @Test
    fun `the seeker's screen loads the taken days, then sends the dates and note to chat and books`() {
        val sent = mutableListOf<String>()
        val chat = object : ConversationHelper {
            override suspend fun assertConversationExist(adId: String, buyerId: String) = false
            override suspend fun getConversationId(adId: String, buyerId: String): String? = null
            override suspend fun sendFirstMessage(adId: String, message: String, cvAttached: Boolean, idempotencyKey: String?) = sent.add(message)
            override suspend fun sendMessage(adId: String, conversationId: String, message: String) = false
            override suspend fun setConversationRespondentBlockedState(respondentId: String, isBlocked: Boolean) = Result.success(Unit)
        }
        val session = object : UserSession {
            override fun getUserId() = "seeker"
            override fun isUserLoggedIn() = true
            override fun getUserPhone(): String? = null
            override fun getUserUuid(): String? = null
        }
        // Every Tracker method answers null through the proxy, which works only while the calls
        // made return Unit or an object type; a primitive return would fail on unboxing.
        val tracker = Proxy.newProxyInstance(Tracker::class.java.classLoader, arrayOf(Tracker::class.java)) { _, _, _ -> null } as Tracker
        val dates = DateUtilsServices(Locale.US)
        // The SavedStateHandle supplies the screen arguments: ad id, owner id, price and the
        // availability flag.
        val viewModel = SeekerBookingViewModel(
            SavedStateHandle(mapOf("adId" to "ad1", "adUserId" to "owner", "adPrice" to 10f, "bookingAvailability" to true)),
            session, RequestSeekerBookingUseCase(repository), RequestCalendarAvailabilityUseCase(repository), dates,
            object : SeekerBookingTrackerHelper.Factory {
                override fun create(ad: Ad, userId: String?) = SeekerBookingTrackerHelper(tracker, ad, userId)
            },
            SendChatMessageUseCase(chat), ChatMessageMapper(RuntimeEnvironment.getApplication(), dates), CurrentAdsController()
        )
        // Right after construction the state is already Continue, with the calendar read during
        // setup.
        assertEquals(UiState.Continue, viewModel.uiState.value)
        // The fake calendar has the first asked day (today) fully booked.
        assertEquals(1, viewModel.dateRangePickerState.value.calendarDisabledDates.size)

        viewModel.requestBooking(request)
        // The date message comes first, then the seeker's note, each sent as a first message.
        assertEquals(listOf("I would like to book 01 Apr, 2026 - 03 Apr, 2026 (3 days).", "Hello"), sent)
        assertEquals(UiState.BookingRequestSuccess, viewModel.uiState.value)
        // With 409 the same request ends in DatesUnavailable, so the view model maps the
        // repository failure to its own state.
        code = 409
        viewModel.requestBooking(request)
        assertEquals(UiState.DatesUnavailable, viewModel.uiState.value)
    }
}
