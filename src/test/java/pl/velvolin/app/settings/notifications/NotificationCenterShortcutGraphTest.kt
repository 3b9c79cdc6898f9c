/*
 * Resolves the intent that the system settings send for an app's notification preferences, builds
 * the shortcut activity with it, and reads the next intent it starts through Robolectric's shadow.
 * The signed-out case feeds back a successful login result and expects the shortcut to forward to
 * the notifications centre then.
 */
package pl.velvolin.app.settings.notifications

import android.app.Activity
import android.app.Notification
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.norravia.actions.Actions
import com.norravia.useraccounts.profile.notifications.NotificationsCenterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.velvolin.application.TablicaApplication
import pl.velvolin.helpers.managers.UserNameManager
import pl.velvolin.start.AppStartRunner

/**
 * The system's link to the app's notification settings, which NotificationCenterSystemShortcutActivity (from the graph)
 * answers: it opens the notifications centre for a signed-in user, and for a signed-out one after the sign-in.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class NotificationCenterShortcutGraphTest {

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    /** The shortcut, opened as the system's notification settings open the app's own. */
    private fun openFromSystemSettings(): NotificationCenterSystemShortcutActivity {
        // Uses MAIN with the notification-preferences category, limited to this package, as the
        // system sends it.
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Notification.INTENT_CATEGORY_NOTIFICATION_PREFERENCES)
            .setPackage(application.packageName)
        // Checks the manifest's intent filter, not just the class, before building the activity
        // with the same intent.
        val screen = application.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
        assertEquals(NotificationCenterSystemShortcutActivity::class.java.name, screen)
        return Robolectric.buildActivity(NotificationCenterSystemShortcutActivity::class.java, intent).setup().get()
    }

    /**
     * nextStartedActivity removes the intent it returns, so a second call yields the following
     * start.
     */
    private fun nextStarted(activity: Activity) = shadowOf(activity).nextStartedActivity

    @Test
    fun `a signed-in user goes straight to the notifications centre`() {
        UserNameManager(application).apply { setUserType("private"); setUserId("1001") }
        val shortcut = openFromSystemSettings()
        assertEquals(NotificationsCenterActivity::class.java.name, nextStarted(shortcut).component?.className)
        // The shortcut finishes itself after forwarding.
        assertTrue(shortcut.isFinishing)
    }

    @Test
    fun `a signed-out user signs in first, then reaches the notifications centre`() {
        val shortcut = openFromSystemSettings()
        assertEquals("com.norravia.ciam.login.open", nextStarted(shortcut).action)
        // receiveResult finds the pending request whose intent equals the one given, so the login
        // intent built here has to match the one the shortcut started.
        shadowOf(shortcut).receiveResult(Actions.openLogin(shortcut), Activity.RESULT_OK, null)
        assertEquals(NotificationsCenterActivity::class.java.name, nextStarted(shortcut).component?.className)
        assertTrue(shortcut.isFinishing)
    }
}
