package com.norravia.delivery.report.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.norravia.actions.Actions
import com.norravia.delivery.report.ui.details.ATTACHMENT_ITEM
import com.norravia.delivery.report.ui.form.ReportTestPhotos
import com.norravia.delivery.report.ui.gallery.CURRENT_PAGE
import com.norravia.testing.extensions.waitForText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.time.Duration
import pl.velvolin.application.TablicaApplication
import pl.velvolin.helpers.managers.UserNameManager
import pl.velvolin.start.StandInServerRunner

/**
 * The report screen as the delivery screens open it (`Actions.deliveryReportOpen` with an order's id), its view models
 * from the graph, the stand-in server answering the claims API with its data file's order: the form shows the order's
 * ad; an issue is picked on the reasons' picker, a description and a solution are filled in, and a photo from the
 * system's picker is uploaded and attached; "Send report" sends it and the success screen follows. The description
 * counts as valid only after the form's validation delay, so the test lets the main looper's clock pass it.
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h1800dp")
class ReportActivityGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    @After
    fun idle() {
        ShadowLooper.idleMainLooper()
    }


    @Test
    fun `the report form opens on an order, picks its issue, attaches an uploaded photo and sends the report`() {
        Robolectric.buildContentProvider(ReportTestPhotos::class.java).create("test.photos")
        val intent = Actions.deliveryReportOpen(application, "o-501", false)
        assertEquals(ReportActivity::class.java.name, application.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        val activity = Robolectric.buildActivity(ReportActivity::class.java, intent).setup().get()

        compose.waitForText("Road bike, aluminium frame")
        compose.onNodeWithText("Got it").performClick()
        compose.onNodeWithText("Select the issue").performClick()
        compose.waitForText("Damaged item")
        compose.onNodeWithText("Damaged item").performClick()
        compose.waitForText("Damaged item")
        compose.onNode(hasSetTextAction()).performScrollTo().performTextInput("The frame arrived bent")
        compose.onNodeWithText("Return the item").performScrollTo().performClick()

        compose.onNodeWithText("Attach photos*").performScrollTo().performClick()
        compose.waitForIdle()
        val picker = checkNotNull(shadowOf(activity).nextStartedActivityForResult)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://test.photos/frame.jpg")))
        // The upload's answer turns the loading item into the attached photo, which can be removed.
        compose.waitForText("X")
        compose.onNodeWithText("frame.jpg").assertExists()
        // The picked issue came back to the form: its field no longer shows the placeholder.
        compose.onNodeWithText("Select the issue").assertDoesNotExist()

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        compose.onNodeWithText("Send report").performScrollTo().performClick()
        compose.waitForText("Report sent")
        compose.onNodeWithText("What happens next").assertExists()
    }

    @Test
    fun `read report opens an existing claim's details, its photo in the gallery, and sends a reply to support`() {
        val activity = Robolectric.buildActivity(ReportActivity::class.java, Actions.deliveryReportOpen(application, "o-503", true)).setup().get()

        compose.waitForText("Report details")
        compose.onNodeWithText("Oak dining table").assertExists()
        compose.onNodeWithText("One leg of the table is cracked").assertExists()
        compose.onNodeWithText("Damaged item").assertExists()

        compose.onNodeWithTag(ATTACHMENT_ITEM).performScrollTo().performClick()
        compose.waitUntil(60_000) { ShadowLooper.idleMainLooper(); compose.onAllNodes(hasTestTag(CURRENT_PAGE)).fetchSemanticsNodes().isNotEmpty() }
        activity.onBackPressedDispatcher.onBackPressed()

        compose.waitForText("Reply to customer support")
        compose.onNodeWithText("Reply to customer support").performClick()
        compose.waitForText("Your side of the story")
        compose.onNode(hasSetTextAction()).performTextInput("The table was packed without any padding")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        compose.onNodeWithText("Send reply").performScrollTo().performClick()
        compose.waitForText("Reply received")
    }

    @Test
    fun `a claim's details withdraw the report after its confirmation and show the cancelled report`() {
        Robolectric.buildActivity(ReportActivity::class.java, Actions.deliveryReportOpen(application, "o-503", true)).setup()

        compose.waitForText("Cancel the report")
        compose.onNodeWithText("Cancel the report").performClick()
        compose.waitForText("Withdraw the report?")
        compose.onNodeWithText("Withdraw report").performClick()
        compose.waitForText("Your report is cancelled")
    }

    /**
     * The seller (the account, signed in) reads the claim on its ad: the answers are theirs, not the buyer's withdrawal;
     * [button] is tapped, then the same-named button of its confirmation sheet.
     */
    private fun answerAsSeller(button: String, confirmation: String) {
        UserNameManager(application).apply { setUserType("private"); setUserId("1001") }
        Robolectric.buildActivity(ReportActivity::class.java, Actions.deliveryReportOpen(application, "o-504", true)).setup()

        compose.waitForText(button)
        compose.onNodeWithText("Cancel the report").assertDoesNotExist()
        compose.onAllNodesWithText(button).onFirst().performClick()
        compose.waitForText(confirmation)
        compose.onAllNodesWithText(button).onLast().performClick()
    }

    @Test
    fun `the seller accepts the return that the claim asks for and sees the return accepted`() {
        answerAsSeller("Accept return", "Accept the return?")
        compose.waitForText("Return accepted")
        compose.onNodeWithText("The buyer provides the return details").assertExists()
    }

    @Test
    fun `the seller declines the return and is taken to give support their side of the story`() {
        answerAsSeller("Decline return", "Decline the return?")
        compose.waitForText("Your side of the story")
    }

    @Test
    fun `the seller gives up the payout and sees the report closed`() {
        answerAsSeller("Give up the payout", "Give up the payout?")
        compose.waitForText("Report cancelled")
    }
}
