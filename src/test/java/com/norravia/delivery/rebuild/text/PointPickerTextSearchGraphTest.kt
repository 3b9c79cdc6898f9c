/*
 * Runs the point picker's text search in the program's real graph against LocalHttpsProxy, which
 * answers only fulfillment f-1's search path and fails the phrase Nowhere with 500. The contract's
 * intent starts the screen, and the screen's own view model is fetched so the test can wait on its
 * state. Typing Nowhere must show the error text. Replacing it with a street lists the stub point,
 * and clicking that point finishes the activity with RESULT_OK. The same contract then parses the
 * result intent back to the point's id.
 */
package com.norravia.delivery.rebuild.text

import android.app.Activity
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.norravia.delivery.rebuild.publicApi.PointPickerTextSearchParams
import com.norravia.delivery.rebuild.text.search.SearchResultsState
import com.norravia.delivery.returns.LocalHttpsProxy
import com.norravia.ui.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowLooper
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner

/**
 * The text search of service points in the program's own graph (TablicaApplication), against a local server: its view
 * model gets the section flow's SearchServicePoints (SectionFlowModule, over the fulfillment API); a query lists the
 * fulfillment's points, a chosen one goes back to the caller, and a failed call shows the search's failure message.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class PointPickerTextSearchGraphTest {

    /**
     * An empty rule sets no content itself; it finds the Compose content of whichever activity the
     * scenario launches.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    private lateinit var server: LocalHttpsProxy

    /**
     * trimMargin cuts each "|" margin, and the newlines it keeps are valid JSON whitespace. The
     * street "Marszałkowska 1" is the text the test clicks, and the id is what the result must
     * carry.
     */
    private val point = """{"id":"inpost:WAW01","attributes":{"deliveryProduct":{"id":"inpost","title":"InPost",
        |"logos":{"mainSvg":"s","mainPdf":"p"}},"canPostFrom":true,"canDeliverTo":true,
        |"coordinates":{"latitude":52.23,"longitude":21.01},"address":{"city":"Warszawa","street":"Marszałkowska 1",
        |"postalCode":"00-001"},"description":"Locker","open24by7":true}}""".trimMargin()

    @Before
    fun startServer() {
        // The one-argument constructor tunnels any host and ignores request bodies, so only the
        // path decides the answer.
        server = LocalHttpsProxy { _, path ->
            when {
                // Paths that are not the search come first and get 404, so the phrase check only
                // ever sees search requests.
                !path.startsWith("/fulfillment/v1/fulfillment/f-1/service-points/search?") -> 404 to "{}"
                "phrase=Nowhere" in path -> 500 to "{}"
                else -> 200 to """{"data":{"servicePoints":[$point]}}"""
            }
        }
    }

    /**
     * close also puts back the JVM's previous proxy selector and trust store for later tests.
     */
    @After
    fun stopServer() = server.close()

    @Test
    fun `a query lists the fulfillment's points and a chosen one goes back, a failed query shows the error`() {
        // fulfillmentId f-1 becomes the path segment the server requires; any other id would get
        // 404.
        val intent = PointPickerTextSearchContract().createIntent(application, PointPickerTextSearchParams(adId = "ad", fulfillmentId = "f-1"))
        ActivityScenario.launch<Activity>(intent).use { scenario ->
            lateinit var viewModel: PointPickerTextSearchViewModel
            lateinit var activity: Activity
            scenario.onActivity {
                activity = it
                // Asking the activity's own ViewModelProvider returns the instance the screen
                // uses, not a new one.
                viewModel = ViewModelProvider(it as androidx.activity.ComponentActivity)[PointPickerTextSearchViewModel::class.java]
            }
            compose.onNodeWithText(application.getString(R.string.dlv_citypicker_pickup_point_initial)).assertExists()

            compose.onNode(hasSetTextAction()).performTextInput("Nowhere")
            // Each poll runs the main looper's queued tasks, because Robolectric's paused looper
            // does not run them by itself and the results would never reach the state.
            compose.waitUntil(60_000) { ShadowLooper.idleMainLooper(); viewModel.state.value.resultsState == SearchResultsState.Failure }
            compose.onNodeWithText(application.getString(R.string.dlv_citypicker_pickup_point_error)).assertExists()

            // Replacement, not input: appending would send "NowhereMarszałkowska".
            compose.onNode(hasSetTextAction()).performTextReplacement("Marszałkowska")
            compose.waitUntil(60_000) { ShadowLooper.idleMainLooper(); viewModel.state.value.resultsState is SearchResultsState.Success }
            // The query's "ł" must arrive percent-encoded as UTF-8 bytes, with limit=10 last. On
            // failure, the message lists every recorded request.
            assertTrue(server.requests.toString(), server.requests.last().endsWith("phrase=Marsza%C5%82kowska&limit=10"))
            compose.onNodeWithText("Marszałkowska 1").performClick()

            // Clicking the point finishes the screen asynchronously, so the test waits for
            // isFinishing before reading the result.
            compose.waitUntil(60_000) { ShadowLooper.idleMainLooper(); activity.isFinishing }
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
            assertEquals("inpost:WAW01", PointPickerTextSearchContract().parseResult(Activity.RESULT_OK, shadowOf(activity).resultIntent)?.id)
        }
    }
}
