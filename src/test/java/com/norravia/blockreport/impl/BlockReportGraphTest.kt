/*
 * Each test follows real screens by their text under Robolectric. startFromActions leaves the
 * conversation paused and stopped, as it would be under the screen it started, and returns the
 * intent of that start. The block test feeds the block screen's result back to the conversation
 * for that intent and checks the report start that follows. The report test opens the report
 * screen twice from one intent.
 */
package com.norravia.blockreport.impl

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.norravia.blockreport.impl.block.BlockUserActivity
import com.norravia.blockreport.impl.report.ReportUserActivity
import com.norravia.testing.extensions.waitForText
import com.syletia.chat.ChatConversationContract
import com.syletia.chat.impl.conversation.newconversation.ChatConversationActivity
import com.syletia.chat.impl.conversation.ui.CONVERSATION_TOOLBAR_MENU_BUTTON_TEST_TAG
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import pl.velvolin.application.TablicaApplication
import pl.velvolin.helpers.managers.UserNameManager
import pl.velvolin.start.StandInServerRunner

/**
 * Blocking and reporting a user as the program reaches them: the chat conversation's actions sheet (the app's rows,
 * `BlockReportConversationActionsProviderImpl`) starts the block and report screens, whose view models come from the
 * graph; the stand-in server answers the chat API's block and the reporting service's reasons and report.
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
class BlockReportGraphTest {

    /**
     * It has no activity of its own; it finds the Compose content of whichever activity the test
     * builds.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    @Before
    fun signIn() {
        // The user id and type are stored before each test, so every screen opened later runs as
        // that signed-in user.
        UserNameManager(application).apply {
            setUserId("1001")
            setUserType("logged_alog")
        }
    }

    /** Opens the data file's conversation, taps [row] of its actions sheet and returns the screen and what the row started. */
    private fun startFromActions(row: String): Pair<ActivityController<ChatConversationActivity>, Intent> {
        val intent = ChatConversationContract.createIntent(
            application,
            ChatConversationContract.Params(conversationId = "c-1", source = ChatConversationContract.Source.UnreadReadConversations),
        )
        // setup() takes the screen to resumed and visible, so its Compose content exists before
        // the waits.
        val conversation = Robolectric.buildActivity(ChatConversationActivity::class.java, intent).setup()
        compose.waitForText("Hello, the bike is still for sale.")
        compose.onNodeWithTag(CONVERSATION_TOOLBAR_MENU_BUTTON_TEST_TAG).performClick()
        compose.waitForText(row)
        compose.onNodeWithText(row).performClick()
        // Runs what the click queued on the main looper, so the start it makes is recorded before
        // it is read.
        ShadowLooper.idleMainLooper()
        // If the row started nothing for a result, this is null and the call fails.
        val started = shadowOf(conversation.get()).nextStartedActivityForResult.intent
        conversation.pause().stop()
        return conversation to started
    }

    @Test
    fun `the block row blocks the respondent, and going on to report opens the report screen`() {
        val (conversation, started) = startFromActions("Block user")
        assertEquals(BlockUserActivity::class.java.name, started.component?.className)
        // Built from the captured intent, so the block screen gets the extras the conversation
        // gave it.
        val block = Robolectric.buildActivity(BlockUserActivity::class.java, started).setup()
        compose.waitForText("Block this user?")
        compose.onNodeWithText("Block").performClick()
        compose.waitForText("User blocked")
        compose.onNodeWithText("Report").performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(block.get().isFinishing)
        block.pause().stop().destroy()

        conversation.restart().resume()
        // The result goes back together with the intent that started the block screen, as the
        // answer to that request.
        shadowOf(conversation.get()).receiveResult(started, shadowOf(block.get()).resultCode, shadowOf(block.get()).resultIntent)
        ShadowLooper.idleMainLooper()
        val report = shadowOf(conversation.get()).nextStartedActivityForResult.intent
        // Resolved through the manifest, so this holds whether or not the intent names its class.
        assertEquals(ReportUserActivity::class.java.name, application.packageManager.resolveActivity(report, 0)?.activityInfo?.name)
        // The respondent's id, 2002, and the blocked flag travel to the report screen as extras.
        assertEquals("2002", report.getStringExtra("respondent_id"))
        assertTrue(report.getBooleanExtra("is_user_blocked", false))
    }

    @Test
    fun `the report row lists the reasons and sends a report, then a user reported within 48 hours gets the already-reported page`() {
        val (_, started) = startFromActions("Report user")
        val report = Robolectric.buildActivity(ReportUserActivity::class.java, started).setup()
        compose.waitForText("Scam or fraud")
        compose.onNodeWithText("Scam or fraud").performClick()
        compose.onNodeWithText("Send report").performClick()
        compose.waitForText("We will check it and act if the user broke our rules. Do you also want to block this user?")
        // Destroyed so that only the second report screen is on screen for the compose rule's
        // lookups.
        report.pause().stop().destroy()

        // This is the same intent on a new screen, which loads again and now meets the report just
        // sent.
        Robolectric.buildActivity(ReportUserActivity::class.java, started).setup()
        compose.waitForText("You have already reported this user")
    }
}
