/*
 * Starts the real application and reaches NotificationCancelReceiver through the receivers that
 * Robolectric records as registered, then listens on its tracker for dismissal events. A second
 * test round-trips a decoded Notification through a Parcel, with and without a friend's ad.
 */
package pl.velvolin.fcm

import android.content.Intent
import android.os.Looper
import android.os.Parcel
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.velvolin.application.TablicaApplication
import pl.velvolin.data.Notification
import pl.velvolin.start.AppStartRunner

/**
 * The push dismissal receiver as the program reaches it: a notification's delete intent is a broadcast to the
 * receiver that the manifest declares, which the application's graph injects; it tracks the dismissal of a
 * notification that carries its push.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class NotificationCancelReceiverTest {

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()
    /**
     * Chat push JSON whose friend's ad photo URL holds {width} and {height} placeholders, which
     * the read-back model shows replaced by a size.
     */
    private val push = """{"alert":"New answer","type":"url","push_type":"chat","extra":1,
        "data":{"url":"olx://chat","header_id":"77","id":"12",
        "friend_ad":{"ad_id":"5","ad_photo":"https://img/{width}x{height}/a.jpg"}}}"""

    /** The events that the graph's tracker sends after [dismiss] broadcasts the delete intent. */
    private fun dismiss(intent: Intent.() -> Unit): List<Pair<String, Map<String, Any?>>> {
        // Exactly one receiver of this class is expected; single() fails the test otherwise.
        val receiver = shadowOf(application).registeredReceivers
            .map { it.broadcastReceiver }.filterIsInstance<NotificationCancelReceiver>().single()
        // Injecting by hand gives the receiver its graph tracker before the listener is attached
        // to it.
        receiver.inject(application)
        val tracked = CopyOnWriteArrayList<Pair<String, Map<String, Any?>>>()
        // A thread-safe list, so events appended from another thread are seen when it is read.
        receiver.tracker.registerListener { tracked += it.actionName to it.data }
        // An explicit intent to the receiver class, with extras set by the caller's block.
        application.sendBroadcast(Intent(application, NotificationCancelReceiver::class.java).apply(intent))
        // Alternates ten seconds of main looper time with short real sleeps, so work posted to the
        // main thread and work on other threads can both finish.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        // Keeps only dismissal events.
        return tracked.filter { it.first == "pushDis" }
    }

    @Test
    fun `a dismissed push is tracked with its push type and conversation, one without its push is not`() {
        val notification = Json { ignoreUnknownKeys = true }.decodeFromString(Notification.serializer(), push)
        val events = dismiss { putExtra(NotificationCancelReceiver.NOTIFICATION, notification) }
        assertEquals(1, events.size)
        // push_id carries the push_type value, and conversation_id carries the header_id.
        assertEquals("chat", events.single().second["push_id"])
        assertEquals("77", events.single().second["conversation_id"])

        // An intent without the notification extra produces no dismissal event.
        assertEquals(emptyList<Any>(), dismiss { putExtra("other", "x") })
    }

    @Test
    fun `a push survives its parcel, with or without its friend's ad, whose photo gets its size`() {
        val json = Json { ignoreUnknownKeys = true }
        // Writes with the class's own writeToParcel and reads through its CREATOR, rewinding in
        // between.
        fun roundTrip(notification: Notification): Notification = Parcel.obtain().run {
            notification.writeToParcel(this, 0)
            setDataPosition(0)
            Notification.CREATOR.createFromParcel(this).also { recycle() }
        }
        val withFriend = roundTrip(json.decodeFromString(Notification.serializer(), push))
        assertEquals("chat", withFriend.pushType)
        assertEquals("77", withFriend.data.headerId)
        assertEquals("12", withFriend.data.id)
        // The placeholders now read 500 and 250.
        assertEquals("https://img/500x250/a.jpg", withFriend.data.friendAd?.adPhoto)

        // Without friend_ad the field reads back null, while the ad id and type are kept.
        val plain = roundTrip(json.decodeFromString(Notification.serializer(), """{"type":"url","data":{"ad_id":"9"}}"""))
        assertNull(plain.data.friendAd)
        assertEquals("9", plain.data.adId)
        assertEquals("url", plain.type)
    }
}
