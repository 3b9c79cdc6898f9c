/*
 * Exercises FcmService's message and token callbacks against the Plush library under Robolectric.
 * setUp initialises Plush and subscribes listeners that record received pushes and token events.
 * tearDown unsubscribes them and clears the config, so nothing carries over into the next test.
 * Each test calls the service directly, then idles the main looper so work posted by Plush has run
 * before the notification manager and the recorded events are checked.
 */
package com.norravia.fcm

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.google.firebase.messaging.RemoteMessage
import com.solrarel.plush.Plush
import com.solrarel.plush.PlushConfig
import com.solrarel.plush.events.PlushPublisher
import com.solrarel.plush.events.listeners.PushReceivedListener
import com.solrarel.plush.fcm.events.PlushFcmPublisher
import com.solrarel.plush.fcm.events.listeners.FcmTokenListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FcmServiceTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Created per test instance, and JUnit makes a new instance for each test method.
     */
    private val service = Robolectric.buildService(FcmService::class.java).create().get()
    private val received = mutableListOf<String>()
    /**
     * Records the title of each push that Plush reports as received, whether or not a notification
     * is shown.
     */
    private val receivedListener = PushReceivedListener { received += it.title }
    private val tokenEvents = mutableListOf<String>()
    private val tokenListener = object : FcmTokenListener {
        override fun onTokenReadyEvent(context: Context, token: String) { tokenEvents += "ready $token" }
        override fun onTokenCreatedEvent(context: Context, token: String) { tokenEvents += "created $token" }
        override fun onTokenUpdatedEvent(context: Context, token: String) { tokenEvents += "updated $token" }
        // Errors are recorded by name only, so one list mixes token events and error names.
        override fun onFcmErrorEvent(stackTrace: String, methodName: String, errorName: String) { tokenEvents += errorName }
    }

    @Before
    fun setUp() {
        Plush.init(PlushConfig(app, appName = "Tablica"))
        PlushPublisher.subscribePushReceivedListener(receivedListener)
        PlushFcmPublisher.subscribeFcmTokenListener(tokenListener)
    }

    @After
    fun tearDown() {
        PlushPublisher.unsubscribePushReceivedListener(receivedListener)
        PlushFcmPublisher.unsubscribeFcmTokenListener(tokenListener)
        Plush.setConfig(null)
    }

    @Test
    fun `a push from FCM is shown as a notification that opens through Plush`() {
        // POST_NOTIFICATIONS is granted only in this test. The next test relies on it being
        // absent.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The title and body are taken from the plush.title and plush.content data keys.
        service.onMessageReceived(message("plush.title" to "New offer", "plush.content" to "Your ad got a reply"))
        shadowOf(Looper.getMainLooper()).idle()

        val notification = notifications().single()
        assertEquals("New offer", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Your ad got a reply", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(listOf("New offer"), received)
        val tap = shadowOf(notification.contentIntent).savedIntent
        // Tapping goes through Plush's BroadcastActivity rather than straight to an app screen.
        assertEquals("com.solrarel.plush.activity.BroadcastActivity", tap.component!!.className)
    }

    @Test
    fun `Braze messages, silent pushes, empty ones and any push without the permission show nothing`() {
        // Four cases in turn: a plain push sent without the permission, one carrying _ab, one with
        // silent=true, and one with no data at all.
        service.onMessageReceived(message("plush.title" to "Not allowed"))
        service.onMessageReceived(message("_ab" to "true", "plush.title" to "Braze"))
        service.onMessageReceived(message("plush.title" to "Quiet", "silent" to "true"))
        service.onMessageReceived(message())
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(notifications().isEmpty())
        // the silent push still counts as received; the empty one is reported as an error
        assertEquals(listOf("Not allowed", "Quiet"), received)
        // Only the empty message produces an error event. The _ab message is neither counted as
        // received nor reported.
        assertEquals(listOf("FCM_MESSAGE_NO_DATA"), tokenEvents)
    }

    @Test
    fun `a new token is stored and announced once as created, then as updated`() {
        // Repeating token-1 gives no second event, so only changes are announced. The first token
        // is reported as created, a later different one as updated, and the stored token is the
        // last.
        service.onNewToken("token-1")
        service.onNewToken("token-1")
        service.onNewToken("token-2")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("created token-1", "updated token-2"), tokenEvents)
        assertEquals("token-2", Plush.getFcmToken())
    }

    /**
     * Uses a fixed sender and message id. An empty vararg gives a message with no data.
     */
    private fun message(vararg data: Pair<String, String>): RemoteMessage =
        RemoteMessage.Builder("sender@fcm.googleapis.com").setMessageId("m-1").setData(data.toMap()).build()

    private fun notifications() =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
}
