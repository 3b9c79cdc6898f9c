/*
 * Decides whether an ad page offers booking, and starts the booking screens. getBookingDataOptions
 * first checks the booking calendar status for the category. It then rebuilds the current ad from
 * the saved-ad controller and bundles the block-flow, availability-path and category flags into a
 * BookingData, which GetAdBookingView later reads. When the booking button is clicked, a logged-in
 * user goes to either the block screen or the calendar screen, chosen by isBookingBlockFlow, while
 * a logged-out user triggers the caller's login callback. The class keeps no mutable state of its
 * own, and every decision comes from the injected session, experiment helper and use cases.
 */
package com.syletia.services.booking.adpage.common

import android.content.Context
import androidx.compose.runtime.Composable
import com.norravia.actions.Actions
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.data.CurrentAdsController
import com.norravia.common.data.ad.firstPhotoUrl
import com.norravia.common.data.ad.PhotoSize
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.extension.getCategoryId
import com.norravia.common.data.openapi.extension.getPriceAsFloat
import com.norravia.common.data.openapi.extension.getPriceCurrency
import com.norravia.common.data.openapi.parameters.AdParam
import com.norravia.common.util.IntentOpenHelper
import com.norravia.services.specializations.impl.domain.model.Specialization
import com.syletia.services.booking.adpage.ServicesAdBookingHelper
import com.syletia.services.booking.adpage.bookingrequest.impl.domain.usecase.GetBookingCalendarStatusUseCase
import com.syletia.services.booking.adpage.bookingrequest.impl.domain.usecase.GetServicesAdConfigStatusUseCase
import com.syletia.services.booking.adpage.common.impl.domain.usecase.GetBookingCalendarStrCategoryStatusUseCase
import com.syletia.services.booking.adpage.common.impl.ui.AdBooking
import com.syletia.services.booking.adpage.common.impl.ui.CurrentAdsBookingManager
import com.syletia.services.booking.adpage.model.BookingDataOptions
import com.syletia.services.booking.adpage.specializations.impl.ui.AdPageSpecializationsView
import com.syletia.services.impl.R
import javax.inject.Inject

