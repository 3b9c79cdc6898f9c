/*
 * Drives pushes end to end inside the real application. deliver hands a RemoteMessage to a freshly
 * created FcmService and runs the looper, shown finds the posted notification by its title, and
 * link reads the deep link kept in a notification's content intent. tracked attaches to the
 * graph's tracker, and started drains started activities until one appears. The first test taps
 * one push and dismisses another, checking the tracked push events in order; the second checks the
 * channel and link chosen for a chat push and for a saved search update.
 */
package pl.velvolin.fcm

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.norravia.fcm.FcmService
import com.solrarel.plush.activity.BroadcastActivity
import com.solrarel.plush.receivers.CoreReceiver
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.tablica.R
import pl.velvolin.activities.DeepLinkingActivity
import pl.velvolin.application.TablicaApplication
import pl.velvolin.helpers.managers.UserNameManager
import pl.velvolin.start.StandInServerRunner
import pl.velvolin.tracker2.extensions.NotificationExt

/**
 * A push as the program meets it: FCM hands a message to the app's messaging service (Firebase itself is outside), Plush,
 * set up by the application's PlushInitializer, builds its notification with the program's factory, and its tap follows
 * its link in the app: DeepLinkingActivity, resolved from the manifest, opens the link's screen.
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class)
class PushGraphTest {

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()
    /**
     * The link that the first push opens, also carried by the chat push.
     */
    private val answers = "https://www.market-pl.example/myaccount/answers/"

    @Before
    fun setUp() {
        // Granted so that posting notifications is not refused where the platform requires this
        // permission.
        shadowOf(application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun deliver(id: String, vararg data: Pair<String, String>) {
        // Robolectric builds and creates the service, running onCreate, before the message is
        // passed straight to onMessageReceived.
        Robolectric.buildService(FcmService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setMessageId(id).setData(data.toMap()).build())
        // About one second of looper time with short real sleeps, so a notification built on
        // another thread gets posted.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /**
     * single fails unless exactly one posted notification has this title.
     */
    private fun shown(title: String): Notification = shadowOf(application.getSystemService(NotificationManager::class.java))
        .allNotifications.single { it.extras.getString(Notification.EXTRA_TITLE) == title }

    /** The link that a tap on [notification] follows, as the tap hands it to Plush's receiver. */
    private fun link(notification: Notification): String? = shadowOf(notification.contentIntent).savedIntent
        .getParcelableExtra<Intent>(BroadcastActivity.KEY_NOTIFICATION_INTENT)?.getStringExtra("chosen_deeplink")

    /** The graph's tracker (one for the whole application), as the injected dismissal receiver holds it. */
    private fun tracked(): MutableList<Pair<String, Map<String, Any?>>> {
        val receiver = shadowOf(application).registeredReceivers
            .map { it.broadcastReceiver }.filterIsInstance<NotificationCancelReceiver>().single()
        receiver.inject(application)
        val events = CopyOnWriteArrayList<Pair<String, Map<String, Any?>>>()
        // Only events whose action name starts with push are kept.
        receiver.tracker.registerListener { if (it.actionName.startsWith("push")) events += it.actionName to it.data }
        return events
    }

    /** The screens started, waited for while the link is read. */
    private fun started(): List<String?> {
        val found = mutableListOf<String?>()
        // Polls for up to twenty seconds and stops as soon as any activity has started.
        val end = System.currentTimeMillis() + 20_000
        while (found.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // generateSequence stops at the first null, so every started activity is drained; each
            // is recorded as its action and tab extra joined by a space.
            generateSequence { shadowOf(application).nextStartedActivity }
                .forEach { found += listOfNotNull(it.action, it.getStringExtra("tab")).joinToString(" ") }
            if (found.isEmpty()) Thread.sleep(50)
        }
        return found
    }

    @Test
    fun `a push shows its notification, whose tap opens its link's screen and whose dismissal is tracked`() {
        UserNameManager(application).apply { setUserType("private"); setUserId("1001") }
        val events = tracked()
        deliver("m-1", "plush.title" to "New answer", "plush.content" to "Anna wrote to you", "plush.action" to """{"value":"$answers"}""")
        val notification = shown("New answer")
        assertEquals("default", notification.channelId)
        // Drains the activities started so far, so the intent read after the tap is the tap's own.
        generateSequence { shadowOf(application).nextStartedActivity }.count()

        // Replays the tap by creating BroadcastActivity with the intent saved in the
        // notification's content PendingIntent.
        Robolectric.buildActivity(BroadcastActivity::class.java, shadowOf(notification.contentIntent).savedIntent).create()
        shadowOf(Looper.getMainLooper()).idle()
        val view = shadowOf(application).nextStartedActivity
        // The view intent started by the tap resolves through the manifest to DeepLinkingActivity.
        assertEquals(DeepLinkingActivity::class.java.name, application.packageManager.resolveActivity(view, 0)?.activityInfo?.name)
        val screen = Robolectric.buildActivity(DeepLinkingActivity::class.java, view).create().start().postCreate(null).resume().get()
        // The answers link opens the home page on its messages tab.
        assertEquals(listOf("com.norravia.homepage.open messages"), started())
        // The deep link activity finishes once it has started that screen.
        assertTrue(screen.isFinishing)
        // The tapped notification is no longer among those posted.
        assertTrue(shadowOf(application.getSystemService(NotificationManager::class.java)).allNotifications.none { it === notification })

        deliver("m-2", "plush.title" to "Price drop", "plush.content" to "An ad you watch is cheaper")
        // Hands the second notification's saved delete intent straight to Plush's CoreReceiver, as
        // a dismissal would.
        CoreReceiver().onReceive(application, shadowOf(shown("Price drop").deleteIntent).savedIntent)
        val end = System.currentTimeMillis() + 10_000
        // Waits up to ten seconds for four push events: receipt and opening of m-1, then receipt
        // and dismissal of m-2.
        while (events.size < 4 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        // Each event is checked together with its push id, which is the message id given to
        // deliver.
        assertEquals(listOf("pushRcv m-1", "pushOpn m-1", "pushRcv m-2", "pushDis m-2"),
            events.map { "${it.first} ${it.second[NotificationExt.KEY_PUSH_ID]}" })
    }

    @Test
    fun `a chat push goes to the replies channel under the app's name with its conversation's link, a search update to the new ads'`() {
        // A chat push carries an actionKey and a message JSON instead of a plush title and
        // content.
        deliver("m-3", "actionKey" to "chat_new_message",
            "message" to """{"alert":"Is it still for sale?","data":{"url":"$answers","header_id":"77","ad_id":"5"}}""")
        // Without a title of its own, the chat notification is titled with the app's name.
        val chat = shown(application.getString(R.string.app_name))
        assertEquals("olx_new_messages", chat.channelId)
        assertEquals("Is it still for sale?", chat.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The tap follows the url from the message's data.
        assertEquals(answers, link(chat))

        // A saved search update keeps its plush title, content and action but is posted to the new
        // ads channel.
        deliver("m-4", "actionKey" to "saved_search_update", "plush.title" to "3 new ads", "plush.content" to "Bikes, Warsaw",
            "plush.action" to """{"value":"https://www.market-pl.example/mojolx/obserwowane/"}""")
        val search = shown("3 new ads")
        assertEquals("olx_new_ads", search.channelId)
        assertEquals("https://www.market-pl.example/mojolx/obserwowane/", link(search))
    }
}
