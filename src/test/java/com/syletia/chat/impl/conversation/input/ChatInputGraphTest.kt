/*
 * Runs the chat input inside the job ad page of the full application. Every HTTPS request is
 * answered by a local proxy from a table of canned responses. The test fills the table, hands the
 * ad to the home feed view model, waits for the job ad to load, then types and sends a message
 * through Compose and waits for the conversation request. The server and the table live in the
 * companion object for the whole class, and signIn clears both before each test and sets the user.
 */
package com.syletia.chat.impl.conversation.input

import android.os.Looper
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import com.norravia.apprating.AppRatingActivity
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.AdContact
import com.norravia.common.data.openapi.User
import com.norravia.delivery.returns.LocalHttpsProxy
import com.norravia.homefeed.HomeFeedViewModel
import com.syletia.chat.ChatInputProvider
import com.syletia.chat.impl.conversation.input.ui.INPUT_SEND_BUTTON_TEST_TAG
import com.syletia.jobs.ad.impl.helpers.JobAdFragmentHelperImpl
import com.syletia.jobs.ad.impl.jobad.JobAdViewModel
import com.syletia.jobs.ad.impl.jobad.ui.JobAdFragment
import java.time.Duration
import kotlinx.coroutines.flow.first
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.velvolin.application.TablicaApplication
import pl.velvolin.helpers.managers.UserNameManager
import pl.velvolin.start.AppStartRunner

/**
 * The chat input as the program embeds it: the job ad page's "Ask a question" opens the input that
 * the graph's ChatInputProvider.Factory builds, and a message goes to the chat API (a local server
 * for every HTTPS host).
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class ChatInputGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val jobAd = Ad(
        id = "42", title = "Delivery driver", description = "Deliveries around town.",
        category = Ad.Category("4", "job"), user = User("7", name = "Parcel Co"), contact = AdContact(isPhone = true, isChat = true),
    )

    companion object {
        // A concurrent map, so the proxy can read answers while the test thread writes them.
        private val answers = java.util.concurrent.ConcurrentHashMap<String, Pair<Int, String>>()
        private lateinit var server: LocalHttpsProxy

        @BeforeClass
        @JvmStatic
        fun start() {
            // An answer is looked up first by the exact "METHOD path" key. Failing that, any key
            // with the same method whose path part appears in the request path is used; otherwise
            // the reply is 404 with an empty JSON body. For example, "GET
            // /offers/42/recommended/?x=1" misses the exact key but contains
            // "/offers/42/recommended/".
            server = LocalHttpsProxy { method, path ->
                answers["$method $path"]
                    ?: answers.entries.firstOrNull { it.key.startsWith("$method ") && path.contains(it.key.substringAfter(' ')) }?.value
                    ?: (404 to "{}")
            }
        }

        @AfterClass
        @JvmStatic
        fun stop() = server.close()
    }

    @Before
    fun signIn() {
        // Clearing both keeps one test's answers and recorded requests from leaking into the next.
        answers.clear()
        server.requests.clear()
        // Sets the user id and user type through UserNameManager before any screen is built.
        UserNameManager(RuntimeEnvironment.getApplication()).apply {
            setUserId("123")
            setUserType("logged_alog")
        }
    }

    /**
     * Each round advances the main looper clock by 100 ms and sleeps 20 ms of real time, so both
     * delayed posts and other threads can make progress.
     */
    private fun settle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    /**
     * Runs up to 100 settle rounds, and once a recorded request starts with the given text the
     * remaining rounds do nothing. It never fails by itself; the assertion that follows decides
     * the result.
     */
    private fun awaitRequest(request: String) = repeat(100) {
        if (server.requests.none { it.startsWith(request) }) settle()
    }

    /**
     * AppRatingActivity serves here only as a host activity for the fragment.
     */
    private fun hostActivity() = Robolectric.buildActivity(AppRatingActivity::class.java).setup().get()

    @Test
    fun `the job ad's ask button opens the chat input, which sends the first message about the ad and closes`() {
        // Canned answers for the seller's offers, an empty recommendation list, and an empty
        // success for the conversation POST.
        answers["GET /offers/?user_id=7"] = 200 to """{"data":[{"id":"44","url":"https://ads/44","title":"Job 44","category":{"id":"4","type":"job"},"user":{"id":"7","is_online":false}}]}"""
        answers["GET /offers/42/recommended/"] = 200 to """{"data":[]}"""
        answers["POST /api/chat/api/conversations"] = 200 to "{}"
        val activity = hostActivity()
        // The ad is handed to the home feed view model before the fragment for the same id "42" is
        // created.
        ViewModelProvider(activity)[HomeFeedViewModel::class.java].openAd("42", listOf(jobAd))
        val fragment = JobAdFragmentHelperImpl().getJobAdFragmentById("42", 0, false, true) as JobAdFragment
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        // Waits up to 100 rounds for the job ad view model to reach Success before touching the
        // UI.
        repeat(100) { if (fragment.jobAdViewModel.uiState.value !is JobAdViewModel.UiState.Success) settle() }

        compose.onNodeWithText("Ask a question").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("Is the job still open?")
        // The send button is the clickable node inside the element tagged with the send button
        // test tag.
        compose.onNode(hasClickAction() and hasAnyAncestor(hasTestTag(INPUT_SEND_BUTTON_TEST_TAG))).performClick()
        awaitRequest("POST /api/chat/api/conversations")
        // Waits up to 20 rounds while the chat is still shown.
        repeat(20) { if (fragment.jobAdViewModel.shouldShowChat.value) settle() }

        // The recorded request list is the failure message, so a failure shows what was actually
        // sent.
        assertTrue(server.requests.toString(), server.requests.any { it == "POST /api/chat/api/conversations" })
        assertFalse(fragment.jobAdViewModel.shouldShowChat.value)
        // After sending, the chat is hidden and the input's text is empty again.
        assertEquals("", (fragment.chatInputProvider.viewModel as ChatInputViewModel).textValue.text)
    }
}
