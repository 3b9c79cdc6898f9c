/*
 * Opens CandidateProfileActivity from the intent that AttachCvActivity.goToCP starts, with the tab
 * extra set to 3. The jobs API host and the image host are passed through LocalHttpsProxy to
 * StandInServer, and each request is recorded as a line of its method, path and body.
 * onApplicationsTab waits until the applications list has loaded and then hands the activity and
 * the recorded requests to each test. pick answers the file chooser with a content URI for a file
 * written by file(). The CV test checks the order in which the token, upload and UploadCv requests
 * are sent.
 */
package com.syletia.jobs.candidateprofile.impl.profile

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.content.FileProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.norravia.delivery.returns.LocalHttpsProxy
import com.norravia.useraccounts.profile.cv.settings.AttachCvActivity
import com.syletia.jobs.candidateprofile.impl.profile.ui.applicationslist.ApplicationsListFragment
import java.io.File
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner
import stubs.server.StandInServer

/**
 * The candidate profile opened on its applications tab (`tabChoosen`): the candidate's applications from the stand-in
 * server on the jobs API's host, with their ads and statuses; a picked CV goes to the file store with an upload token and
 * becomes the candidate's CV; a file attached to an application shows under it until it is deleted.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ApplicationsTabGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The configured TablicaApplication supplies the resources, filesDir and the FileProvider
     * context below.
     */
    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    private fun waitUntil(condition: () -> Boolean) =
        compose.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); condition() }

    /**
     * Returns false rather than failing when nothing matches yet, so it can be polled. Matching is
     * on whole text.
     */
    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /** Opens the applications tab against the stand-in server and runs [check] with the activity and what was sent. */
    private fun onApplicationsTab(check: (CandidateProfileActivity, List<String>) -> Unit) {
        val code = application.getString(pl.tablica.R.string.country_code)
        val server = StandInServer()
        val sent = CopyOnWriteArrayList<String>()
        // The jobs API host is built from the country_code string resource. Each request is
        // recorded as one line, so tests can match on method and path as well as body.
        LocalHttpsProxy(listOf("careers-api.$code.example", "images.cdn.example")) { method, path, body ->
            sent += "$method $path $body"
            server.answer(method, path, body)
        }.use {
            val settings = Robolectric.buildActivity(AttachCvActivity::class.java).setup().get()
            settings.goToCP()
            // Sets tab index 3 on the intent that goToCP started; the tests expect the
            // applications list at that index.
            val intent = shadowOf(settings).nextStartedActivity.putExtra("tabChoosen", 3)
            ActivityScenario.launch<CandidateProfileActivity>(intent).use { scenario ->
                lateinit var activity: CandidateProfileActivity
                scenario.onActivity { activity = it }
                // Waits first for the list fragment's view, then for a status text from
                // StandInServer's data, so every check starts with the applications loaded.
                waitUntil { activity.supportFragmentManager.fragments.any { it is ApplicationsListFragment && it.view != null } }
                waitUntil { shown("The employer wants to contact you") }
                check(activity, sent)
            }
        }
    }

    /** Picks [file] as the result of the file chooser that [button] opened. */
    private fun pick(activity: Activity, button: String, file: File) {
        compose.onAllNodesWithText(button).onFirst().performClick()
        // The peek leaves the request queued; the next line takes it.
        waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val chooser = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.action)
        // getUriForFile throws unless the authority's configured paths cover filesDir. The
        // chooser's result then carries a content URI rather than a file path.
        val uri = FileProvider.getUriForFile(application, "pl.tablica.fileprovider", file)
        // Delivers RESULT_OK with the URI to the same request the button started, as a real
        // chooser would.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    /**
     * Writes a small file with a PDF header followed by its own name, so the upload body can be
     * matched to this file.
     */
    private fun file(name: String) = File(application.filesDir, name).apply { writeText("%PDF-1.4 $name") }

    @Test
    fun `the applications tab lists the candidate's applications with their ads and statuses`() = onApplicationsTab { _, sent ->
        assertTrue(sent.any { "\"operationName\":\"CandidateProfileApplications\"" in it })
        assertTrue(shown("Taxi driver") && shown("Warehouse worker"))
        compose.onNodeWithText("Rejected").assertExists()
    }

    @Test
    fun `a picked CV is uploaded with an upload token and becomes the candidate's CV`() = onApplicationsTab { activity, sent ->
        pick(activity, "Attach CV", file("my-new-cv.pdf"))
        waitUntil { sent.any { "\"operationName\":\"UploadCv\"" in it } }
        // The file-store upload is the first POST whose recorded line mentions v1/files.
        val upload = sent.indexOfFirst { it.startsWith("POST") && "v1/files" in it }
        // The upload must come after the AttachmentsUploadToken request and carry the file's
        // content. The whole record is the failure message.
        assertTrue(sent.toString(), upload > sent.indexOfFirst { "AttachmentsUploadToken" in it } && "%PDF-1.4 my-new-cv.pdf" in sent[upload])
        // The last UploadCv request must name the stored file jobs-file-1 and keep the picked file
        // name.
        val cv = sent.last { "UploadCv" in it }
        assertTrue(cv, "\"ID\":\"jobs-file-1\"" in cv && "\"name\":\"my-new-cv.pdf\"" in cv)
        waitUntil { shown("my-new-cv.pdf") }
    }

    @Test
    fun `a file attached to an application shows under it until it is deleted`() = onApplicationsTab { activity, _ ->
        pick(activity, "Attach a file", file("letter.pdf"))
        waitUntil { shown("letter.pdf") }
        // onNodeWithText requires exactly one Delete node on screen; it fails if there are none or
        // several.
        compose.onNodeWithText("Delete").performClick()
        waitUntil { !shown("letter.pdf") }
    }
}
