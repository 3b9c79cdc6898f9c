package com.syletia.services.impl.seekerbooking

import com.syletia.chat.ConversationHelper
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

    private var code = 200
    private val api = object : ServicesBookingApi {
        private fun <T> answer(body: T?): Response<T> =
            if (code in 200..299) Response.success(code, body) else Response.error(code, "".toResponseBody())
        override suspend fun requestSeekerBooking(adId: String, seekerBookingRequest: SeekerBookingRequest) =
            answer(ServicesBookingResponse("booking-$adId").takeIf { code != 204 })
        override suspend fun requestCalendarAvailability(adId: String, from: String, to: String) =
            answer(ServicesCalendarAvailabilityResponse(CalendarAvailability(listOf(from), emptyList(), listOf(to))))
    }
    private val repository = SeekerBookingRepositoryImpl(api)
    private val request = SeekerBookingRequest(ItemRental("2026-04-01", "2026-04-03"), "Hello")

    @Test
    fun `a seeker checks the calendar, books, and tells the owner the dates in chat`() = runBlocking {
        val calendar = RequestCalendarAvailabilityUseCase(repository)("ad1", "2026-04-01", "2027-04-01")
        assertEquals(listOf("2026-04-01"), (calendar as StatusResource.Success).data.availability.fullyBooked)
        assertEquals(StatusResource.Success(ServicesBookingResponse("booking-ad1")), RequestSeekerBookingUseCase(repository)("ad1", request))

        val message = ChatMessageMapper(RuntimeEnvironment.getApplication(), DateUtilsServices(Locale.US)).formatChatMessage("2026-04-01", "2026-04-03")
        assertEquals("I would like to book 01 Apr, 2026 - 03 Apr, 2026 (3 days).", message)
        val sent = mutableListOf<List<Any?>>()
        val chat = object : ConversationHelper {
            override suspend fun assertConversationExist(adId: String, buyerId: String) = false
            override suspend fun getConversationId(adId: String, buyerId: String): String? = null
            override suspend fun sendFirstMessage(adId: String, message: String, cvAttached: Boolean, idempotencyKey: String?) =
                sent.add(listOf(adId, message, cvAttached, idempotencyKey))
            override suspend fun sendMessage(adId: String, conversationId: String, message: String) = false
            override suspend fun setConversationRespondentBlockedState(respondentId: String, isBlocked: Boolean) = Result.success(Unit)
        }
        assertEquals(true, SendChatMessageUseCase(chat)("ad1", message))
        assertEquals(listOf(listOf("ad1", message, false, null)), sent)
    }

    @Test
    fun `taken dates, empty answers and other errors fail with their reason`() = runBlocking {
        code = 409
        assertEquals(StatusResource.Failure(StatusFailException.DATES_UNAVAILABLE), repository.requestSeekerBooking("ad1", request))
        code = 204
        assertEquals(StatusResource.Failure(StatusFailException.EMPTY_BODY), repository.requestSeekerBooking("ad1", request))
        code = 500
        assertEquals(StatusResource.Failure(StatusFailException.BAD_REQUEST), repository.requestSeekerBooking("ad1", request))
        assertEquals(StatusResource.Failure(StatusFailException.BAD_REQUEST), repository.requestCalendarAvailability("ad1", "a", "b"))
    }
}
