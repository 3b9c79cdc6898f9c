/*
 * Drives the filters' multi-value chooser activity through its activity-result contract under
 * Robolectric and checks the field it hands back. A Colour field with three allowed values, red
 * preselected, goes into an intent via createIntent; the activity is built and set up with that
 * intent, Compose clicks tick or untick values and press apply, and parseResult reads the result
 * code and intent the activity set. One test also shows a cancelled result gives null; the other
 * shows Clear leaves an empty selection.
 */
package com.norravia.listing.filters

import android.app.Activity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.norravia.common.parameter.ValueApiParameterField
import com.norravia.common.parameter.ValueModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import pl.velvolin.start.StandInServerRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.velvolin.application.TablicaApplication

/**
 * The filters' multi-value chooser as the filters open it (its contract): it shows the field's allowed values
 * with its choice ticked, and hands back the field with the values ticked when apply is pressed.
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class)
class MultiParamChooserGraphTest {

    /**
     * An empty compose rule starts no activity of its own, so it can only find nodes after
     * Robolectric has set up the chooser in each test.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val contract = MultiParamChooserActivity.MultiParamChooserActivityContract

    /**
     * Built fresh per call. Labels are the first ValueModel argument and selected values the
     * second, so taps use "Green" while results hold "green".
     */
    private fun colours() = ValueApiParameterField(
        key = "filter_enum_color",
        label = "Colour",
        allowedValues = listOf(ValueModel("Red", "red"), ValueModel("Green", "green"), ValueModel("Blue", "blue")),
        selectedValues = listOf("red"),
    )

    @Test
    fun `ticked values go back with the field, a cancelled chooser gives nothing`() {
        val intent = contract.createIntent(ApplicationProvider.getApplicationContext(), colours())
        val chooser = Robolectric.buildActivity(MultiParamChooserActivity::class.java, intent).setup().get()
        // The chooser takes its title from the field's label.
        assertEquals("Colour", chooser.title)

        // Trace: the selection starts as {red}. Green is ticked, then Blue, then Red is unticked,
        // which leaves green and blue in tick order.
        compose.onNodeWithText("Green").performClick()
        compose.onNodeWithText("Blue").performClick()
        compose.onNodeWithText("Red").performClick()
        compose.onNodeWithText("Show results").performClick()

        // Non-null is asserted here because parseResult yields null for a cancelled result, as the
        // last assertion shows.
        val result = contract.parseResult(shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)!!
        assertEquals("filter_enum_color", result.key)
        assertEquals(listOf("green", "blue"), result.selectedValues)
        // The joined value uses ';' between the selected values, so two values give "green;blue".
        assertEquals("green;blue", result.value)
        // The same intent with RESULT_CANCELED gives null, so the result code alone decides.
        assertNull(contract.parseResult(Activity.RESULT_CANCELED, shadowOf(chooser).resultIntent))
    }

    @Test
    fun `clear unticks every value`() {
        val intent = contract.createIntent(ApplicationProvider.getApplicationContext(), colours())
        val chooser = Robolectric.buildActivity(MultiParamChooserActivity::class.java, intent).setup().get()
        compose.onNodeWithText("Clear").performClick()
        compose.onNodeWithText("Show results").performClick()
        // Clear followed by apply still returns a field, with an empty list rather than null.
        assertEquals(emptyList<String>(), contract.parseResult(Activity.RESULT_OK, shadowOf(chooser).resultIntent)!!.selectedValues)
    }
}
