/*
 * Sends a chat message from the purchase success page and checks, against StandInServerRunner's
 * server, that the ad's conversation now exists and that the page tracked the reply. Before and
 * after the send, it looks up the conversation id for ad 503 and user 1001 through the helper the
 * contact form gets from Hilt, so a found id can only come from this send. In between, it polls
 * the main looper until the tracker has reported reply_chat_sent.
 */
package pl.velvolin.features.safedeal.ui.buyer.purchasecompleted

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ActivityScenario
import com.norravia.common.data.openapi.Ad
import com.syletia.olx.contact.ContactFormFragment
import dagger.hilt.EntryPoints
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import pl.tablica.R
import pl.velvolin.application.TablicaApplication
import pl.velvolin.helpers.managers.UserNameManager
import pl.velvolin.start.StandInServerRunner

/**
 * The purchase's success page against the stand-in server (stubs/server): a message written in its contact form's chat
 * input starts the conversation about the ad through the chat API, and the page tracks the chat reply.
 */
@RunWith(StandInServerRunner::class)
// The JDK's TLS, whose trust store the stand-in server's proxy sets (Conscrypt's keeps its own)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = TablicaApplication::class)
class PurchaseCompletedChatGraphTest {

    @Test
    fun `a message written in the contact form starts the ad's conversation on the server and is tracked as a chat reply`() {
        val application = RuntimeEnvironment.getApplication()
        // Signs in user 1001, so the conversation is looked up and created for that user.
        UserNameManager(application).apply {
            setUserId("1001")
            setUserType("logged_alog")
        }
        val conversations = EntryPoints.get(application, ContactFormFragment.ContactFormEntryPoint::class.java).conversationHelper
        // No conversation may exist before the send.
        assertNull(runBlocking { conversations.getConversationId("503", "1001") })
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        PurchaseCompletedActivity.startActivity(host, null, Ad(id = "503", title = "Oak dining table"), false)
        ActivityScenario.launch<PurchaseCompletedActivity>(shadowOf(host).nextStartedActivity).use { scenario ->
            val tracked = CopyOnWriteArrayList<String>()
            scenario.onActivity { activity ->
                shadowOf(Looper.getMainLooper()).idle()
                assertTrue(activity.findViewById<View>(R.id.chatInputContainer).isShown)
                // Collects every tracked action name; the copy-on-write list lets the polling loop
                // below read it while callbacks add to it.
                activity.tracker.registerListener { tracked += it.actionName }
                activity.findViewById<EditText>(R.id.etMessage).setText("Is the table still for sale?")
                activity.findViewById<View>(R.id.btnSend).performClick()
            }
            // Polls outside onActivity for up to 60 seconds, idling the main looper each round so
            // the send's result can be handled.
            val end = System.currentTimeMillis() + 60_000
            while ("reply_chat_sent" !in tracked) {
                check(System.currentTimeMillis() < end) { "waiting for the chat reply's tracking" }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            // The server's reply stored c-2 as the conversation id for this ad and user.
            assertEquals("c-2", runBlocking { conversations.getConversationId("503", "1001") })
            // The input is emptied after a successful send.
            scenario.onActivity { assertEquals("", it.findViewById<EditText>(R.id.etMessage).text.toString()) }
        }
    }
}
