/*
 * Opens the employer panel's offers and candidate details screens under the program's application
 * class, so activities and view models come from the program's dependency graph. The offers case
 * runs signed out with no server swap, checking only that the action resolves to the offers screen
 * and that its search and filter labels render. The candidate case first calls useLocalServer,
 * which starts a JDK HttpServer that answers GraphQL operations from answers and registers it as
 * the panel's named Apollo client in Koin. It then checks the shown details, the mark-as-read call
 * and the chat intent. waitFor pumps the Android looper and the Compose clock by hand.
 */
package com.syletia.jobs.employerpanel

import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.apollographql.apollo3.ApolloClient
import com.norravia.actions.Actions
import com.sun.net.httpserver.HttpServer
import com.syletia.jobs.employerpanel.applications.ui.JobApplicationsActivity
import com.syletia.jobs.employerpanel.candidate.ui.JobCandidateDetailsActivity
import com.syletia.jobs.employerpanel.offers.ui.JobOffersActivity
import com.syletia.jobs.employerpanel.shared.offers.domain.model.JobOffer
import com.syletia.jobs.employerpanel.shared.offers.domain.usecase.GetJobOfferUseCase
import java.net.InetSocketAddress
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner

/**
 * The employer panel's three screens in the program's own graph (TablicaApplication: Hilt's activities
 * and view models, Koin's employerPanelCommonModule). Signed out, the panel's client refuses every call;
 * the other cases point the panel's Apollo client at a local server that answers each operation by name,
 * as a signed-in employer's server would.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class EmployerPanelScreensTest {

    /**
     * Empty compose rule: the activities under test set their own content, and the rule gives
     * access to its semantics and clock.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Filled by the test before the screen loads, then only read by the server thread.
     */
    private val answers = mutableMapOf<String, String>()
    /**
     * Written on the server's thread and read by the test, so every access goes through
     * synchronized.
     */
    private val requests = mutableListOf<String>()
    /**
     * Stays null unless useLocalServer ran, which is why stop tolerates null.
     */
    private var server: HttpServer? = null

    @After
    fun stop() {
        server?.stop(0)
    }

    /** Serves [answers] on a local port and has the panel's repositories call it. */
    private fun useLocalServer() {
        // Port 0 lets the system pick a free port; a backlog of 0 takes the system default.
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
            createContext("/graphql") { exchange ->
                val body = exchange.requestBody.readBytes().decodeToString()
                synchronized(requests) { requests += body }
                // Matches the whole quoted operationName, so one key cannot match another
                // operation that merely contains it.
                val answer = answers.entries.firstOrNull { body.contains("\"operationName\":\"${it.key}\"") }?.value
                val bytes = (answer ?: "").toByteArray()
                // A length of -1 declares no body; unmatched operations get 500 with nothing to
                // read.
                exchange.sendResponseHeaders(if (answer == null) 500 else 200, if (bytes.isEmpty()) -1 else bytes.size.toLong())
                // Writes only when a length was declared, matching the header sent above.
                if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
                exchange.close()
            }
            start()
        }
        val url = "http://localhost:${server!!.address.port}/graphql"
        // Registers a client under the panel's qualifier for repositories resolved after this
        // call, so it must run before the activity is built.
        loadKoinModules(module {
            single(named("EmployerPanelSharedApolloClient")) { ApolloClient.Builder().serverUrl(url).build() }
        })
    }

    /** Runs the main looper until [text] shows (the calls run on Apollo's own threads). */
    private fun waitFor(text: String) {
        // The spinners animate for ever: the clock is advanced by hand, not waited on.
        compose.mainClock.autoAdvance = false
        // 150 rounds, each 50 ms of looper time, 50 ms of Compose clock and 20 ms of real sleep:
        // about 7.5 s of virtual time.
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            compose.mainClock.advanceTimeBy(50)
            // Substring match here, while assertShown needs the exact text.
            if (compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()) return
            Thread.sleep(20)
        }
        // On timeout, reports the first 80 characters of each request and the unmerged semantics
        // tree.
        throw AssertionError("'$text' not shown; requests: ${synchronized(requests) { requests.map { it.take(80) } }}\n" +
            compose.onRoot(useUnmergedTree = true).printToString())
    }

    /**
     * The text doubles as the failure message.
     */
    private fun assertShown(text: String) =
        assertTrue(text, compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty())

    /**
     * The platform type lets a missing start flow on as null, failing later at the field reads.
     */
    private fun started(activity: ComponentActivity): Intent = shadowOf(activity).nextStartedActivity

    @Test
    fun `the panel's action opens the offers screen through the graph, with its search and filters`() {
        val context = ApplicationProvider.getApplicationContext<TablicaApplication>()
        // The action is resolved through the manifest, the way other screens open the panel.
        val intent = Actions.employerPanelOpen(context)
        assertEquals(
            JobOffersActivity::class.java.name,
            context.packageManager.resolveActivity(intent, 0)!!.activityInfo.name,
        )

        // No server swap here, so the screen's search and filter labels render with no answers
        // from the panel's client.
        Robolectric.buildActivity(JobOffersActivity::class.java, intent).setup()
        waitFor("Search your job offers")
        assertShown("Sort by")
        assertShown("Offer status")
    }

    @Test
    fun `the candidate's details show, the application is marked read, and the chat opens with the candidate`() {
        useLocalServer()
        // read is false, so opening the details should send MarkApplicationAsRead.
        answers["ApplicationDetails"] = """{"data":{"multiAppByAppIds":[{"__typename":"MultiApp","id":"7","jobAdId":"JobAd:1",
            "status":"FOR_CONTACT","postedAt":"2024-05-01T12:00:00Z","read":false,"isCancelled":false,"isReApplication":false,
            "unreadMessagesCount":0,"rate":"OK","cv":null,"note":{"content":"Call back","updatedAt":"2024-05-02T12:00:00Z"},
            "candidate":{"id":"Candidate:9","firstName":"Ann","lastName":"Lee","isRemoved":false,"email":"ann@mail.example",
            "phoneNumber":"+48 500 100 200"},"userAnswers":[{"questionLabel":"Driving licence?","values":["yes"]}]}]}}"""
        answers["ConversationAttachments"] = """{"data":{"getChatConversation":{"__typename":"ChatConversation","messages":[]}}}"""
        answers["GetCandidateProfileCompleteness"] =
            """{"data":{"getProfileData":{"candidateId":"c-9","candidateProfile":{"completeness":0}}}}"""
        answers["MarkApplicationAsRead"] = """{"data":{"markMultiAppAsRead":{"read":true}}}"""

        // The offer's id carries a JobAd prefix, which the chat intent below strips.
        val offer = JobOffer(id = "JobAd:1", title = "Warehouse worker")
        val activity = Robolectric.buildActivity(
            JobCandidateDetailsActivity::class.java,
            JobCandidateDetailsActivity.getIntent(ApplicationProvider.getApplicationContext(), offer, "7", listOf("7")),
        ).setup().get()
        waitFor("ann@mail.example")
        assertShown("Ann Lee")
        assertShown("+48 500 100 200")
        assertShown("Call back")
        assertShown("Driving licence?")
        // Once the name shows, each waitFor returns after one round, so this pumps up to 20 more
        // rounds for the mark-read call to arrive.
        repeat(20) { if (synchronized(requests) { requests.none { "MarkApplicationAsRead" in it } }) waitFor("Ann Lee") }
        // The mark-read body must also carry the quoted application id.
        assertTrue(synchronized(requests) { requests.any { "MarkApplicationAsRead" in it && "\"7\"" in it } })

        compose.onNodeWithText("Chat").performClick()
        val chat = started(activity)
        assertEquals("com.syletia.chat.action.NEW_CONVERSATION", chat.action)
        // JobAd:1 gives ad_id 1 and Candidate:9 gives buyer_id 9: the text after the colon.
        assertEquals("1", chat.getStringExtra("ad_id"))
        assertEquals("9", chat.getStringExtra("buyer_id"))
    }
}
