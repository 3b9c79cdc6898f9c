/*
 * Starts the chat's attachments gallery and the input actions sheet inside the full application
 * under AppStartRunner, then drives their Compose screens. startedFrom catches the intent that a
 * caller activity asked for and starts the gallery from it, so each start helper is tested
 * together with the screen it opens. settle alternates between draining the main looper and
 * waiting for Compose to go idle.
 */
package com.syletia.chat.impl.attachments.gallery

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.syletia.chat.impl.actions.ChatActions
import com.syletia.chat.impl.attachments.AttachmentModel
import com.syletia.chat.impl.conversation.input.InputActionsBottomSheetActivity
import com.syletia.chat.impl.network.models.ConversationAttachment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import pl.velvolin.application.TablicaApplication
import pl.velvolin.config.ConnectionConfig
import pl.velvolin.start.AppStartRunner

/**
 * The chat's attachments gallery, started as the chat starts it (a sent message's attachments, or a
 * file of the input before it is sent) and built by the program's graph; and the input's actions
 * sheet, which hands back the picked action.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class AttachmentsGalleryActivityTest {

    /**
     * An empty rule, because the activities are built by Robolectric and set their own content;
     * the rule only gives access to their Compose trees.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Several rounds, since work finished in one pass can post more work for the other.
     */
    private fun settle() = repeat(5) {
        shadowOf(Looper.getMainLooper()).idle()
        compose.waitForIdle()
    }

    /** The activity that startGallery / startPreview asked for, started from that intent. */
    private fun startedFrom(start: (Context) -> Unit): AttachmentsGalleryActivity {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        start(caller)
        val intent = shadowOf(caller).nextStartedActivity
        assertEquals(AttachmentsGalleryActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(AttachmentsGalleryActivity::class.java, intent).setup().get().also { settle() }
    }

    @Test
    fun `a sent message's file opens on its page and downloads with the system's download manager`() {
        val attachments = listOf(
            ConversationAttachment("photo.jpg", "https://chat.example/files/1"),
            ConversationAttachment("cv.pdf", "https://chat.example/files/2"),
        )
        // Position 1 opens the gallery on the second attachment, so its name is what shows.
        val activity = startedFrom { AttachmentsGalleryActivity.startGallery(it, attachments, currentPosition = 1) }

        compose.onNodeWithText("cv.pdf").assertExists()
        // Clicking download on a sent file should queue exactly one request with the system's
        // download manager.
        compose.onNodeWithContentDescription("Download").performClick()
        settle()

        val downloads = shadowOf(context.getSystemService(DownloadManager::class.java))
        assertEquals(1, downloads.requestCount)
        val request = shadowOf(downloads.getRequest(0))
        assertEquals("https", request.uri.scheme)
        assertEquals("/files/2", request.uri.path)
        // The download URL carries the API version from the "pl" connection config as its version
        // query parameter.
        assertEquals(ConnectionConfig("pl").apiVersion, request.uri.getQueryParameter("version"))
        assertEquals("cv.pdf", request.title.toString())
        // A toast reports the download, and the gallery stays open afterwards.
        assertEquals("Downloading the attachment…", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun `a file of the input is previewed without download, and a gallery with nothing to show closes`() {
        // An unsent input file has a content URI instead of a server URL.
        val file = AttachmentModel(Uri.parse("content://files/notes.docx"), fileName = "notes.docx", uploading = false)
        startedFrom { AttachmentsGalleryActivity.startPreview(it, file.fileName, file.uri.toString()) }
        compose.onNodeWithText("notes.docx").assertExists()
        // The preview of an unsent file offers no download button.
        compose.onNodeWithContentDescription("Download").assertDoesNotExist()

        // Started with no attachments in the intent, the gallery finishes at once.
        val empty = Robolectric.buildActivity(AttachmentsGalleryActivity::class.java, Intent(context, AttachmentsGalleryActivity::class.java)).setup().get()
        assertTrue(empty.isFinishing)
    }

    @Test
    fun `the input's actions sheet hands back the picked action, and offers location only when asked`() {
        // Built from ChatActions' intent, as the chat opens it, with the location action turned
        // off.
        val sheet = Robolectric.buildActivity(
            InputActionsBottomSheetActivity::class.java,
            ChatActions.inputActionsBottomSheet(context, withLocation = false),
        ).setup().get()
        settle()
        compose.onNodeWithText("Share location").assertDoesNotExist()
        compose.onNodeWithText("Take a photo").performClick()
        settle()

        // Picking an action sets RESULT_OK, puts the action under "input_actions_click_result" and
        // finishes the sheet.
        val result = shadowOf(sheet)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals(InputActionsBottomSheetActivity.InputAction.Camera, result.resultIntent.getSerializableExtra("input_actions_click_result"))
        assertTrue(sheet.isFinishing)

        val withLocation = Robolectric.buildActivity(
            InputActionsBottomSheetActivity::class.java,
            ChatActions.inputActionsBottomSheet(context, withLocation = true),
        ).setup().get()
        settle()
        compose.onNodeWithText("Share location").assertExists()
        // No result is set until an action is picked.
        assertNull(shadowOf(withLocation).resultIntent)
    }
}
