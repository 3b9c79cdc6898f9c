/*
 * Opens AdBookingCalendarActivity from the intent the ad page builds. It checks that the intent
 * resolves and that the view model reads the extras. It also checks that a failed availability
 * load still leaves the calendar in Continue, with its buttons shown and no toast.
 */
package com.syletia.services.booking.adpage.bookingrequest.impl.ui

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.norravia.actions.Actions
import com.norravia.ui.R
import com.syletia.services.booking.adpage.bookingrequest.impl.ui.AdBookingCalendarViewModel.UiState
import com.syletia.services.booking.adpage.bookingrequest.impl.ui.adbookingcontent.AdBookingInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner

/** The ad page's booking calendar in the program's own graph (TablicaApplication), with no network. */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class AdBookingCalendarActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    @Test
    fun `the ad page's intent opens the calendar, which stays usable when the availability call fails`() {
        // Positional extras: ad "123", a price of 99.5 in PLN, no photo, a title, a location and
        // tracking parameters.
        val intent = Actions.adPageBookingCalendarOpen(
            application, "123", "42", 99.5F, "PLN", isBookingAvailabilityPath = true, isStrCategory = false,
            adPhotoUrl = null, adTitle = "Kayak", adLocation = "Gdynia", adPageTrackingParameters = mapOf("source" to "ad"),
        )
        // Resolution goes through the manifest, so this fails if the activity is not registered
        // for the intent.
        assertEquals(
            AdBookingCalendarActivity::class.java.name,
            application.packageManager.resolveActivity(intent, 0)?.activityInfo?.name,
        )

        ActivityScenario.launch<AdBookingCalendarActivity>(intent).use { scenario ->
            lateinit var viewModel: AdBookingCalendarViewModel
            // onActivity returns before the next line, so the lateinit is set before it is read.
            scenario.onActivity { viewModel = it.adBookingCalendarViewModel }
            // AdBookingInfo holds the extras in the order given, without the tracking parameters.
            assertEquals(
                AdBookingInfo("123", "42", 99.5F, "PLN", true, false, null, "Kayak", "Gdynia"),
                viewModel.adBookingInfo,
            )

            // Waits up to 30 seconds for the availability load to end.
            compose.waitUntil(30_000) { viewModel.uiState.value != UiState.Loading }
            // Unlike the block calendar, a failed load leaves this screen in Continue, so dates
            // can still be picked.
            assertEquals(UiState.Continue, viewModel.uiState.value)
            compose.onNodeWithText(application.getString(R.string.services_booking_next)).assertExists()
            compose.onNodeWithText(application.getString(R.string.services_booking_clear_dates)).assertExists()
            // No toast is shown for that failure.
            assertNull(ShadowToast.getLatestToast())
        }
    }
}
