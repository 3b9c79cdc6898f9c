/*
 * A local server, set up once for the class, records the bodies of answer posts and serves
 * conversation c-1. The test opens the conversation screen and replaces its content with only the
 * widget its view model's provider draws for a single closed question. It then clicks an option
 * and waits for the server to record the answer and for the option to show as selected.
 */
package com.norravia.chat.widgets.message

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.norravia.delivery.returns.LocalHttpsProxy
import com.norravia.design.core.compose.OlxTheme
import com.syletia.chat.ChatConversationContract
import com.syletia.chat.MessageWidgetProvider.MessageWidgetData
import com.syletia.chat.impl.conversation.newconversation.ChatConversationActivity
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.AfterClass
import org.junit.Assert.assertTrue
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
 * The chat's widget messages as the conversation screen draws them: the screen's view model gets the widgets'
 * provider from the graph (WidgetsModule); a single closed question shows its options, and the one picked is
 * sent to the question's destination and shown as picked.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class MessageWidgetGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        // A thread-safe list, shared by the server's handler and the test's waits.
        private val answers = CopyOnWriteArrayList<String>()
        // Set in start(); these are companion members with @JvmStatic because JUnit's class hooks
        // must be static.
        private lateinit var server: LocalHttpsProxy

        @BeforeClass
        @JvmStatic
        fun start() {
            // The handler maps method, path and body to a status and a response body; every other
            // call gets 404.
            server = LocalHttpsProxy(null) { method, path, body ->
                when {
                    // Matched on the end of the path, so any prefix before the destination is
                    // accepted.
                    method == "POST" && path.endsWith("/questions/q-1/answers") -> {
                        answers += body
                        200 to "{}"
                    }
                    // Any path that begins with this one gets the same conversation, with ad 42
                    // and an empty message list.
                    method == "GET" && path.startsWith("/api/chat/api/conversations/c-1") ->
                        200 to """{"data":{"id":"c-1","ad":{"id":"42","title":"Road bike","category_id":"3"},""" +
                            """"respondent":{"id":"7","name":"Marta"},"messages":[]}}"""
                    else -> 404 to "{}"
                }
            }
        }

        @AfterClass
        @JvmStatic
        fun stop() = server.close()
    }

    /**
     * Each poll runs the queued main-looper tasks first, so posted work moves on while the test
     * waits, for up to 20 s.
     */
    private fun waitUntil(condition: () -> Boolean) = compose.waitUntil(20_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    @Test
    fun `a single closed question shows its options and sends the one picked to its destination`() {
        UserNameManager(RuntimeEnvironment.getApplication()).apply {
            setUserId("123")
            setUserType("logged_alog")
        }
        val intent = ChatConversationContract.createIntent(
            RuntimeEnvironment.getApplication(),
            ChatConversationContract.Params(conversationId = "c-1", source = ChatConversationContract.Source.UnreadReadConversations),
        )
        val screen = Robolectric.buildActivity(ChatConversationActivity::class.java, intent).setup().get()
        // Taken from the screen's view model, so this is the provider the app's graph gave it.
        val provider = screen.conversationViewModel.messageWidgetProvider
        val payload = """{"text":"Did you buy this item?","question_id":"q-1","destination":"questions/q-1/answers",""" +
            """"options":[{"id":"o-1","text":"Yes","value":true},{"id":"o-2","text":"No","value":false}]}"""
        // Drawn as the conversation's message list draws it, inside the app's theme.
        screen.setContent {
            // The arguments are the widget type, the conversation id, message id m-5 and the JSON
            // payload, in that order.
            OlxTheme { provider.ComposeWidget(MessageWidgetData("custom:single_closed_question", "c-1", "m-5", payload)) }
        }
        waitUntil { compose.onAllNodesWithText("Did you buy this item?").fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText("Yes").performClick()
        waitUntil { answers.isNotEmpty() }
        // The body doubles as the failure message; o-1 and true are the id and value of the "Yes"
        // option in the payload.
        assertTrue(answers[0], "\"option_id\":\"o-1\"" in answers[0] && "\"value\":true" in answers[0])
        waitUntil { compose.onAllNodes(isSelected() and hasText("Yes")).fetchSemanticsNodes().isNotEmpty() }
    }
}
