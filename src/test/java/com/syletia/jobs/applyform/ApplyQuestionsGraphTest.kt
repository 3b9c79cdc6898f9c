/*
 * Runs ApplyQuestionsActivity in the app's graph. It is launched by class name with the ad and an
 * application id as extras, while LocalHttpsProxy sends the jobs API host to a StandInServer. The
 * first test records every request body, answers one question and checks the saved answers and the
 * OK result. The second test seeds the server with a question of an unknown type and waits for the
 * generic error screen.
 */
package com.syletia.jobs.applyform

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.norravia.common.data.openapi.Ad
import com.norravia.delivery.returns.LocalHttpsProxy
import com.norravia.ui.R
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner
import stubs.server.StandInServer

/**
 * The apply questions screen in the program's graph (Hilt's activity and view model, HiltApplyFormModule's GraphQL
 * client), opened as the apply form opens it once the application is sent (the ad and the application's ID), against
 * the stand-in server on the jobs API's host.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ApplyQuestionsGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    /**
     * Each poll lets the main looper run for 50 ms, so work posted there can move the screen
     * forward between checks. The whole wait gives up after 60 seconds.
     */
    private fun waitUntil(condition: () -> Boolean) =
        compose.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); condition() }

    /**
     * fetchSemanticsNodes returns an empty list instead of throwing when nothing matches, so this
     * check can be polled inside waitUntil.
     */
    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun `the ad's questions load, a chosen answer is sent for the application and the screen closes with OK`() {
        // The host is built from the app's country_code resource, so the proxy catches the jobs
        // API of whichever country the build uses.
        val code = application.getString(pl.tablica.R.string.country_code)
        val server = StandInServer()
        // A thread-safe list lets the proxy's handler add bodies while the test thread reads them.
        val sent = CopyOnWriteArrayList<String>()
        LocalHttpsProxy(listOf("careers-api.$code.example")) { method, path, body ->
            sent += body
            server.answer(method, path, body)
        }.use {
            // The activity is named as a string and given the extras "cpAd" and "applicationId",
            // the same ones the apply form passes when it opens this screen.
            val intent = Intent().setClassName(application, "com.syletia.jobs.applyform.impl.applyquestions.ui.ApplyQuestionsActivity")
                .putExtra("cpAd", Ad(id = "ad-7", title = "Driver"))
                .putExtra("applicationId", "app-1")
            // The scenario is launched for a result, so scenario.result can be read once the
            // activity finishes.
            ActivityScenario.launchActivityForResult<Activity>(intent).use { scenario ->
                lateinit var activity: Activity
                scenario.onActivity { activity = it }
                waitUntil { shown("1. Can you start within a month?") }
                // The questions query has to carry the ad's id as its input variable.
                assertTrue(sent.any { "\"operationName\":\"ApplyQuestions\"" in it && "\"input\":\"ad-7\"" in it })
                compose.onNodeWithText(application.getString(R.string.jobs_aq_application_sent_title)).assertExists()
                compose.onNodeWithText("2. Your expected salary").assertExists()

                // The option is scrolled into view before the click, because the list may reach
                // below the visible height.
                compose.onNodeWithText("Yes").performScrollTo().performClick()
                compose.onNodeWithText(application.getString(R.string.jobs_aq_button_submit)).performClick()
                waitUntil { activity.isFinishing }
                // single fails if the answers are saved zero times or more than once.
                val save = sent.single { "SaveApplyQuestionsUserAnswers" in it }
                // Only the answered question is sent: the blank text answer stays out
                assertTrue(save, "\"ID\":\"app-1\"" in save && "\"answers\":[{\"questionID\":\"q-1\",\"values\":[\"yes\"]}]" in save)
                assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
            }
        }
    }

    @Test
    fun `a question of a type the app does not know shows the error instead of the questions`() {
        val code = application.getString(pl.tablica.R.string.country_code)
        // The given body makes the server answer with one question of type "file".
        val server = StandInServer(given = """{"apply_questions": [{"ID": "q-1", "type": "file", "label": "Your portfolio", "placeholder": null, "answers": null}]}""")
        // server::answer is passed directly because this test checks no request bodies.
        LocalHttpsProxy(listOf("careers-api.$code.example"), server::answer).use {
            val intent = Intent().setClassName(application, "com.syletia.jobs.applyform.impl.applyquestions.ui.ApplyQuestionsActivity")
                .putExtra("cpAd", Ad(id = "ad-7", title = "Driver"))
                .putExtra("applicationId", "app-1")
            // It is launched without a result, since only the error text is checked.
            ActivityScenario.launch<Activity>(intent).use {
                waitUntil { shown(application.getString(R.string.olx_error_generic_title)) }
            }
        }
    }
}
