package com.syletia.chat.impl.conversation.newconversation

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.norravia.auth.ui.LoginActivity
import com.syletia.chat.ChatConversationContract
import com.syletia.chat.impl.conversation.input.ui.INPUT_SEND_BUTTON_TEST_TAG
import com.syletia.chat.impl.conversation.ui.CONVERSATION_TOOLBAR_MENU_BUTTON_TEST_TAG
import com.syletia.chat.impl.myconversations.MyConversationsFragment
import com.syletia.chat.impl.myconversations.newlisting.ChatConversationsActivity
import com.syletia.chat.impl.network.models.Filter
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import pl.velvolin.application.TablicaApplication
import pl.velvolin.helpers.managers.UserNameManager
import pl.velvolin.start.StandInServerRunner
import pl.velvolin.start.StartProgram

/**
 * The chat against the stand-in server (stubs/server, fresh from its data file): the data file's conversation opens,
 * from the main screen's Messages tab too, takes an answer and goes to the trash through the chat API, and the trash
 * list then finds it there.
 */
@RunWith(StandInServerRunner::class)
// The JDK's TLS, whose trust store the stand-in server's proxy sets (Conscrypt's keeps its own)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = TablicaApplication::class)
class ChatStandInServerTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun signIn() {
        UserNameManager(RuntimeEnvironment.getApplication()).apply {
            setUserId("1001")
            setUserType("logged_alog")
        }
    }

    private fun waitUntil(condition: () -> Boolean) = compose.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    private fun waitForText(text: String) = waitUntil { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * From the main screen: the Messages tab asks for the sign-in, whose page's redirect signs in, and then lists the
     * data file's conversation. An answer that reads like an e-mail address ("… at …") raises the tooltip that asks to
     * stay in the chat, which holds the input's taps until it is answered; then the answer goes, and the list shows it
     * once the conversation is closed.
     */
    @Test
    fun `an answer in a conversation that the Messages tab opened reaches the server once the contact tooltip is answered, and the list shows it`() {
        val application = RuntimeEnvironment.getApplication()
        val main = StartProgram.open(runs = 2)
        compose.onNodeWithText("Messages").performClick()
        var signIn: Intent? = null
        waitUntil { signIn = shadowOf(main).nextStartedActivityForResult?.intent; signIn != null }
        val login = Robolectric.buildActivity(LoginActivity::class.java, Intent(signIn)).setup()
        login.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("pl.tablica://auth/login?code=c-1"))).pause().resume()
        waitUntil { login.get().isFinishing }
        shadowOf(main).receiveResult(signIn, shadowOf(login.get()).resultCode, null)

        waitForText("Hello, the bike is still for sale.")
        shadowOf(application).clearNextStartedActivities()
        compose.onNodeWithText("Hello, the bike is still for sale.").performClick()
        var opened: Intent? = null
        waitUntil { opened = shadowOf(application).nextStartedActivity; opened != null }
        val screen = Robolectric.buildActivity(ChatConversationActivity::class.java, Intent(opened)).setup()
        val viewModel = screen.get().conversationViewModel
        waitUntil { viewModel.messages.value?.isNotEmpty() == true && viewModel.ad.value != null }

        val answer = "Great, I will come at ten."
        compose.onNode(hasSetTextAction()).performTextInput(answer)
        waitForText("Stay in the chat")
        val send = hasClickAction() and hasAnyAncestor(hasTestTag(INPUT_SEND_BUTTON_TEST_TAG))
        compose.onNode(send).performClick()
        compose.onNode(hasSetTextAction()).assert(hasText(answer))
        compose.onNodeWithText("Got it").performClick()
        compose.onNode(send).performClick()
        // the conversation as the server gives it back after the send
        waitUntil {
            viewModel.messages.value?.map { it.text to it.status } ==
                listOf("Hello, the bike is still for sale." to MessageItemStatus.NONE, answer to MessageItemStatus.NONE)
        }
        waitUntil { answer in StartProgram.texts(screen.get().window.decorView) }
        screen.get().finish()
        shadowOf(main).receiveResult(opened, shadowOf(screen.get()).resultCode, shadowOf(screen.get()).resultIntent)
        waitUntil { answer in StartProgram.texts(main.window.decorView) }
    }

    @Test
    fun `the data file's conversation takes an answer and moves to the trash, where the trash list finds it`() {
        signIn()
        val intent = ChatConversationContract.createIntent(
            RuntimeEnvironment.getApplication(),
            ChatConversationContract.Params(conversationId = "c-1", source = ChatConversationContract.Source.UnreadReadConversations),
        )
        val screen = Robolectric.buildActivity(ChatConversationActivity::class.java, intent).setup()
        val viewModel = screen.get().conversationViewModel
        waitForText("Hello, the bike is still for sale.")

        compose.onNode(hasSetTextAction()).performTextInput("Yes, it is")
        compose.onNode(hasClickAction() and hasAnyAncestor(hasTestTag(INPUT_SEND_BUTTON_TEST_TAG))).performClick()
        waitUntil {
            viewModel.messages.value?.map { it.text to it.status } ==
                listOf("Hello, the bike is still for sale." to MessageItemStatus.NONE, "Yes, it is" to MessageItemStatus.NONE)
        }

        compose.onNodeWithTag(CONVERSATION_TOOLBAR_MENU_BUTTON_TEST_TAG).performClick()
        waitForText("Move to trash")
        compose.onNodeWithText("Move to trash").performClick()
        waitUntil { viewModel.conversation.value?.isArchived == true }
        screen.pause().stop()

        val trash = Intent(RuntimeEnvironment.getApplication(), ChatConversationsActivity::class.java)
            .putExtra(ChatConversationsActivity.EXTRA_CONVERSATIONS_FRAGMENT, MyConversationsFragment::class.java)
            .putExtra(MyConversationsFragment.EXTRA_FILTER, Filter.Archived)
        Robolectric.buildActivity(ChatConversationsActivity::class.java, trash).setup()
        waitForText("Yes, it is")
    }
}
