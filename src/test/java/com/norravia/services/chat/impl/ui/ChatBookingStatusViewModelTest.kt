/*
 * Drives ChatBookingStatusViewModel through real use cases and the real repository and mapper over
 * FakeServicesBookingApi, with stubs for chat and feature config. checkAdBookingStatus loads an
 * ad's bookings for one conversation and publishes whether a banner shows and its config. The
 * banner's accept and reject actions send a status update through the fake API; on success they
 * also post a chat message and call the refresh callback. Tests read the fake's recorded calls,
 * the sent list and the refreshed list to tell which of these steps ran.
 */
package com.norravia.services.chat.impl.ui

import com.norravia.common.util.Tracker
import com.norravia.services.chat.impl.domain.mapper.AdBookingStatusMapper
import com.norravia.services.chat.impl.domain.usecase.GetAdBookingsStatusUseCase
import com.norravia.services.chat.impl.domain.usecase.GetStrCategoryConfirmationUseCase
import com.norravia.services.chat.impl.domain.usecase.SendAdBookingStatusUpdateUseCase
import com.norravia.services.chat.impl.domain.usecase.SendBookingStatusResponseMessageUseCase
import com.norravia.services.chat.impl.tracking.ChatBookingStatusTrackerHelper
import com.norravia.services.chat.impl.utils.ChatBookingStatusConfigFactory
import com.norravia.services.common.impl.data.FakeServicesBookingApi
import com.norravia.services.common.impl.data.mapper.ServicesBookingRepositoryMapper
import com.norravia.services.common.impl.data.models.ServicesBookingStatusResponse
import com.norravia.services.common.impl.data.repository.ServicesBookingRepositoryImpl
import com.norravia.services.common.impl.utils.DateUtilsServices
import com.norravia.services.sfc.booking.featuresconfig.ServicesFeaturesConfigHelper
import com.syletia.chat.ConversationHelper
import com.syletia.services.booking.adpage.ServicesAdBookingHelper
import java.lang.reflect.Proxy
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChatBookingStatusViewModelTest {

    /**
     * Shared state for the whole test: tests set bookings and code on it before acting and read
     * calls afterwards.
     */
    private val api = FakeServicesBookingApi()
    /**
     * A fixed US locale keeps the date strings this produces independent of the machine running
     * the tests.
     */
    private val dates = DateUtilsServices(Locale.US)
    /**
     * Each entry holds the adId, conversationId and message text of one sendMessage call, in call
     * order.
     */
    private val sent = mutableListOf<List<String>>()

    /**
     * Conversation stub that always reports an existing conversation with id "c1" and records
     * messages instead of sending them.
     */
    private val chat = object : ConversationHelper {
        override suspend fun assertConversationExist(adId: String, buyerId: String) = true
        override suspend fun getConversationId(adId: String, buyerId: String) = "c1"
        override suspend fun sendFirstMessage(adId: String, message: String, cvAttached: Boolean, idempotencyKey: String?) = true
        // Returns the result of List.add, which is always true for this list.
        override suspend fun sendMessage(adId: String, conversationId: String, message: String) = sent.add(listOf(adId, conversationId, message))
        override suspend fun setConversationRespondentBlockedState(respondentId: String, isBlocked: Boolean) = Result.success(Unit)
    }

    /**
     * Feature config stub: no category counts as short-term rental, so answers use the booking
     * wording, and calendars report enabled.
     */
    private val config = object : ServicesFeaturesConfigHelper {
        override suspend fun getServicesFeaturesConfig() = Unit
        override suspend fun isServicesBookingAvailabilityEnabled(categoryId: String?) = false
        override suspend fun getAdAvailabilityCalendar(adId: String) = false
        override suspend fun isAdCalendarEnabled(adId: String) = true
        override suspend fun isStrCategory(categoryId: String?) = false
        override suspend fun isServicesBookingCalendarEnabled(categoryId: String?) = true
    }

    /**
     * Builds a dynamic proxy for the interface T in which every method returns null, for
     * collaborators whose results these tests never read. T has to be an interface, because Proxy
     * can only implement interfaces.
     */
    private inline fun <reified T> inert(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /**
     * Only the tracker and the ad booking helper are inert proxies; every other part is real or a
     * stub defined above.
     */
    private val viewModel = ServicesBookingRepositoryImpl(api, ServicesBookingRepositoryMapper()).let { repository ->
        ChatBookingStatusViewModel(
            ChatBookingStatusConfigFactory(AdBookingStatusMapper(), GetStrCategoryConfirmationUseCase(config), RuntimeEnvironment.getApplication()),
            GetAdBookingsStatusUseCase(repository),
            SendAdBookingStatusUpdateUseCase(repository),
            SendBookingStatusResponseMessageUseCase(chat),
            dates,
            object : ChatBookingStatusTrackerHelper.Factory {
                // Each create call returns a new tracker helper backed by a proxy tracker that
                // does nothing.
                override fun create() = ChatBookingStatusTrackerHelper(inert<Tracker>())
            },
            inert<ServicesAdBookingHelper>(),
        )
    }

    /**
     * Conversation ids passed to the refresh callback, in call order.
     */
    private val refreshed = mutableListOf<String>()
    /**
     * One requested booking "b1" on ad "ad1" starting 2020-01-01; only the end date varies, so
     * each test chooses whether the booking is over.
     */
    private fun request(to: String) = ServicesBookingStatusResponse("b1", "ad1", "requested", from = "2020-01-01", to = to)
    /**
     * Every check asks about ad1 in conversation c1 and appends each refreshed conversation id to
     * refreshed.
     */
    private fun check() = viewModel.checkAdBookingStatus("ad1", "c1", { refreshed += it }, "itr", "seeker")

    @Test
    fun `the owner accepts a requested booking from the chat banner`() {
        // An end date one year ahead keeps the booking current, so the banner has to show.
        api.bookings = listOf(request(dates.getCurrentDatePlusOneYearFormatted()))
        check()
        assertEquals(true, viewModel.hasChatBookingStatusState.value)
        assertEquals(ServicesBookingStatus.REQUESTED, viewModel.chatBookingStatusConfigState.value!!.servicesBookingStatus)

        // Accepting sends "confirmation" for b1, posts the acceptance text to c1 and refreshes c1
        // exactly once.
        viewModel.chatBookingStatusConfigState.value!!.acceptAction()
        assertEquals(listOf("b1", "confirmation"), api.calls.last())
        assertEquals(listOf(listOf("ad1", "c1", "I have accepted your booking request.")), sent)
        assertEquals(listOf("c1"), refreshed)
        assertEquals(ServicesBookingStatus.CONFIRMED, viewModel.chatBookingStatusConfigState.value!!.servicesBookingStatus)
    }

    @Test
    fun `past bookings show no banner, and a failed answer sends no message`() {
        // A booking that ended on 2020-01-02 lies in the past, so no banner shows.
        api.bookings = listOf(request("2020-01-02"))
        check()
        assertEquals(false, viewModel.hasChatBookingStatusState.value)

        // A booking ending today still shows the banner, so today's date does not count as past.
        api.bookings = listOf(request(dates.getCurrentDateFormatted()))
        check()
        assertEquals(true, viewModel.hasChatBookingStatusState.value)
        // The next API call answers with a server error.
        api.code = 500
        viewModel.chatBookingStatusConfigState.value!!.rejectAction()
        assertEquals(listOf("b1", "rejection"), api.calls.last())
        // The banner still moves to REJECTED after the failed update, but no message is sent and
        // no refresh happens.
        assertEquals(ServicesBookingStatus.REJECTED, viewModel.chatBookingStatusConfigState.value!!.servicesBookingStatus)
        assertEquals(emptyList<Any>(), sent + refreshed)
    }
}
