/*
 * Opens the candidate profile preview through Actions.candidateProfilePreviewOpen, with a proxy
 * that sends the jobs API host to a StandInServer already holding one application. preview does
 * the shared setup: it seeds the server, records request bodies, checks that the intent resolves
 * to CandidateProfilePreviewActivity and then runs each test's check while the activity and proxy
 * are still alive.
 */
package com.syletia.jobs.candidateprofile.impl.applyform

import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.norravia.actions.Actions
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
 * The candidate profile preview in the program's graph, opened by its action (`Actions.candidateProfilePreviewOpen`
 * with an application's id), against the stand-in server on the jobs API's host.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class CandidateProfilePreviewGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    private fun waitUntil(condition: () -> Boolean) =
        compose.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); condition() }

    /**
     * Unlike the other graph tests, the match accepts substrings, so a text counts as shown even
     * inside a longer line.
     */
    private fun shown(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    private fun preview(applicationId: String, check: (List<String>) -> Unit) {
        val code = application.getString(pl.tablica.R.string.country_code)
        val server = StandInServer()
        // The candidate has applied once: the server keeps that application
        server.answer("POST", "/graphql", """{"operationName":"NewApply","variables":{"input":{"adId":"ad-7"}}}""")
        val sent = CopyOnWriteArrayList<String>()
        LocalHttpsProxy(listOf("careers-api.$code.example")) { method, path, body ->
            sent += body
            server.answer(method, path, body)
        }.use {
            val intent = Actions.candidateProfilePreviewOpen(application, applicationId, isBuyer = false)
            // Resolving the intent through the package manager makes the test fail if the action
            // points to a different activity.
            assertEquals(
                "com.syletia.jobs.candidateprofile.impl.applyform.ui.preview.CandidateProfilePreviewActivity",
                application.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
            )
            // check runs inside both use blocks, so the proxy stays up and the activity stays open
            // while the test waits.
            ActivityScenario.launch<android.app.Activity>(intent).use { check(sent) }
        }
    }

    @Test
    fun `an application's candidate profile is shown`() = preview("application-1") { sent ->
        waitUntil { shown("Technical school") }
        // The profile is asked for by operation name, with the application id passed as a
        // variable.
        assertTrue(sent.any { "\"operationName\":\"ApplicationProfile\"" in it && "\"applicationId\":\"application-1\"" in it })
        assertTrue(shown("Courier"))
        assertTrue(shown("Forklift"))
    }

    @Test
    fun `a profile that the application does not show says it is not visible`() = preview("application-9") {
        waitUntil { shown(application.getString(R.string.jobs_cp_preview_not_visible)) }
    }
}
