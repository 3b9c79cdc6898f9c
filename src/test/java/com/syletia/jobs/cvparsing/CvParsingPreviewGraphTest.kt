/*
 * Launches the CV parsing preview from the intent Actions.jobsCvParsingOpen builds, after checking
 * that the intent resolves to the preview activity. It runs for a result behind a LocalHttpsProxy
 * that records each body and lets a StandInServer answer. parse wires this up for every test and
 * passes the scenario, the activity and the recorded bodies to the test's check. One case parses
 * and saves every section, one removes the cv_parsing entry from the server's data file, and one
 * gives the server a null CV. The error cases check the dialog and that polling or saving never
 * happened.
 */
package com.syletia.jobs.cvparsing

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.norravia.actions.Actions
import com.norravia.delivery.returns.LocalHttpsProxy
import com.norravia.ui.R
import com.norravia.ui.view.OlxAlertDialog
import java.io.File
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner
import stubs.server.StandInServer

/**
 * The CV parsing preview in the program's graph, opened as the candidate profile and the apply success page open it
 * (`Actions.jobsCvParsingOpen` with the CV's file name, for a result), against the stand-in server on the jobs API's host.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class CvParsingPreviewGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    /**
     * Waits up to 60 s, idling the main looper 50 ms before each check so posted work runs.
     */
    private fun waitUntil(condition: () -> Boolean) =
        compose.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); condition() }

    /**
     * Exact text match over the merged semantics tree; true if any node matches.
     */
    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    private fun parse(server: StandInServer, check: (ActivityScenario<Activity>, Activity, List<String>) -> Unit) {
        val code = application.getString(pl.tablica.R.string.country_code)
        val sent = CopyOnWriteArrayList<String>()
        LocalHttpsProxy(listOf("careers-api.$code.example")) { method, path, body ->
            sent += body
            server.answer(method, path, body)
        }.use {
            val intent = Actions.jobsCvParsingOpen(application, "my-cv.pdf")
            // Confirms which activity the action resolves to before launching it.
            assertEquals(
                "com.syletia.jobs.cvparsing.impl.preview.ui.CvParsingPreviewActivity",
                application.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
            )
            // Launching for a result makes scenario.result readable once the activity finishes.
            ActivityScenario.launchActivityForResult<Activity>(intent).use { scenario ->
                lateinit var activity: Activity
                scenario.onActivity { activity = it }
                check(scenario, activity, sent)
            }
        }
    }

    @Test
    fun `the stored CV is parsed, shown, and its sections are saved with OK`() = parse(StandInServer()) { scenario, activity, sent ->
        waitUntil { shown("Anna Nowak") }
        // Parsing is started, then polled until it has finished
        val parsing = sent.mapNotNull { Regex("\"operationName\":\"(CVParsing\\w+)\"").find(it)?.groupValues?.get(1) }
        // Exactly one submit and then one result request: the first poll already found parsing
        // finished.
        assertEquals(listOf("CVParsingSubmit", "CVParsingResult"), parsing)
        compose.onNodeWithText("Fast Parcels", substring = true).assertExists()
        compose.onNodeWithText("Chess").assertExists()

        // The save label comes from the shared UI module's strings, not from this test.
        compose.onNodeWithText(application.getString(R.string.save)).performClick()
        // The result is read only after finishing has begun.
        waitUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        // single fails if a section is saved twice or not at all; the fields must appear in this
        // order and adjacent.
        assertTrue(sent.single { "\"SaveBasicInfo\"" in it }.contains("\"firstName\":\"Anna\",\"lastName\":\"Nowak\",\"phoneNumber\":\"500600700\""))
        assertTrue(sent.single { "\"SaveDrivingLicense\"" in it }.contains("\"input\":[\"B\",\"C\"]"))
        assertTrue(sent.single { "\"SaveExperience\"" in it }.contains("\"jobTitle\":\"Courier\",\"employerName\":\"Fast Parcels\""))
        // The operation name is the failure message, so a missing save names itself.
        listOf("SaveEducationItem", "SaveOtherSkills", "SaveHobby").forEach { op -> assertTrue(op, sent.any { "\"$op\"" in it }) }
        // The CV names no language: that section is not sent
        assertTrue(sent.none { "\"SaveLanguages\"" in it })
    }

    @Test
    fun `a CV that gives nothing shows the parsing error, whose OK closes the screen without a result`() {
        // Read relative to the working directory, so the test must run from the module root.
        val store = Json.parseToJsonElement(File("stubs/server/data.json").readText()).jsonObject
        // A temporary copy keeps the shared data file untouched for other tests.
        val data = File.createTempFile("data", ".json").apply {
            deleteOnExit()
            // Map minus drops the cv_parsing entry and leaves every other stored answer.
            writeText(JsonObject(store - "cv_parsing").toString())
        }
        // This server reads its answers from the trimmed file.
        parse(StandInServer(data)) { scenario, activity, sent ->
            waitUntil { ShadowDialog.getLatestDialog() is OlxAlertDialog }
            val dialog = ShadowDialog.getLatestDialog()
            assertEquals(application.getString(R.string.jobs_cv_parsing_error), dialog.findViewById<TextView>(R.id.title).text.toString())
            // Clicking the confirm button of the error dialog closes the screen.
            dialog.findViewById<TextView>(R.id.confirmButton).performClick()
            waitUntil { activity.isFinishing }
            // No result was set, so the default canceled code is returned.
            assertEquals(Activity.RESULT_CANCELED, scenario.result.resultCode)
            // No body contains a quoted name starting with Save, so no section was sent.
            assertTrue(sent.none { "\"Save" in it })
        }
    }

    @Test
    fun `a CV whose parsing cannot be started shows the parsing error without polling for a result`() =
        parse(StandInServer(given = """{"apply_form": {"cv": null}}""")) { _, _, sent ->
            waitUntil { ShadowDialog.getLatestDialog() is OlxAlertDialog }
            // Submission was attempted, and its failure stopped polling before any result request.
            assertTrue(sent.any { "\"CVParsingSubmit\"" in it })
            assertTrue(sent.none { "\"CVParsingResult\"" in it })
        }
}
