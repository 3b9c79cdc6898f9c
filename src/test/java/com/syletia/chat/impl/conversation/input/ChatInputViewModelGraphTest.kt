/*
 * Checks ChatInputViewModel as a ViewModelProvider hands it to a freshly set-up host activity,
 * talking to a LocalHttpsProxy whose replies come from the shared answers map. Each test first
 * puts its replies into answers and builds a view model through input. It then acts on the view
 * model and runs settle until the flow or field it watches changes. Last, it checks the view
 * model's state together with the "METHOD path" lines the proxy recorded in server.requests.
 * signIn empties both collections and signs a user in before every test, so replies and recorded
 * calls never carry over from one test to the next.
 */
package com.syletia.chat.impl.conversation.input

import android.net.Uri
import android.os.Looper
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModelProvider
import com.norravia.apprating.AppRatingActivity
import com.norravia.delivery.returns.LocalHttpsProxy
import com.syletia.chat.ChatInputProvider
import com.syletia.chat.impl.attachments.AttachmentModel
import com.syletia.chat.impl.attachments.FileDetailsModel
import com.syletia.chat.impl.attachments.toChatAttachment
import com.syletia.chat.impl.conversation.SnackbarMessage
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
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
 * The chat input's rules, on the view model that the program's graph gives a screen (sending, the
 * server's refusals, the text limit, sign-in, attachment uploads), against a local server for every
 * HTTPS host.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class ChatInputViewModelGraphTest {

    companion object {
        /**
         * Replies keyed by "METHOD path", each a status and a body; one map serves all tests of
         * the class, read by the proxy's handler and written by the tests.
         */
        private val answers = java.util.concurrent.ConcurrentHashMap<String, Pair<Int, String>>()
        private lateinit var server: LocalHttpsProxy

        @BeforeClass
        @JvmStatic
        fun start() {
            // Picks a reply in three steps: first the exact "METHOD path" key; else the first key
            // with the same method whose path part occurs inside the requested path; else 404 with
            // "{}". For example, with only "POST /api/chat/api/conversations" set, a POST to
            // /api/chat/api/conversations/c-1/messages also gets that reply by containment. When
            // several keys contain the path, the map's iteration order decides which one answers.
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
        answers.clear()
        server.requests.clear()
        UserNameManager(RuntimeEnvironment.getApplication()).apply {
            setUserId("123")
            setUserType("logged_alog")
        }
    }

    /**
     * Ten rounds of 100 ms fake main-looper time plus 20 ms of real sleep, so about one second of
     * looper time and 200 ms of wall time per call; the sleep gives work off the main thread a
     * chance to finish and post its result back.
     */
    private fun settle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    /**
     * A new activity per call means a new ViewModelStore, so each input call gets its own
     * ChatInputViewModel with no state from earlier ones.
     */
    private fun hostActivity() = Robolectric.buildActivity(AppRatingActivity::class.java).setup().get()

    private fun input(params: ChatInputProvider.ChatInputParams): ChatInputViewModel =
        ViewModelProvider(hostActivity())[ChatInputViewModel::class.java].apply { setInputParams(params) }

    /**
     * Both collectors start on Dispatchers.Main.immediate, which, called on the main thread as
     * here, runs them at once up to first(), so they are subscribed before sendMessage emits; it
     * then settles up to 100 times until a snackbar arrives and returns null if none did.
     */
    private fun ChatInputViewModel.sendAndGetSnackbar(text: String): SnackbarMessage? {
        var message: SnackbarMessage? = null
        CoroutineScope(Dispatchers.Main.immediate).launch { message = snackbarMessage.first() }
        // The host collects messageSent (the job ad page closes the input on it); the snackbar follows it.
        CoroutineScope(Dispatchers.Main.immediate).launch { messageSent.first() }
        textValueChanged(TextFieldValue(text))
        sendMessage()
        repeat(100) { if (message == null) settle() }
        return message
    }

    @Test
    fun `an answer goes to its conversation, a message with neither conversation nor ad is refused, a failed one keeps its text and shows the server's title`() {
        answers["POST /api/chat/api/conversations/c-1/messages"] = 200 to "{}"
        val answer = input(ChatInputProvider.ChatInputParams(conversationId = "c-1", adId = "42"))
        assertEquals(SnackbarMessage.MessageSent, answer.sendAndGetSnackbar("Hello"))
        assertTrue(server.requests.contains("POST /api/chat/api/conversations/c-1/messages"))
        // The exact creation line is absent: an answer that has a conversationId posts only to
        // that conversation's messages.
        assertFalse(server.requests.contains("POST /api/chat/api/conversations"))
        assertEquals("", answer.textValue.text)

        server.requests.clear()
        // With neither conversationId nor adId, the send is refused locally with an error and no
        // POST reaches the proxy.
        val nowhere = input(ChatInputProvider.ChatInputParams())
        assertTrue(nowhere.sendAndGetSnackbar("Hello") is SnackbarMessage.Error)
        assertTrue(server.requests.none { it.startsWith("POST") })

        // With only adId the send goes to conversation creation, here failing with a title that
        // the snackbar must show while the typed text stays.
        answers["POST /api/chat/api/conversations"] = 500 to """{"error":{"status":500,"title":"Try again later"}}"""
        val failed = input(ChatInputProvider.ChatInputParams(adId = "42"))
        assertEquals("Try again later", (failed.sendAndGetSnackbar("Hello") as SnackbarMessage.Error).message)
        assertEquals("Hello", failed.textValue.text)
    }

    @Test
    fun `the new conversations limit reported by the server is signalled instead of a snackbar`() {
        answers["POST /api/chat/api/conversations"] = 400 to
            """{"error":{"title":"Limit","validation":[{"field":"newConversationsLimiter","title":"Too many new conversations"}]}}"""
        val viewModel = input(ChatInputProvider.ChatInputParams(adId = "42"))
        var limitReached = false
        CoroutineScope(Dispatchers.Main.immediate).launch { viewModel.conversationsLimitReached.first(); limitReached = true }
        viewModel.textValueChanged(TextFieldValue("Hello"))
        viewModel.sendMessage()
        repeat(100) { if (!limitReached) settle() }
        assertTrue(limitReached)
        assertFalse(viewModel.showProgress.value)
    }

    @Test
    fun `the text stops at its limit for typing but takes a longer paste, and signed out a send asks for login`() {
        val viewModel = input(ChatInputProvider.ChatInputParams(adId = "42"))
        val full = "a".repeat(ChatInputViewModel.MAX_CHARS_COUNT)
        viewModel.textValueChanged(TextFieldValue(full))
        // One character past MAX_CHARS_COUNT, as typing adds it, is dropped: the text stays full
        // and the flag stays false; six at once ("pasted") are kept and set the flag.
        viewModel.textValueChanged(TextFieldValue(full + "b"))
        assertEquals(full, viewModel.textValue.text)
        assertFalse(viewModel.charactersLimitExceeded)
        viewModel.textValueChanged(TextFieldValue(full + "pasted"))
        assertTrue(viewModel.charactersLimitExceeded)

        // Switching the user type to "unlogged" makes loginCheck return false and emit
        // loginNeeded, which the collector sees after one settle.
        UserNameManager(RuntimeEnvironment.getApplication()).setUserType("unlogged")
        var loginNeeded = false
        CoroutineScope(Dispatchers.Main.immediate).launch { viewModel.loginNeeded.first(); loginNeeded = true }
        assertFalse(viewModel.loginCheck())
        settle()
        assertTrue(loginNeeded)
    }

    @Test
    fun `an attachment uploads with a fresh token and is sent with its upload id, a failed upload is marked for a retry`() {
        // Expiry an hour ahead, in epoch seconds, so the fetched token is still valid for the
        // second upload.
        val expiry = java.time.Instant.now().plusSeconds(3600).epochSecond
        answers["POST /api/chat/api/apollo/token"] = 200 to """{"data":{"token":"t-1","expiry":$expiry}}"""
        answers["POST /v1/temp-files"] = 200 to """{"data":{"filename":"upload-1"}}"""
        val viewModel = input(ChatInputProvider.ChatInputParams(conversationId = "c-1"))
        val photo = AttachmentModel(Uri.parse("content://files/photo.jpg"), fileName = "photo.jpg", isImage = true)
        viewModel.uploadNewAttachments(listOf(FileDetailsModel(photo, byteArrayOf(1, 2, 3), "image/jpeg")))
        repeat(100) { if (viewModel.attachmentsToSend.single().uploading) settle() }

        assertEquals("upload-1", viewModel.attachmentsToSend.single().apolloId)
        assertFalse(viewModel.attachmentsToSend.single().error)
        val uploadCalls = listOf("POST /api/chat/api/apollo/token", "POST /v1/temp-files")
        assertEquals(uploadCalls, server.requests.filter { it in uploadCalls })
        assertEquals("upload-1", viewModel.attachmentsToSend.single().toChatAttachment()?.fileId)

        answers["POST /v1/temp-files"] = 500 to "{}"
        val failed = AttachmentModel(Uri.parse("content://files/cv.pdf"), fileName = "cv.pdf")
        viewModel.uploadNewAttachments(listOf(FileDetailsModel(failed, null, "application/pdf")))
        repeat(100) { if (viewModel.attachmentsToSend.last().uploading) settle() }
        assertTrue(viewModel.attachmentsToSend.last().error)
        assertEquals(null, viewModel.attachmentsToSend.last().toChatAttachment())
        // Two uploads but one token call: the token fetched for the first upload is reused by the
        // failed one.
        assertEquals(1, server.requests.count { it == "POST /api/chat/api/apollo/token" })
    }
}
