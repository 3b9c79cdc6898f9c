/*
 * open builds GraphSectionFlowActivity from the intent GraphDateTimePickerContract makes for the
 * params, then waits until its view model leaves Loading. finished waits for the activity to
 * finish and turns its result back into a DateTimePickerResult through the same contract. The
 * handler fails every path for fulfillment f-9 with 500. Any other path gets three windows: two on
 * one day and one on the next.
 */
package com.norravia.delivery.sectionflow.input.sections.pickupdetails.dateTimePicker

import android.app.Activity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.norravia.delivery.returns.LocalHttpsProxy
import com.norravia.delivery.sectionflow.GraphDateTimePickerContract
import com.norravia.delivery.sectionflow.GraphSectionFlowActivity
import com.norravia.delivery.sectionflow.input.sections.pickupdetails.DateTimeValueType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowLooper
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner

/**
 * The pickup date-time picker in the program's graph (its view model from Hilt, the posting windows from the
 * fulfillment API over SectionFlowModule, answered by a local server), opened through its contract: the date picker
 * offers one option a day and hands the chosen day back, the time picker offers that day's ranges, and a failed load
 * finishes the picker with a failure result.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class DateTimePickerGraphTest {

    /**
     * An empty rule starts no activity itself; it works on the Compose content of the activities
     * the test launches.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()
    private val contract = GraphDateTimePickerContract()

    private val server = LocalHttpsProxy { _, path ->
        if ("/fulfillment/f-9/" in path) 500 to "{}" else 200 to """{"data":{"windows":[
            |{"start":"2030-02-01T14:00:00Z","end":"2030-02-01T16:00:00Z"},
            |{"start":"2030-02-01T16:00:00Z","end":"2030-02-01T18:00:00Z"},
            |{"start":"2030-02-02T10:00:00Z","end":"2030-02-02T12:00:00Z"}]}}""".trimMargin()
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun `dates a day each, the chosen day handed back, then its time ranges, a failed load ends with a failure`() {
        val dates = open(DateTimePickerContract.Params(DateTimeValueType.DATE, fulfillmentId = "f-1", postCode = "00-001", city = "Warszawa"))
        // No county was given, so the query carries it empty after postCode and city.
        assertTrue(server.requests.toString(), server.requests.last().endsWith("/fulfillment/v1/fulfillment/f-1/posting-windows?postCode=00-001&city=Warszawa&county="))
        // The cast fails the test if loading ended in anything but Ready.
        val days = (dates.viewModel.state.value as DateTimePickerState.Ready).windows
        // Three windows become two options, one per day, since the first day's two windows merge.
        assertEquals(listOf(1, 2), days.map { it.startValue?.dayOfMonth })
        assertTrue(days.all { it.type == DateTimeValueType.DATE && it.endValue == null })
        // Clicking an option's formatted label picks it and finishes the picker.
        compose.onNodeWithText(days[0].formattedValue!!).performClick()
        // parseResult may give null, hence the safe call.
        val chosenDay = finished(dates)?.pickupDateTime
        assertEquals(days[0], chosenDay)

        val times = open(DateTimePickerContract.Params(DateTimeValueType.TIME, selectedDate = chosenDay, fulfillmentId = "f-1"))
        val ranges = (times.viewModel.state.value as DateTimePickerState.Ready).windows
        // With the first day selected, only its two windows are offered, as ranges; the next day's
        // window is left out.
        assertEquals(listOf(14 to 16, 16 to 18), ranges.map { it.startValue!!.hour to it.endValue!!.hour })
        assertTrue(ranges.all { it.type == DateTimeValueType.TIME })

        val failed = open(DateTimePickerContract.Params(DateTimeValueType.DATE, fulfillmentId = "f-9"))
        // The failed load finishes with no value and isFailure set.
        assertEquals(DateTimePickerContract.DateTimePickerResult(null, isFailure = true), finished(failed))
    }

    private fun open(params: DateTimePickerContract.Params): GraphSectionFlowActivity {
        val activity = Robolectric.buildActivity(GraphSectionFlowActivity::class.java, contract.createIntent(application, params)).setup().get()
        // Each poll idles the main looper first; the failed load too must leave Loading, or open
        // times out.
        compose.waitUntil(60_000) { ShadowLooper.idleMainLooper(); activity.viewModel.state.value != DateTimePickerState.Loading }
        return activity
    }

    private fun finished(activity: Activity): DateTimePickerContract.DateTimePickerResult? {
        // isFinishing turns true once the activity has called finish; the result it set is read
        // after that.
        compose.waitUntil(60_000) { ShadowLooper.idleMainLooper(); activity.isFinishing }
        // Reads the result code and intent Robolectric recorded and parses them as a caller's
        // launcher would.
        return contract.parseResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
    }
}
