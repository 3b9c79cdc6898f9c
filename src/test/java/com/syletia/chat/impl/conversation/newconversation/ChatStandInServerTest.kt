package com.syletia.chat.impl.conversation.newconversation

import android.content.Intent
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
import com.syletia.chat.ChatConversationContract
import com.syletia.chat.impl.conversation.input.ui.INPUT_SEND_BUTTON_TEST_TAG
import com.syletia.chat.impl.conversation.ui.CONVERSATION_TOOLBAR_MENU_BUTTON_TEST_TAG
import com.syletia.chat.impl.myconversations.MyConversationsFragment
import com.syletia.chat.impl.myconversations.newlisting.ChatConversationsActivity
import com.syletia.chat.impl.network.models.Filter
import org.junit.Before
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

/**
 * The chat against the stand-in server (stubs/server, fresh from its data file): the data file's conversation opens,
 * takes an answer and goes to the trash through the chat API, and the trash list then finds it there.
 */
@RunWith(StandInServerRunner::class)
// The JDK's TLS, whose trust store the stand-in server's proxy sets (Conscrypt's keeps its own)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = TablicaApplication::class)
class ChatStandInServerTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun signIn() {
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

    @Test
    fun `the data file's conversation takes an answer and moves to the trash, where the trash list finds it`() {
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
