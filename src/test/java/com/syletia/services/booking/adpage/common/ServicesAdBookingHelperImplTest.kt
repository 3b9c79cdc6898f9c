/*
 * Checks what the ad-page booking helper returns for each viewer, category and ad, using in-memory
 * objects for the session, the experiments, the features config and the current ads. The helper is
 * built once per test instance from these objects, and all three use cases read the same config
 * object. Because the session reads the mutable loggedInAs field on every call, a test can switch
 * viewer between calls without rebuilding anything. The tests cover the booking options for owner
 * and seeker, the empty result for an unsupported category, the lookup of an unknown ad and when
 * chat booking statuses show.
 */
package com.syletia.services.booking.adpage.common

import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.core.helpers.Quadruple
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.data.CurrentAdsController
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.User
import com.norravia.services.sfc.booking.featuresconfig.ServicesFeaturesConfigHelper
import com.syletia.services.booking.adpage.bookingrequest.impl.domain.usecase.GetBookingCalendarStatusUseCase
import com.syletia.services.booking.adpage.bookingrequest.impl.domain.usecase.GetServicesAdConfigStatusUseCase
import com.syletia.services.booking.adpage.common.impl.domain.usecase.GetBookingCalendarStrCategoryStatusUseCase
import com.syletia.services.booking.adpage.common.impl.ui.CurrentAdsBookingManager
import com.syletia.services.booking.adpage.model.BookingDataOptions
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ServicesAdBookingHelperImplTest {

    /**
     * Read by the session on every call; null makes isUserLoggedIn false. JUnit 4 makes a new
     * instance for each test method, so each test starts as "owner".
     */
    private var loggedInAs: String? = "owner"
    private val session = object : UserSession {
        override fun getUserId() = loggedInAs
        override fun isUserLoggedIn() = loggedInAs != null
        override fun getUserPhone(): String? = null
        override fun getUserUuid(): String? = null
    }
    /**
     * Every feature flag reports enabled and every B-variant check reports false, so no result
     * below rests on a flag being turned off.
     */
    private val flags = object : ExperimentHelper {
        override fun isFeatureFlagEnabled(key: String) = true
        override fun isBVariantOfABExperiment(key: String) = false
        override fun getABCExperimentResult(key: String) = Triple(true, false, false)
        override fun getABCDExperimentResult(key: String) = Quadruple(true, false, false, false)
        override fun getRawExperimentVariant(key: String) = "a"
    }

    /** Category "cal" offers the calendar; only ad "free" keeps an availability calendar; "str" is short-term rental. */
    private val config = object : ServicesFeaturesConfigHelper {
        override suspend fun getServicesFeaturesConfig() = Unit
        override suspend fun isServicesBookingAvailabilityEnabled(categoryId: String?) = false
        override suspend fun getAdAvailabilityCalendar(adId: String) = adId == "free"
        override suspend fun isAdCalendarEnabled(adId: String) = true
        override suspend fun isStrCategory(categoryId: String?) = categoryId == "str"
        override suspend fun isServicesBookingCalendarEnabled(categoryId: String?) = categoryId == "cal" || categoryId == "str"
    }

    /**
     * "free" sits in category "cal" and belongs to "owner"; "stay" sits in "str" and belongs to
     * "host". The id "gone" is not held here.
     */
    private val ads = CurrentAdsController().apply {
        addAll(listOf(Ad("free", category = Ad.Category("cal"), user = User("owner")), Ad("stay", category = Ad.Category("str"), user = User("host"))))
    }

    /**
     * The three use cases wrap the same config object, so the category and ad rules in its comment
     * drive every status the helper reads.
     */
    private val helper = ServicesAdBookingHelperImpl(
        flags, session, GetServicesAdConfigStatusUseCase(config), CurrentAdsBookingManager(), ads,
        GetBookingCalendarStatusUseCase(config), GetBookingCalendarStrCategoryStatusUseCase(config)
    )

    /**
     * Passes adId as both the second and the third argument with a fixed extras map, and blocks on
     * the suspend call so the tests stay plain JUnit.
     */
    private fun options(categoryId: String, adId: String) = runBlocking { helper.getBookingDataOptions(categoryId, adId, adId, mapOf("src" to "ad")) }

    @Test
    fun `the ad page offers booking - the owner blocks days, a seeker books against the ad's calendar`() {
        // The owner views their own "free" ad in "cal": block flow is true because the viewer owns
        // the ad, availability is true because only "free" keeps a calendar, and "cal" is not
        // short-term rental.
        val owner = options("cal", "free") as BookingDataOptions.BookingData
        assertEquals(listOf("free", true, true, false), listOf(owner.currentAd.id, owner.isBookingBlockFlow, owner.isBookingAvailabilityPath, owner.isStrCategory))

        // "seeker" owns neither ad, so from here on every ad is seen by a visitor.
        loggedInAs = "seeker"
        val stay = options("str", "stay") as BookingDataOptions.BookingData
        // "stay" belongs to "host", so block flow is false; it has no availability calendar; its
        // category "str" is the short-term rental one.
        assertEquals(listOf("stay", false, false, true), listOf(stay.currentAd.id, stay.isBookingBlockFlow, stay.isBookingAvailabilityPath, stay.isStrCategory))
    }

    @Test
    fun `other categories get no booking, an unknown ad keeps its id, and only the owner sees chat statuses`() = runBlocking {
        // "cars" fails isServicesBookingCalendarEnabled, so BookingNoData comes back even though
        // the ad "free" exists.
        assertEquals(BookingDataOptions.BookingNoData, options("cars", "free"))
        // Although "gone" is missing from the controller, getCurrentAd still returns an ad
        // carrying the requested id.
        assertEquals("gone", helper.getCurrentAd("gone", "gone").id)

        assertEquals(true, helper.shouldShowChatAdBookingStatus("free", "owner", "cal"))
        // Same ad and owner as the line above; only the category differs, and "cars" has no
        // calendar, so no status shows.
        assertEquals(false, helper.shouldShowChatAdBookingStatus("free", "owner", "cars"))
        // With a null session user and a null user argument, the status is hidden even in "cal".
        loggedInAs = null
        assertEquals(false, helper.shouldShowChatAdBookingStatus("free", null, "cal"))
    }
}
