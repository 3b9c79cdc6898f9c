/*
 * Drives Plush push notifications under Robolectric. A push bundle is shown as a notification in
 * the "offers" group. Its tap, its dismissal and a wakeful delivery are then replayed through the
 * pending intents, receivers and service the library uses. A listener subscribed to PlushPublisher
 * records received, opened and dismissed events in order. setUp grants the notification
 * permission, installs a grouped notifications manager and initialises Plush before subscribing,
 * and tearDown unsubscribes and clears the config so no test inherits Plush state.
 */
package com.solrarel.plush.receivers

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import com.solrarel.plush.Plush
import com.solrarel.plush.PlushConfig
import com.solrarel.plush.activity.BroadcastActivity
import com.solrarel.plush.events.PlushPublisher
import com.solrarel.plush.events.listeners.PushEventListener
import com.solrarel.plush.model.PushExtras
import com.solrarel.plush.push.GroupedNotificationsManager
import com.solrarel.plush.push.GroupedNotificationsManagerImpl
import com.solrarel.plush.services.IncomingPushIntentService
import com.solrarel.plush.services.IncomingPushRunnable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPowerManager

@RunWith(RobolectricTestRunner::class)
class CoreReceiverTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val events = mutableListOf<String>()
    private val listener = object : PushEventListener {
        override fun onPushReceivedEvent(pushExtras: PushExtras) { events += "received" }
        override fun onPushOpenedEvent(notificationId: Int, pushExtras: PushExtras) { events += "opened" }
        override fun onPushDismissedEvent(notificationId: Int, pushExtras: PushExtras) { events += "dismissed" }
    }

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The manager is installed explicitly so tests can read group membership back through
        // getInstance.
        GroupedNotificationsManager.setInstance(GroupedNotificationsManagerImpl(app))
        Plush.init(PlushConfig(app, appName = "Tablica"))
        PlushPublisher.subscribePushEventListener(listener)
    }

    @After
    fun tearDown() {
        PlushPublisher.unsubscribePushEventListener(listener)
        Plush.setConfig(null)
    }

    @Test
    fun `tapping a notification closes it, reports it opened and follows its deeplink in the app`() {
        val link = "tablica://ad/123"
        // Registering an exported activity of the app for the view intent lets the deeplink
        // resolve inside the app's own package.
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName),
            ResolveInfo().apply {
                activityInfo = ActivityInfo().apply { packageName = app.packageName; name = "AdActivity"; exported = true }
            },
        )
        // The plush.action extra carries the deeplink as the JSON field "value".
        val notification = show("plush.action" to """{"value":"$link"}""")

        // the tap starts the trampoline activity, which hands the intent to CoreReceiver
        Robolectric.buildActivity(BroadcastActivity::class.java, shadowOf(notification.contentIntent).savedIntent).create()
        shadowOf(Looper.getMainLooper()).idle()

        // The tap removes the notification from the notification manager.
        assertTrue(offers().isEmpty())
        assertEquals(listOf("received", "opened"), events)
        // The activity started for the tap carries the deeplink as its data.
        assertEquals(Uri.parse(link), shadowOf(app).nextStartedActivity.data)
        // The tapped notification also leaves its group.
        assertTrue(GroupedNotificationsManager.getInstance(app).getGroupedNotifications("offers").isEmpty())
    }

    @Test
    fun `dismissing a notification reports it and takes it out of its group, once Plush is initialised`() {
        val notification = show()
        // The delete intent is kept so it can be handed straight to new CoreReceiver instances.
        val dismissal = shadowOf(notification.deleteIntent).savedIntent
        assertEquals(1, GroupedNotificationsManager.getInstance(app).getGroupedNotifications("offers").size)

        Plush.setConfig(null)
        CoreReceiver().onReceive(app, dismissal)
        // With the config cleared, the dismissal changes nothing: the group still holds the
        // notification.
        assertEquals(1, GroupedNotificationsManager.getInstance(app).getGroupedNotifications("offers").size)

        Plush.init(PlushConfig(app))
        // After Plush is initialised again, the same intent reports the dismissal, empties the
        // group and starts no activity.
        CoreReceiver().onReceive(app, dismissal)
        assertEquals(listOf("received", "dismissed"), events)
        assertTrue(GroupedNotificationsManager.getInstance(app).getGroupedNotifications("offers").isEmpty())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun `a push through the wakeful receiver is shown and lets the device sleep again`() {
        val push = Bundle().apply {
            putString("plush.title", "New offer")
            putString("plush.content", "Someone made an offer")
            putString("plush.groupKey", "offers")
            putString("fcmMessageId", "m-1")
        }
        // The wakeful receiver is expected to start IncomingPushIntentService and hold a wake lock
        // until the push is handled.
        IncomingPushWakefulReceiver().onReceive(app, Intent().putExtras(push))
        val started = shadowOf(app).allStartedServices.last { it.component?.className == IncomingPushIntentService::class.java.name }
        val wakeLock = ShadowPowerManager.getLatestWakeLock()
        assertTrue(wakeLock.isHeld)

        // onHandleIntent is called directly so the push is handled on the test thread, and idling
        // then runs whatever it posted to the main looper.
        Robolectric.buildService(IncomingPushIntentService::class.java, started).create().get().onHandleIntent(started)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, offers().size)
        // Handling the service intent releases the wake lock taken by the receiver.
        assertFalse(wakeLock.isHeld)
    }

    /**
     * Builds a push bundle, adds any extras, runs IncomingPushRunnable to show it, and returns the
     * one shown notification titled "New offer"; single() fails if it was shown zero or several
     * times.
     */
    private fun show(vararg extra: Pair<String, String>): android.app.Notification {
        val bundle = Bundle().apply {
            putString("plush.title", "New offer")
            putString("plush.content", "Someone made an offer")
            putString("plush.groupKey", "offers")
            putString("fcmMessageId", "m-1")
            extra.forEach { (key, value) -> putString(key, value) }
        }
        IncomingPushRunnable(app, bundle).run()
        shadowOf(Looper.getMainLooper()).idle()
        return offers().single()
    }

    // the pushed notification, not its group's summary
    private fun offers() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        .filter { it.extras.getString(android.app.Notification.EXTRA_TITLE) == "New offer" }
}
