/*
 * Sends one "appOpen" analytics event through Ninja the first time any activity is created in the
 * process, and flushes Ninja whenever an activity is destroyed. The event says whether
 * notifications are enabled for the app and for the "default" channel. Being an object, it holds a
 * single shared flag, and it is registered only after Ninja has started.
 */
package pl.velvolin.initialiser

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.solrarel.clm.clm_android_ninja_base.Ninja
import com.solrarel.plush.Plush
import java.util.concurrent.atomic.AtomicBoolean

object NinjaLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    private const val EVENT_APP_OPEN = "appOpen"
    private const val EVENT_DATA_APP_NOTIFICATIONS_ENABLED = "app_notifications_enabled"
    private const val EVENT_DATA_DEFAULT_NOTIFICATION_CHANNEL_ENABLED = "default_notification_channel_enabled"

    /**
     * Lives for the whole process, so recreating an activity or opening a second one never sends
     * the event again.
     */
    private val appOpenTracked = AtomicBoolean(false)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // compareAndSet lets exactly one caller switch the flag from false to true, so the event
        // is sent once even if creations overlap.
        if (appOpenTracked.compareAndSet(false, true)) {
            val appNotificationsEnabled = Plush.isNotificationsEnabled()
            val isDefaultNotificationChannelEnabled = Plush.isNotificationChannelEnabled("default")
            // Both booleans are sent as the strings "true" or "false".
            Ninja.trackEvent(
                EVENT_APP_OPEN,
                mapOf(
                    EVENT_DATA_APP_NOTIFICATIONS_ENABLED to appNotificationsEnabled.toString(),
                    EVENT_DATA_DEFAULT_NOTIFICATION_CHANNEL_ENABLED to isDefaultNotificationChannelEnabled.toString()
                )
            )
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Runs for every destroyed activity, including one torn down for recreation, not only when
        // the app closes.
        Ninja.flush()
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
