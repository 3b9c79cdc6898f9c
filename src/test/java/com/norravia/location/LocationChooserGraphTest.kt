package com.norravia.location

import android.app.Activity
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.norravia.actions.Actions
import com.norravia.common.location.Location
import com.norravia.testing.extensions.waitForText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.StandInServerRunner

/**
 * The location chooser as its callers open it (Actions.locationChooser, e.g. the candidate profile's preferred place):
 * its view models come from the graph and the stand-in server answers the geo lists and the search from its data
 * file. A region leads to its cities, a city with districts to its districts; the chosen place goes back to the caller
 * and is offered again among the recent places.
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
class LocationChooserGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    @After
    fun idle() = ShadowLooper.idleMainLooper()

    private fun openChooser(): ActivityController<LocationChooserActivity> {
        val intent = Actions.locationChooser(application)
        assertEquals(LocationChooserActivity::class.java.name, application.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        return Robolectric.buildActivity(LocationChooserActivity::class.java, intent).setup()
    }

    /** The place that [chooser] answered its caller with, once it has finished. */
    private fun answer(chooser: Activity): Location {
        compose.waitUntil(30_000) { ShadowLooper.idleMainLooper(); chooser.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).resultCode)
        return checkNotNull(shadowOf(chooser).resultIntent.getParcelableExtra("location"))
    }

    @Test
    fun `a region leads to its cities and a city to its districts, and the district chosen goes back`() {
        val chooser = openChooser().get()
        compose.waitForText("Mazowieckie")
        compose.onNodeWithText("Mazowieckie").performClick()
        compose.waitForText("Warsaw")
        compose.onNodeWithText("Mazowieckie, whole region").assertExists()
        compose.onNodeWithText("Warsaw").performClick()
        compose.waitForText("Mokotow")
        compose.onNodeWithText("Mokotow").performClick()

        val chosen = answer(chooser)
        assertEquals(listOf("Mokotow", "351", "17871", "2"), listOf(chosen.name, chosen.districtId, chosen.cityId, chosen.regionId))
    }

    @Test
    fun `a typed place is found, chosen, and offered again among the recent places`() {
        val chooser = openChooser()
        compose.waitForText("Mazowieckie")
        compose.onNode(hasSetTextAction()).performTextInput("Kra")
        compose.waitForText("Krakow")
        compose.onNodeWithText("Krakow").performClick()

        val chosen = answer(chooser.get())
        assertEquals(listOf("Krakow", "Malopolskie", "8959", "4"), listOf(chosen.name, chosen.details, chosen.cityId, chosen.regionId))
        chooser.pause().stop().destroy()

        openChooser()
        compose.waitForText("Recently used")
        compose.onNodeWithText("Krakow").assertExists()
    }
}
