/*
 * Tests the ad report activity with Robolectric and a Compose rule, against a LocalHttpServer that
 * answers reason lookups and report posts. Each test sets `reasons` first and then calls open().
 * open() swaps the graph's DevUtils provider by reflection, so the report URL points at the
 * server, and builds the activity from the Actions intent. waitFor pumps the main looper and the
 * Compose clock until a text appears. sentReport reads back the one POST body for the assertions,
 * and the server is closed after each test.
 */
package com.norravia.adreport

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ApplicationProvider
import com.norravia.actions.Actions
import com.norravia.adreport.views.datacollection.TAG_INPUT_EMAIL
import com.norravia.adreport.views.datacollection.TAG_INPUT_NAME
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.reflect.ParameterizedType
import java.time.Duration
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.velvolin.application.TablicaApplication
import pl.velvolin.helpers.DevUtils
import pl.velvolin.logic.connection.LocalHttpServer
import pl.velvolin.start.AppStartRunner

/**
 * The ad report screen in the program's graph (its activity, view models, repositories and the
 * reporting service that AdReportModule builds), for what the stand-in server's reasons don't give
 * (AdPageGraphTest reports an ad through it): reasons that ask a signed-out user for a name and
 * email, and a failed load. The reporting host is fixed (DevUtils.adReportUrl), so each test gives
 * the graph a DevUtils whose report URL is a local server's.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class AdReportActivityTest {

    /**
     * The empty rule starts no activity of its own; Robolectric builds the activity in open(), and
     * the rule only finds and drives its Compose content.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The status and body returned for every reasons GET. The server's lambda reads this at
     * request time, so a test can change it between loads, as the retry test does.
     */
    private var reasons: Pair<Int, String> = 200 to reasonsJson(dataVisible = false)
    /**
     * Reasons are matched by path prefix and the report by exact path; anything else gets 404 with
     * an empty body. Every request is recorded in server.requests, which waitFor's failure message
     * and sentReport read.
     */
    private val server = LocalHttpServer { request ->
        when {
            request.method == "GET" && request.path.startsWith("/api/v1/reasons/") -> reasons
            request.method == "POST" && request.path == "/api/v1/reports" -> 200 to """{"result":"success"}"""
            else -> 404 to ""
        }
    }

    /**
     * Closing after each test keeps one test's server from outliving it.
     */
    @After
    fun stop() = server.close()

    /**
     * Tests set `reasons` before calling this, because the screen starts loading reasons once it
     * is set up.
     */
    private fun open(): AdReportActivity {
        val app = ApplicationProvider.getApplicationContext<TablicaApplication>()
        val component = (app as GeneratedComponentManager<*>).generatedComponent()
        // single() needs exactly one declared field of the generated component typed
        // dagger.internal.Provider<DevUtils>. If there are none, or more than one, it throws, so a
        // change in the component fails here instead of quietly keeping the real DevUtils.
        val field = component.javaClass.declaredFields.single {
            val type = it.genericType
            type is ParameterizedType && type.rawType == dagger.internal.Provider::class.java && type.actualTypeArguments[0] == DevUtils::class.java
        }
        // Only adReportUrl is overridden. "api/v1/" is appended with no leading slash, so
        // server.url has to end with one for the GETs to reach the /api/v1/reasons/ route.
        val devUtils = object : DevUtils(app, false) {
            override val adReportUrl: String get() = server.url + "api/v1/"
        }
        // The generated field need not be public, and without this set() can throw
        // IllegalAccessException.
        field.isAccessible = true
        // This swap has to happen before buildActivity below, because the activity is injected
        // when it is created.
        field.set(component, dagger.internal.Provider { devUtils })

        // The assertion checks that the manifest routes the Actions intent to AdReportActivity.
        // setup() then runs the activity through create, start and resume.
        val intent = Actions.adReportOpen(app, "123")
        assertEquals(AdReportActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        return Robolectric.buildActivity(AdReportActivity::class.java, intent).setup().get()
    }

    /** Runs the main looper until [text] shows (the calls run on OkHttp's threads). */
    private fun waitFor(text: String) {
        // With auto-advance off, the Compose clock moves only by the 50 ms steps below, in step
        // with the looper's idling.
        compose.mainClock.autoAdvance = false
        // Each round moves 50 ms of looper and clock time and sleeps 20 ms of real time. Over 150
        // rounds that is 7.5 s of simulated time and at least 3 s of real waiting before the test
        // fails.
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            compose.mainClock.advanceTimeBy(50)
            // A substring match returns on the first node whose text contains the target.
            if (compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()) return
            // The real sleep gives OkHttp's threads time to post their results to the main looper.
            Thread.sleep(20)
        }
        // The failure message lists every recorded request and dumps the unmerged tree, so a
        // missing text can be traced to a failed or missing call.
        throw AssertionError("'$text' not shown; requests: ${server.requests.map { it.method + " " + it.path }}\n" +
            compose.onRoot(useUnmergedTree = true).printToString())
    }

    /**
     * single() requires exactly one POST, which is what lets the double-tap test prove that only
     * one report went out.
     */
    private fun sentReport(): JSONObject = JSONObject(server.requests.single { it.method == "POST" }.body)

    @Test
    fun `a signed-out user gives a name and email first, and is asked to confirm a new email`() {
        // With dataVisible true, name and email are visible and required, with minimum lengths of
        // 2 and 4 characters.
        reasons = 200 to reasonsJson(dataVisible = true)
        open()
        waitFor("Spam")
        compose.onNodeWithText("Spam").performClick()
        waitFor("Continue")
        compose.onNodeWithText("Continue").performClick()
        waitFor("Your contact details")
        // The test tag sits on an ancestor and not on the editable node, so each field is found as
        // the node with a set-text action under that tag.
        compose.onNode(hasSetTextAction() and hasAnyAncestor(hasTestTag(TAG_INPUT_NAME))).performTextInput("Ann")
        compose.onNode(hasSetTextAction() and hasAnyAncestor(hasTestTag(TAG_INPUT_EMAIL))).performTextInput("ann@mail.example")
        waitFor("Send report")
        // Two taps before the screen changes send one report.
        val send = compose.onNodeWithText("Send report").fetchSemanticsNode().config[SemanticsActions.OnClick].action!!
        // Both calls run in one UI-thread block, so no recomposition happens between them and the
        // second tap hits the same, unchanged screen.
        compose.runOnUiThread { send(); send() }
        waitFor("Check your inbox")

        val sent = sentReport()
        // The sent path is the chosen reason's "path" value from reasonsJson.
        assertEquals("spam", sent.getString("path"))
        assertEquals("Ann", sent.getString("name"))
        assertEquals("ann@mail.example", sent.getString("email"))
    }

    @Test
    fun `system back on the contact details closes the report`() {
        reasons = 200 to reasonsJson(dataVisible = true)
        val activity = open()
        waitFor("Spam")
        compose.onNodeWithText("Spam").performClick()
        waitFor("Continue")
        compose.onNodeWithText("Continue").performClick()
        waitFor("Your contact details")
        // A finishing activity shows that back on the contact step closes the whole report and
        // does not return to the reason list.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `a failed load offers a retry`() {
        // The first load gets a 500 with an empty body.
        reasons = 500 to ""
        open()
        waitFor("Try again")
        // This is swapped before the tap, so the retry's GET gets the 200 answer.
        reasons = 200 to reasonsJson(dataVisible = false)
        compose.onNodeWithText("Try again").performClick()
        waitFor("Spam")
    }

    private companion object {
        /**
         * Builds one field-config object; minText and maxText default to 0 and 100.
         */
        fun field(visible: Boolean, required: Boolean, min: Int = 0, max: Int = 100) =
            """{"visible":$visible,"required":$required,"minText":$min,"maxText":$max}"""

        /** Two first-level reasons, one with a sub-reason; the note is optional, name and email are asked when [dataVisible]. */
        fun reasonsJson(dataVisible: Boolean): String {
            // The name and email configs share the visible and required flags, with minimum text
            // lengths of 2 and 4.
            val config = """{"name":${field(dataVisible, dataVisible, 2)},"email":${field(dataVisible, dataVisible, 4)}}"""
            // A null parent becomes JSON null, and any other parent is quoted. reportType is the
            // path up to its first slash, so "fraud/payment" gives "fraud".
            fun reason(key: String, parent: String?, path: String, level: Int, title: String) =
                """{"key":"$key","parentKey":${parent?.let { "\"$it\"" }},"path":"$path","reportType":"${path.substringBefore('/')}",
                "level":$level,"content":{"reason":"$title","description":""},"userNote":${field(true, false)},"config":$config}"""
            // The experiment id is sent as JSON null.
            return """{"data":[${reason("fraud", null, "fraud", 1, "Fraud")},${reason("payment", "fraud", "fraud/payment", 2, "Fake payment")},
                ${reason("spam", null, "spam", 1, "Spam")}],"experiment":{"id":null}}"""
        }
    }
}
