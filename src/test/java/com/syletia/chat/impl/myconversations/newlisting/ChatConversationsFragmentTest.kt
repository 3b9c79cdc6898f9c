/*
 * Opens the chat tab and the trash list inside ChatConversationsActivity, and ChatListingActivity
 * on its own, all signed out and without network. Each test checks the titles and tabs, and the
 * Retry shown after a failed fetch. open builds the host with the fragment class and an optional
 * filter as extras, then settle runs fake time and waits for compose to go idle. waitForText polls
 * longer for text that appears only after work off the main thread.
 */
package com.syletia.chat.impl.myconversations.newlisting

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.syletia.chat.impl.myconversations.MyConversationsFragment
import com.syletia.chat.impl.network.models.Filter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner

/**
 * The chat tab (ChatConversationsFragment, the start of res/xml/chat.xml) and the saved / trash
 * lists it opens, hosted as the app hosts them (ChatConversationsActivity) and built by the
 * program's own graph (TablicaApplication), signed out and with no network.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class ChatConversationsFragmentTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Only a given filter adds EXTRA_FILTER, together with EXTRA_CAN_BACK set to true; the chat
     * tab is opened without either.
     */
    private fun open(fragment: Class<*>, filter: Filter? = null): ActivityController<ChatConversationsActivity> {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ChatConversationsActivity::class.java)
            .putExtra(ChatConversationsActivity.EXTRA_CONVERSATIONS_FRAGMENT, fragment)
        filter?.let { intent.putExtra(MyConversationsFragment.EXTRA_FILTER, it).putExtra(MyConversationsFragment.EXTRA_CAN_BACK, true) }
        val controller = Robolectric.buildActivity(ChatConversationsActivity::class.java, intent).setup()
        settle()
        return controller
    }

    /**
     * Ten rounds of 100 ms fake main-looper time, each followed by waiting for compose to be idle,
     * so about one second of looper time per call.
     */
    private fun settle() {
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            compose.waitForIdle()
        }
    }

    // The failed fetch runs off the main thread: wait for its retry however long a loaded machine takes.
    private fun waitForText(text: String) = compose.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idle()
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun `the tab opens with its buying and selling tabs, and offers a retry when the conversations cannot be fetched`() {
        val controller = open(ChatConversationsFragment::class.java)
        // The host holds exactly one fragment, the class named in the intent; single() fails
        // otherwise.
        val fragment = controller.get().supportFragmentManager.fragments.single()
        assertTrue(fragment is ChatConversationsFragment)

        compose.onNodeWithText("Messages").assertExists()
        compose.onNodeWithText("Buying").assertExists()
        compose.onNodeWithText("Selling").assertExists()
        waitForText("Retry")
        compose.onNodeWithText("Retry").assertExists()

        // Choosing Buying must switch the view model's selectedTab, and the offline fetch ends
        // again in Retry.
        compose.onNodeWithText("Buying").performClick()
        settle()
        assertEquals(ChatConversationsTab.BUYING, (fragment as ChatConversationsFragment).viewModel.selectedTab.value)
        waitForText("Retry")
        // Retry fetches again, still offline, so Retry comes back and the activity does not
        // finish.
        compose.onNodeWithText("Retry").performClick()
        settle()
        waitForText("Retry")
        compose.onNodeWithText("Retry").assertExists()
        assertFalse(controller.get().isFinishing)
    }

    @Test
    fun `the trash list opens with its title and a retry, signed out and offline`() {
        val controller = open(MyConversationsFragment::class.java, Filter.Archived)
        assertTrue(controller.get().supportFragmentManager.fragments.single() is MyConversationsFragment)
        // The Archived filter gives the list whose title is Trash.
        compose.onNodeWithText("Trash").assertExists()
        waitForText("Retry")
        compose.onNodeWithText("Retry").assertExists()
    }

    @Test
    fun `the listing the app opens by itself (ChatListingActivity) shows the same tabs offline`() {
        // Built with no extras, this activity still shows the same tab titles and, offline, Retry.
        val activity = Robolectric.buildActivity(ChatListingActivity::class.java).setup().get()
        settle()
        compose.onNodeWithText("Messages").assertExists()
        compose.onNodeWithText("Selling").assertExists()
        waitForText("Retry")
        compose.onNodeWithText("Retry").assertExists()
        assertFalse(activity.isFinishing)
    }
}
