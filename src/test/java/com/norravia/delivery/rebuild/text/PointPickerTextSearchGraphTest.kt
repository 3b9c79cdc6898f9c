package com.norravia.delivery.rebuild.text

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.norravia.delivery.rebuild.text.search.SearchResultsState
import com.norravia.ui.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner

/**
 * The text search of service points in the program's own graph (TablicaApplication), with no network: its view model
 * gets the section flow's SearchServicePoints (SectionFlowModule, over the fulfillment API), and a query's failed call
 * shows as the search's failure message.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class PointPickerTextSearchGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    @Test
    fun `a query for the fulfillment's service points fails offline and shows the error`() {
        val intent = Intent()
            .setClassName(application, "com.norravia.delivery.rebuild.text.PointPickerTextSearchActivity")
            .putExtra("arg_fulfillment_id", "f-1")
        ActivityScenario.launch<Activity>(intent).use { scenario ->
            lateinit var viewModel: PointPickerTextSearchViewModel
            scenario.onActivity {
                viewModel = ViewModelProvider(it as androidx.activity.ComponentActivity)[PointPickerTextSearchViewModel::class.java]
            }
            compose.onNodeWithText(application.getString(R.string.dlv_citypicker_pickup_point_initial)).assertExists()

            compose.onNode(hasSetTextAction()).performTextInput("Marszałkowska")
            compose.waitUntil(60_000) {
                ShadowLooper.idleMainLooper()
                viewModel.state.value.resultsState == SearchResultsState.Failure
            }
            assertEquals("Marszałkowska", viewModel.state.value.query)
            compose.onNodeWithText(application.getString(R.string.dlv_citypicker_pickup_point_error)).assertExists()
        }
    }
}
