/*
 * Declares what an ad page needs to decide on and show services booking content: plain checks,
 * suspend checks that may wait on other work, and composable views for specializations and
 * booking. Nullable category and ad-param arguments mean any implementation has to cope with null
 * input.
 */
package com.syletia.services.booking.adpage

import android.content.Context
import androidx.compose.runtime.Composable
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.parameters.AdParam
import com.syletia.services.booking.adpage.model.BookingDataOptions

interface ServicesAdBookingHelper {

    fun shouldShowAdPageSpecializations(adParam: AdParam?): Boolean

    @Composable
    fun GetAdPageSpecializationsView(categoryId: String)

    @Composable
    fun GetAdBookingView(
        context: Context, onBookingAction: () -> Unit, bookingData: BookingDataOptions.BookingData
    )
    suspend fun isStrCategory(categoryId: String?): Boolean

    suspend fun isBookingAvailabilityPath(categoryId: String?, adId: String): Boolean

    fun getCurrentAd(adId: String, savedAdId: String): Ad

    /**
     * The nullable return lets an implementation report that no booking options apply, so callers
     * must handle null before building the booking view.
     */
    suspend fun getBookingDataOptions(
        categoryId: String?,
        adId: String,
        savedAdId: String,
        adPageTrackingParameters: Map<String, Any>
    ): BookingDataOptions?

    fun shouldShowBookingBlockFlow(adUserId: String): Boolean

    suspend fun shouldShowChatAdBookingStatus(adId: String, adUserId: String?, categoryId: String?): Boolean
}
