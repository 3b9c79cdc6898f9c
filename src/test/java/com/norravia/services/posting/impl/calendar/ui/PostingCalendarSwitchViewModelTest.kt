/*
 * Tests PostingCalendarSwitchViewModel as plain JVM code. It holds two state values: whether the
 * booking calendar switch shows and whether it is on. loadBookingCalendarVisibility sets the first
 * from a feature flag and the category config, and loadBookingCalendarSwitch sets the second from
 * the ad's saved calendar setting.
 */
package com.norravia.services.posting.impl.calendar.ui

import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.core.helpers.Quadruple
import com.norravia.services.posting.impl.calendar.domain.usecase.GetAdCalendarVisibilityUseCase
import com.norravia.services.posting.impl.calendar.domain.usecase.GetBookingCalendarVisibilityUseCase
import com.norravia.services.sfc.booking.featuresconfig.ServicesFeaturesConfigHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class PostingCalendarSwitchViewModelTest {

    /**
     * Mutable so a test can turn the flag off between loads; the stub answers true only for its
     * one key.
     */
    private var flagOn = true
    private val flags = object : ExperimentHelper {
        override fun isFeatureFlagEnabled(key: String) = flagOn && key == "SER-525"
        override fun isBVariantOfABExperiment(key: String) = false
        override fun getABCExperimentResult(key: String) = Triple(true, false, false)
        override fun getABCDExperimentResult(key: String) = Quadruple(true, false, false, false)
        override fun getRawExperimentVariant(key: String) = "a"
    }

    /** Category "1" offers the availability calendar; ad "7" has switched its calendar off. */
    private val config = object : ServicesFeaturesConfigHelper {
        override suspend fun getServicesFeaturesConfig() = Unit
        override suspend fun isServicesBookingAvailabilityEnabled(categoryId: String?) = categoryId == "1"
        override suspend fun getAdAvailabilityCalendar(adId: String) = false
        override suspend fun isAdCalendarEnabled(adId: String) = adId != "7"
        override suspend fun isStrCategory(categoryId: String?) = false
        override suspend fun isServicesBookingCalendarEnabled(categoryId: String?) = categoryId == "1"
    }

    private val viewModel = PostingCalendarSwitchViewModel(
        GetBookingCalendarVisibilityUseCase(flags, config),
        GetAdCalendarVisibilityUseCase(config)
    )

    /**
     * Pairs visibility with the switch state so one assertion checks both.
     */
    private fun state() = viewModel.bookingCalendarVisibilityState.value to viewModel.bookingCalendarSwitchState.value

    @Test
    fun `the switch shows for availability categories with the flag on and loads the ad's saved state`() = runBlocking {
        // Before any load the switch is hidden and on.
        assertEquals(false to true, state())
        viewModel.loadBookingCalendarVisibility("1")
        // Ad "7" has its calendar switched off, so the switch reads off.
        viewModel.loadBookingCalendarSwitch("7")
        assertEquals(true to false, state())

        // Category "2" has no availability calendar, so the switch is hidden again.
        viewModel.loadBookingCalendarVisibility("2")
        assertEquals(false, state().first)
        // With the flag off even category "1" hides the switch, so the flag and the category are
        // both needed, and each load reads the flag again.
        flagOn = false
        viewModel.loadBookingCalendarVisibility("1")
        assertEquals(false, state().first)
    }
}
