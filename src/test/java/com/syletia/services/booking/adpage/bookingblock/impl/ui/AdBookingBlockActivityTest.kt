/*
 * Opens AdBookingBlockActivity from the intent the ad page builds and checks it through its view
 * model and its on-screen Compose nodes. launch waits until the first availability load leaves
 * Loading, then hands the view model to the test while the scenario is still open. Neither the
 * availability call nor the block call succeeds here, so both tests end in UiState.Error with the
 * generic toast; the second test first picks a range in the calendar and presses the block button.
 */
package com.syletia.services.booking.adpage.bookingblock.impl.ui

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.norravia.actions.Actions
import com.norravia.ui.R
import com.syletia.services.booking.adpage.bookingblock.impl.ui.AdBookingBlockViewModel.UiState
import com.syletia.services.booking.adpage.bookingblock.impl.ui.adbookingcontent.AdBookingBlockInfo
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner

/** The ad owner's block calendar in the program's own graph (TablicaApplication), with no network. */
@RunWith(AppStartRunner::class)
// Material's calendar needs 360dp; on the default 320dp screen a tap on a Saturday lands on its Friday.
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
class AdBookingBlockActivityTest {

    /**
     * The empty rule attaches to whichever activity ActivityScenario launches.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    /**
     * Ad "123" on the booking availability path, not in a short-term rental category.
     */
    private val intent = Actions.adPageBookingBlockOpen(application, "123", isBookingAvailabilityPath = true, isStrCategory = false)

    /**
     * Finds the block button by its string resource, so the match follows the app's locale.
     */
    private fun blockDates() = compose.onNodeWithText(application.getString(R.string.services_booking_block_dates))

    /**
     * use closes the scenario when the test block returns or throws.
     */
    private fun launch(test: (AdBookingBlockViewModel) -> Unit) =
        ActivityScenario.launch<AdBookingBlockActivity>(intent).use { scenario ->
            lateinit var viewModel: AdBookingBlockViewModel
            // onActivity runs on the main thread and returns before the next line, so the lateinit
            // is set before it is read.
            scenario.onActivity { viewModel = it.adBookingBlockViewModel }
            // Polls for up to 30 seconds until the first availability load ends; reading uiState
            // earlier would see Loading.
            compose.waitUntil(30_000) { viewModel.uiState.value != UiState.Loading }
            test(viewModel)
        }

    @Test
    fun `the ad page's intent opens the block calendar, a failed availability call says so, nothing to block yet`() {
        assertEquals(
            AdBookingBlockActivity::class.java.name,
            application.packageManager.resolveActivity(intent, 0)?.activityInfo?.name,
        )
        launch { viewModel ->
            assertEquals(AdBookingBlockInfo("123", servicesBookingAvailability = true, isStrCategory = false), viewModel.adBookingBlockInfo)
            // The availability call fails here, so the state is Error rather than Continue.
            assertEquals(UiState.Error, viewModel.uiState.value)
            // waitForIdle lets the toast posted for the error show before it is read.
            compose.waitForIdle()
            assertEquals(application.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast())
            // With no range picked the block button is disabled, while close stays enabled.
            blockDates().assertIsNotEnabled()
            compose.onNodeWithText(application.getString(R.string.close)).assertIsEnabled()
        }
    }

    @Test
    fun `a picked range is sent to be blocked, and a failed request says so`() = launch { viewModel ->
        // Two days of the month shown first (the current one), from tomorrow
        val today = LocalDate.now()
        // Both days are capped at the month's last day so they stay in the month the calendar
        // opens on; on the 30th of a 31-day month, start and end are both the 31st.
        val monthEnd = today.withDayOfMonth(today.lengthOfMonth())
        val start = minOf(today.plusDays(1), monthEnd)
        val end = minOf(today.plusDays(2), monthEnd)
        // A day's clickable node contains its date in this US English form; the text is matched as
        // a substring, together with a click action so plain labels are skipped.
        val dayText = DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US)
        listOf(start, end).forEach { day ->
            compose.onNode(hasText(dayText.format(day), substring = true) and hasClickAction()).performClick()
            compose.waitForIdle()
        }
        // assertIsEnabled confirms the range was accepted before the click.
        blockDates().assertIsEnabled().performClick()

        // Each poll idles the main looper so posted work runs; the wait ends once the block
        // request has failed and set Error.
        compose.waitUntil(30_000) { ShadowLooper.idleMainLooper(); viewModel.uiState.value == UiState.Error }
        val state = viewModel.dateRangePickerCalendarState.value
        // The picker state holds each picked day as its UTC midnight in millis.
        assertEquals(start.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli(), state.startDate)
        assertEquals(end.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli(), state.endDate)
        compose.waitForIdle()
        assertEquals(application.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast())
        // After the failure the block button is disabled again.
        blockDates().assertIsNotEnabled()
    }
}
