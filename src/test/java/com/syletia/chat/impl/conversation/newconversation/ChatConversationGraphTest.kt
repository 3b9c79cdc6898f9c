/*
 * Opens chat screens as the program does, built by its graph, against a LocalHttpsProxy whose
 * handler acts as a small chat API for conversation c-1. GET answers rebuild the conversation from
 * one fixed message plus every reply accepted so far. A POST to its messages either appends a
 * reply to sent or, while refuseSends is set, fails with 500; so a send changes what the next
 * fetch returns, which is how the tests see an answer confirmed. Tests poll through waitForText or
 * compose.waitUntil, idling the main looper on every poll, and signIn resets the shared state
 * before each test.
 */
package com.syletia.chat.impl.conversation.newconversation

import android.content.Intent
import pl.velvolin.activities.PhotoChooseActivityTest
import pl.velvolin.activities.MultiPhotoChooseActivity
import org.robolectric.util.ReflectionHelpers
import com.syletia.chat.impl.conversation.input.ChatInputViewModel
import com.norravia.design.core.compose.DrawableId
import androidx.lifecycle.ViewModelProvider
import androidx.compose.ui.test.SemanticsMatcher
import android.provider.MediaStore
import android.os.Build
import android.net.Uri
import android.app.Activity
import android.os.Looper
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.norravia.delivery.returns.LocalHttpsProxy
import com.syletia.chat.ChatConversationContract
import com.syletia.chat.impl.attachments.gallery.AttachmentsGalleryActivity
import com.syletia.chat.impl.network.models.ConversationAttachment
import com.syletia.chat.impl.conversation.input.ui.INPUT_SEND_BUTTON_TEST_TAG
import com.syletia.chat.impl.myconversations.newlisting.ChatConversationsActivity
import com.syletia.chat.impl.myconversations.newlisting.ChatConversationsFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
 * The conversation screen as the program opens it: a row of the chat tab starts ChatConversationActivity
 * through ChatConversationContract's action; the screen, built by the program's graph, shows the
 * conversation from the chat API (a local server for every HTTPS host) and sends an answer there.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class ChatConversationGraphTest {

    /**
     * An empty rule: Robolectric builds the activities, and the rule only finds and drives the
     * compose content they set.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        // Replies the handler accepted, as message JSON; a CopyOnWriteArrayList lets the handler
        // append while conversation() iterates it for a GET.
        private val sent = java.util.concurrent.CopyOnWriteArrayList<String>()
        // Volatile so the handler sees each value the test writes even when it runs on another
        // thread.
        @Volatile private var refuseSends = false
        private lateinit var server: LocalHttpsProxy

        private fun message(id: String, userId: String, text: String, attachments: String = "[]") =
            """{"id":"$id","conversation_id":"c-1","user_id":"$userId","created_at":"2026-12-14T09:00:00+01:00","text":"$text","attachments":$attachments}"""

        // One fixed message m1 from user 7 with an invoice.pdf attachment, followed by each
        // accepted reply, all inside one conversation with ad 42.
        private fun conversation() =
            """{"id":"c-1","ad":{"id":"42","title":"Road bike","category_id":"3"},"respondent":{"id":"7","name":"Marta"},""" +
                """"messages":[${(listOf(message("m1", "7", "Is it still for sale?", """[{"name":"invoice.pdf","url":"https://chat.example/files/9"}]""")) + sent).joinToString(",")}]}"""

        @BeforeClass
        @JvmStatic
        fun start() {
            server = LocalHttpsProxy { method, path ->
                when {
                    // The refusing arm must come first, because the next arm matches the same
                    // POST.
                    method == "POST" && path == "/api/chat/api/conversations/c-1/messages" && refuseSends ->
                        500 to """{"error":{"status":500,"title":"Try again later"}}"""
                    method == "POST" && path == "/api/chat/api/conversations/c-1/messages" -> {
                        // Ids follow m1: the first accepted reply becomes m2, the second m3; the
                        // stored text is always "Yes, it is" whatever the request carried.
                        sent.add(message("m${sent.size + 2}", "123", "Yes, it is"))
                        200 to "{}"
                    }
                    // The c-1 arm must precede the list arm, since its paths also start with
                    // /api/chat/api/conversations; it answers one conversation, the list arm a
                    // list holding it.
                    method == "GET" && path.startsWith("/api/chat/api/conversations/c-1") -> 200 to """{"data":${conversation()}}"""
                    method == "GET" && path.startsWith("/api/chat/api/conversations") -> 200 to """{"data":[${conversation()}]}"""
                    else -> 404 to "{}"
                }
            }
        }

        @AfterClass
        @JvmStatic
        fun stop() = server.close()
    }

    @Before
    fun signIn() {
        sent.clear()
        refuseSends = false
        server.requests.clear()
        UserNameManager(RuntimeEnvironment.getApplication()).apply {
            // User 123 is the author the handler gives to accepted replies.
            setUserId("123")
            setUserType("logged_alog")
        }
    }

    /**
     * Polls up to 20 s; the main looper is idled on every poll so that posted UI work and results
     * from the network actually run.
     */
    private fun waitForText(text: String) = compose.waitUntil(20_000) {
        shadowOf(Looper.getMainLooper()).idle()
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun `a conversation of the chat tab opens its screen, which shows the messages and sends an answer`() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ChatConversationsActivity::class.java)
            .putExtra(ChatConversationsActivity.EXTRA_CONVERSATIONS_FRAGMENT, ChatConversationsFragment::class.java)
        val list = Robolectric.buildActivity(ChatConversationsActivity::class.java, intent).setup()
        waitForText("Is it still for sale?")
        compose.onNodeWithText("Is it still for sale?").performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The row starts the screen for a result; resolving its intent through the package manager
        // proves the contract's action reaches ChatConversationActivity.
        val opened = shadowOf(list.get()).nextStartedActivityForResult.intent
        val target = RuntimeEnvironment.getApplication().packageManager.resolveActivity(opened, 0)?.activityInfo?.name
        assertEquals(ChatConversationActivity::class.java.name, target)
        list.pause().stop()

        // The opened intent is reused so the screen gets exactly the extras the list passed.
        val screen = Robolectric.buildActivity(ChatConversationActivity::class.java, opened).setup()
        waitForText("Marta")
        compose.onNodeWithText("Is it still for sale?").assertExists()
        compose.onNodeWithText("Road bike").assertExists()
        // The tag is "attachment_" plus the file name; the click starts the gallery with that
        // message's attachments.
        compose.onNodeWithTag("attachment_invoice.pdf").performClick()
        val gallery = shadowOf(screen.get()).nextStartedActivity
        assertEquals(AttachmentsGalleryActivity::class.java.name, gallery.component?.className)
        assertEquals(listOf("invoice.pdf"), gallery.getParcelableArrayListExtra<ConversationAttachment>(AttachmentsGalleryActivity.EXTRA_ATTACHMENTS)?.map { it.name })

        compose.onNode(hasSetTextAction()).performTextInput("Yes, it is")
        // The send button's clickable node is the one under the node tagged
        // INPUT_SEND_BUTTON_TEST_TAG.
        compose.onNode(hasClickAction() and hasAnyAncestor(hasTestTag(INPUT_SEND_BUTTON_TEST_TAG))).performClick()
        val viewModel = screen.get().conversationViewModel
        // The wait ends when both items have status NONE, the reply now coming from the
        // conversation the handler returns with it.
        compose.waitUntil(20_000) {
            shadowOf(Looper.getMainLooper()).idle()
            viewModel.messages.value?.map { it.text to it.status } ==
                listOf("Is it still for sale?" to MessageItemStatus.NONE, "Yes, it is" to MessageItemStatus.NONE)
        }
        // The recorded requests become the failure message.
        assertTrue(server.requests.toString(), "POST /api/chat/api/conversations/c-1/messages" in server.requests)
        assertEquals("c-1", viewModel.conversation.value?.id)
        waitForText("Yes, it is")
    }

    @Test
    fun `an answer the API refuses shows the server's title, stays as not sent, and goes again from its menu`() {
        // Set before the screen opens, so the first send is refused.
        refuseSends = true
        val intent = ChatConversationContract.createIntent(
            RuntimeEnvironment.getApplication(),
            ChatConversationContract.Params(conversationId = "c-1", source = ChatConversationContract.Source.UnreadReadConversations),
        )
        val viewModel = Robolectric.buildActivity(ChatConversationActivity::class.java, intent).setup().get().conversationViewModel
        waitForText("Is it still for sale?")

        compose.onNode(hasSetTextAction()).performTextInput("Yes, it is")
        compose.onNode(hasClickAction() and hasAnyAncestor(hasTestTag(INPUT_SEND_BUTTON_TEST_TAG))).performClick()
        waitForText("Try again later")
        compose.waitUntil(20_000) {
            shadowOf(Looper.getMainLooper()).idle()
            // The refused reply stays in the list as UNDELIVERED, while the server's conversation
            // still holds only the first message.
            viewModel.messages.value?.lastOrNull()?.status == MessageItemStatus.UNDELIVERED
        }
        assertEquals(listOf("Is it still for sale?"), viewModel.conversation.value?.messages?.map { it.text })

        // Sends are accepted again; tapping the undelivered bubble offers Send again, which
        // resends it until both items are NONE.
        refuseSends = false
        compose.onNodeWithText("Yes, it is").performClick()
        waitForText("Send again")
        compose.onNodeWithText("Send again").performClick()
        compose.waitUntil(20_000) {
            shadowOf(Looper.getMainLooper()).idle()
            viewModel.messages.value?.map { it.text to it.status } ==
                listOf("Is it still for sale?" to MessageItemStatus.NONE, "Yes, it is" to MessageItemStatus.NONE)
        }
    }

    @Test
    fun `without the system photo picker, the gallery button opens the app's photo chooser, whose photos join the attachments`() {
        // Registers the test media store under the "media" authority so the photo uri returned
        // below can be read.
        Robolectric.buildContentProvider(PhotoChooseActivityTest.TestMediaStore::class.java).create("media")
        val intent = ChatConversationContract.createIntent(
            RuntimeEnvironment.getApplication(),
            ChatConversationContract.Params(conversationId = "c-1", source = ChatConversationContract.Source.UnreadReadConversations),
        )
        val screen = Robolectric.buildActivity(ChatConversationActivity::class.java, intent).setup().get()
        waitForText("Is it still for sale?")

        // A device before Android 11 without the picker's module: the system picker is missing.
        val sdk = Build.VERSION.SDK_INT
        // SDK_INT is Q only for the click and is restored in finally, so later tests see the real
        // value even if the click throws.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.Q)
        try {
            compose.onNode(SemanticsMatcher.expectValue(DrawableId, com.norravia.ui.R.drawable.olx_ic_gallery)).performClick()
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        val chooser = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(MultiPhotoChooseActivity::class.java.name, RuntimeEnvironment.getApplication().packageManager.resolveActivity(chooser, 0)?.activityInfo?.name)
        // The chooser is asked for at most 9 photos.
        assertEquals(9, chooser.getIntExtra("maxPhotosToSelectCount", 0))

        val photo = Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1")
        // The chooser's result carries the picked uri under "imageUri"; once the looper idles, it
        // must be the input's only attachment.
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("imageUri", arrayListOf(photo)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(photo), ViewModelProvider(screen)[ChatInputViewModel::class.java].attachmentsToSend.map { it.uri })
    }
}