class ServicesAdBookingHelperImpl @Inject constructor(
    private val experimentHelper: ExperimentHelper,
    private val userSession: UserSession,
    private val getServicesAdConfigStatusUseCase: GetServicesAdConfigStatusUseCase,
    private val currentAdsBookingManager: CurrentAdsBookingManager,
    private val currentAdsController: CurrentAdsController,
    private val getBookingCalendarStatusUseCase: GetBookingCalendarStatusUseCase,
    private val getBookingCalendarStrCategoryStatusUseCase: GetBookingCalendarStrCategoryStatusUseCase
) : ServicesAdBookingHelper {

    override fun getCurrentAd(adId: String, savedAdId: String): Ad {
        // Records both ids with the booking manager before building the ad. savedAdId is then used
        // twice: as the key for the stored-ad lookup, with the backup check enabled, and as the
        // services query.
        currentAdsBookingManager.bugTrackAdId(adId, savedAdId)
        return currentAdsBookingManager.buildCurrentAd(
            ad = currentAdsController.getAd(savedAdId, checkBackup = true),
            adId = adId,
            servicesQuery = savedAdId
        )
    }

    override suspend fun getBookingDataOptions(
        categoryId: String?,
        adId: String,
        savedAdId: String,
        adPageTrackingParameters: Map<String, Any>
    ): BookingDataOptions {
        // A category without booking calendar status returns BookingNoData at once, so no ad is
        // looked up or built for it.
        if (!getBookingCalendarStatusUseCase.invoke(categoryId)) {
            return BookingDataOptions.BookingNoData
        }
        // The flags below read the category and id from the rebuilt ad rather than from the
        // categoryId and adId arguments, so they follow whatever buildCurrentAd returned.
        val currentAd = getCurrentAd(adId = adId, savedAdId = savedAdId)
        return BookingDataOptions.BookingData(
            currentAd = currentAd,
            isBookingBlockFlow = shouldShowBookingBlockFlow(adUserId = currentAd.user.id),
            isBookingAvailabilityPath = isBookingAvailabilityPath(
                categoryId = currentAd.getCategoryId(),
                adId = currentAd.id
            ),
            isStrCategory = isStrCategory(currentAd.getCategoryId()),
            adPageTrackingParameters = adPageTrackingParameters
        )
    }

    /**
     * True only when the session user owns the ad and the feature flag is on. For example, session
     * user "u1" viewing an ad by "u1" with the flag on gets true, and any other viewer gets false.
     */
    override fun shouldShowBookingBlockFlow(adUserId: String) =
        (userSession.userId == adUserId) && experimentHelper.isFeatureFlagEnabled("SER-684")

    /**
     * Specializations are shown whenever the ad parameter is present; its contents are not
     * inspected here.
     */
    override fun shouldShowAdPageSpecializations(adParam: AdParam?) = adParam != null

    override suspend fun shouldShowChatAdBookingStatus(
        adId: String,
        adUserId: String?,
        categoryId: String?
    ): Boolean {
        // The flag is checked first, so the suspend use case never runs while the feature is off.
        if (!experimentHelper.isFeatureFlagEnabled("SER-383")) return false
        // Also requires login and ownership. Because && short-circuits left to right, the calendar
        // status is queried before the session checks.
        return getBookingCalendarStatusUseCase.invoke(categoryId) && userSession.isUserLoggedIn() && (userSession.userId == adUserId)
    }

    override suspend fun isBookingAvailabilityPath(categoryId: String?, adId: String): Boolean {
        // Three gates in order: the flag, the calendar status for the category, then the per-ad
        // config status. The first false returns false without running the later calls.
        if (!experimentHelper.isFeatureFlagEnabled("SER-525")) return false
        if (!getBookingCalendarStatusUseCase.invoke(categoryId)) return false
        return getServicesAdConfigStatusUseCase.invoke(adId)
    }

    override suspend fun isStrCategory(categoryId: String?) =
        getBookingCalendarStrCategoryStatusUseCase.invoke(categoryId)

    @Composable
    override fun GetAdBookingView(
        context: Context,
        bookingLoginLauncherCallBack: () -> Unit,
        bookingData: BookingDataOptions.BookingData
    ) {
        // Login is checked when the button is clicked, not when the view is composed. A user who
        // logs in after the view appears therefore goes straight into the booking flow on the next
        // click.
        AdBooking(
            adBookingBtnClicked = {
                if (userSession.isUserLoggedIn())
                    startBookingFlow(bookingData, context)
                else
                    bookingLoginLauncherCallBack.invoke()
            },
            onHelpClicked = {
                openBookingHelpUrl(context)
            },
            isBookingBlockFlow = bookingData.isBookingBlockFlow
        )
    }

    @Composable
    override fun GetAdPageSpecializationsView(specializationsLabel: String) {
        // Splits only on comma followed by space, then trims each piece; "Plumbing, Tiling" gives
        // two entries. Each label fills both text fields of Specialization, with false as the
        // third argument.
        val specializations = (specializationsLabel.split(", ").map { it.trim() }.map {
                specialization -> Specialization(specialization, specialization, false)
        } )
        AdPageSpecializationsView(specializations = specializations, showMore = false)
    }

    private fun startBookingFlow(bookingData: BookingDataOptions.BookingData, context: Context) {
        // The block screen gets only the ad id and the two flags. The calendar screen also
        // receives the owner id, price, currency, photo, title, location and tracking parameters.
        if (bookingData.isBookingBlockFlow) {
            startBookingBlockFlow(
                isBookingAvailabilityPath = bookingData.isBookingAvailabilityPath,
                isStrCategory = bookingData.isStrCategory,
                currentAd = bookingData.currentAd,
                context = context
            )
        } else {
            startBookingCalendarFlow(
                isBookingAvailabilityPath = bookingData.isBookingAvailabilityPath,
                isStrCategory = bookingData.isStrCategory,
                currentAd = bookingData.currentAd,
                adPageTrackingParameters = bookingData.adPageTrackingParameters,
                context = context
            )
        }
    }

    private fun startBookingBlockFlow(
        isBookingAvailabilityPath: Boolean,
        isStrCategory: Boolean,
        currentAd: Ad,
        context: Context
    ) {
        // The Intent built by adPageBookingBlockOpen is started from the given context;
        // isStrCategory is passed by position after the named argument.
        context.startActivity(
            Actions.adPageBookingBlockOpen(
                context,
                currentAd.id,
                isBookingAvailabilityPath = isBookingAvailabilityPath,
                isStrCategory
            )
        )
    }

    private fun startBookingCalendarFlow(
        isBookingAvailabilityPath: Boolean,
        isStrCategory: Boolean,
        currentAd: Ad,
        adPageTrackingParameters: Map<String, Any?>,
        context: Context
    ) {
        // Price and currency are both read through the context, and the first photo URL is
        // requested at the small scale for this context.
        context.startActivity(
            Actions.adPageBookingCalendarOpen(
                context,
                currentAd.id,
                currentAd.user.id,
                currentAd.getPriceAsFloat(context),
                currentAd.getPriceCurrency(context),
                isBookingAvailabilityPath = isBookingAvailabilityPath,
                isStrCategory,
                currentAd.firstPhotoUrl(PhotoSize.of(context, PhotoSize.Scale.SMALL)),
                currentAd.title,
                currentAd.location.getLocationName(),
                adPageTrackingParameters
            )
        )
    }

    private fun openBookingHelpUrl(context: Context) {
        // The help address comes from a string resource and is opened through a web intent built
        // by IntentOpenHelper.
        val helpCenterUrl = context.getString(R.string.ad_booking_info_url)
        context.startActivity(IntentOpenHelper.generateShowWebIntent(helpCenterUrl))
    }
}
