package com.syletia.jobs.applyform

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.core.content.IntentCompat
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.norravia.actions.Actions
import com.norravia.common.data.openapi.Ad
import com.norravia.delivery.returns.LocalHttpsProxy
import com.norravia.testing.extensions.overrideLaquesisFlags
import com.norravia.ui.R
import com.syletia.jobs.applyform.impl.applyquestions.ui.ApplyQuestionsActivity
import com.syletia.laquesis.main.Laquesis
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The apply form in the program's graph, opened by the job ad's apply action (`Actions.applyFormV2Open` with the ad),
 * against the stand-in server on the jobs API's host: the candidate profile loads, the contact data is typed and the
 * application is sent with the profile's CV copied; with the apply questions flag (JOBS-7169) on, the sent application
 * opens the questions screen instead, and the form closes once that screen returns.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ApplyFormGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    private fun waitUntil(condition: () -> Boolean) =
        compose.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); condition() }

    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /** The stand-in server on the jobs API's host, the bodies that reach it, the form opened by the job ad's apply action. */
    private fun withForm(block: (ActivityScenario<Activity>, Activity, List<String>) -> Unit) {
        val code = application.getString(pl.tablica.R.string.country_code)
        val server = StandInServer()
        val sent = CopyOnWriteArrayList<String>()
        LocalHttpsProxy(listOf("careers-api.$code.example")) { method, path, body ->
            sent += body
            server.answer(method, path, body)
        }.use {
            val intent = Actions.applyFormV2Open(application, Ad(id = "ad-7", title = "Driver"))
            ActivityScenario.launchActivityForResult<Activity>(intent).use { scenario ->
                lateinit var activity: Activity
                scenario.onActivity { activity = it }
                block(scenario, activity, sent)
            }
        }
    }

    /** Waits for the loaded profile, types the contact data and sends the application. */
    private fun typeAndApply() {
        waitUntil { shown("my-cv.pdf") }
        val fields = compose.onAllNodes(hasSetTextAction())
        listOf("Anna", "Nowak", "600100200", "anna@mail.example").forEachIndexed { index, text ->
            fields[index].performTextInput(text)
            compose.waitForIdle()
        }
        compose.onNode(hasText(application.getString(R.string.cp_apply)) and hasClickAction()).performClick()
    }

    @Test
    fun `the job ad's apply opens the form, the typed contact data is sent with the copied CV and the form closes with OK`() =
        withForm { scenario, activity, sent ->
            waitUntil { shown("my-cv.pdf") }
            assertTrue(sent.any { "CandidateProfileApplyForm" in it })
            compose.onNode(hasText("Driver")).assertExists()
            typeAndApply()
            waitUntil { activity.isFinishing }

            val apply = sent.single { "\"operationName\":\"NewApply\"" in it }
            assertTrue(apply, listOf(
                "\"adID\":\"ad-7\"", "\"firstName\":\"Anna\"", "\"lastName\":\"Nowak\"", "\"phoneNumber\":\"600100200\"",
                "\"emailAddress\":\"anna@mail.example\"", "\"cv\":{\"ID\":\"copy-cv-1\"",
            ).all { it in apply })
            assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        }

    @Test
    fun `with the apply questions flag on, the sent application opens the questions screen and its return closes the form with OK`() {
        enableApplyQuestions()
        withForm { scenario, activity, _ ->
            typeAndApply()
            val shadow = shadowOf(activity)
            waitUntil { shadow.peekNextStartedActivityForResult() != null }
            val questions = shadow.nextStartedActivityForResult.intent
            assertEquals(ApplyQuestionsActivity::class.java.name, questions.component?.className)
            assertEquals("ad-7", IntentCompat.getParcelableExtra(questions, "cpAd", Ad::class.java)?.id)
            assertEquals("application-1", questions.getStringExtra("applicationId"))
            assertFalse(activity.isFinishing)

            shadow.receiveResult(questions, Activity.RESULT_CANCELED, null)
            waitUntil { activity.isFinishing }
            assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        }
    }

    /** Turns on JOBS-7169 through Laquesis' QA override. */
    private fun enableApplyQuestions() {
        compose.overrideLaquesisFlags("!!jobs-7169")
        check(Laquesis.isFlagEnabled("JOBS-7169"))
    }
}
