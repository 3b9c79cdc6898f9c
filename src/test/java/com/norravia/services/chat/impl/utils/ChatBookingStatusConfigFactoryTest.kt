/*
 * Tests how ChatBookingStatusConfigFactory turns a booking response into a banner config and a
 * chat message config. The banner takes its status from the response's status string, which
 * matches in either case, and its date text from from/to for item rentals or from checkIn/checkOut
 * for stays, joined as "start to end". The message config copies the booking, ad and conversation
 * ids, takes the chosen answer as its status and the banner's date, keeps the refresh callback,
 * and picks its text from the answer and from whether the category is short-term rental.
 */
package com.norravia.services.chat.impl.utils

import com.norravia.services.chat.impl.domain.mapper.AdBookingStatusMapper
import com.norravia.services.chat.impl.domain.usecase.GetStrCategoryConfirmationUseCase
import com.norravia.services.chat.impl.ui.ServicesBookingStatus
import com.norravia.services.common.impl.data.models.ServicesBookingStatusResponse
import com.norravia.services.sfc.booking.featuresconfig.ServicesFeaturesConfigHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChatBookingStatusConfigFactoryTest {

    /** Category "str" is a short-term rental one. */
    private val config = object : ServicesFeaturesConfigHelper {
        override suspend fun getServicesFeaturesConfig() = Unit
        override suspend fun isServicesBookingAvailabilityEnabled(categoryId: String?) = false
        override suspend fun getAdAvailabilityCalendar(adId: String) = false
        override suspend fun isAdCalendarEnabled(adId: String) = true
        override suspend fun isStrCategory(categoryId: String?) = categoryId == "str"
        override suspend fun isServicesBookingCalendarEnabled(categoryId: String?) = true
    }

    /**
     * The factory needs an Android context, so Robolectric's application is passed in.
     */
    private val factory = ChatBookingStatusConfigFactory(
        AdBookingStatusMapper(),
        GetStrCategoryConfirmationUseCase(config),
        RuntimeEnvironment.getApplication()
    )

    /**
     * Item rental with from/to dates and a lowercase status.
     */
    private val itemRequest = ServicesBookingStatusResponse("b1", "ad1", "requested", from = "2026-03-01", to = "2026-03-04")
    /**
     * Stay with check-in and check-out dates and an uppercase status; this one and the item rental
     * both map to REQUESTED.
     */
    private val stayRequest = ServicesBookingStatusResponse("b2", "ad2", "REQUESTED", checkIn = "2026-05-10", checkOut = "2026-05-12")

    @Test
    fun `a booking becomes a banner with its status and date range, and an answer becomes a chat message`() = runBlocking {
        val banner = factory.buildAdBookingStatusConfig(itemRequest)
        assertEquals(ServicesBookingStatus.REQUESTED, banner.servicesBookingStatus)
        assertEquals("2026-03-01 to 2026-03-04", banner.bookingDate)

        var refreshed: String? = null
        val message = factory.buildChatBookingStatusConfigMessage(
            itemRequest, ServicesBookingStatus.CONFIRMED, "c1", banner, { refreshed = it }, "itr"
        )
        assertEquals(listOf("b1", "ad1", "c1"), listOf(message.bookingId, message.adId, message.conversationId))
        assertEquals(ServicesBookingStatus.CONFIRMED, message.chatBookingStatusConfig.servicesBookingStatus)
        assertEquals(banner.bookingDate, message.chatBookingStatusConfig.bookingDate)
        assertEquals("I have accepted your booking request.", message.chatMessage)
        // Calling the stored callback passes the id straight to the lambda given above.
        message.refreshChat("c1")
        assertEquals("c1", refreshed)
    }

    @Test
    fun `stays use check-in and check-out, the message follows the answer and the category`() = runBlocking {
        val banner = factory.buildAdBookingStatusConfig(stayRequest)
        assertEquals("2026-05-10 to 2026-05-12", banner.bookingDate)
        // Local helper that builds only the message text for a given answer and category id.
        fun message(status: ServicesBookingStatus, categoryId: String?) = runBlocking {
            factory.buildChatBookingStatusConfigMessage(stayRequest, status, "c2", banner, {}, categoryId).chatMessage
        }
        // In the "str" category a confirmation says "stay" instead of "booking".
        assertEquals("I have accepted your stay request.", message(ServicesBookingStatus.CONFIRMED, "str"))
        // A rejection keeps the booking wording even in the "str" category.
        assertEquals("Unfortunately I have to decline your booking request.", message(ServicesBookingStatus.REJECTED, "str"))
        // A "cancelled" status also maps to REJECTED.
        assertEquals(
            ServicesBookingStatus.REJECTED,
            factory.buildAdBookingStatusConfig(stayRequest.copy(status = "cancelled")).servicesBookingStatus
        )
    }
}
