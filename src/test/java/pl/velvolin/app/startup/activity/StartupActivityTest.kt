package pl.velvolin.app.startup.activity

import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.velvolin.activities.BottomNavigationActivity
import pl.velvolin.app.welcomescreen.activity.WelcomeScreenActivity
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner

/**
 * The program's own start: TablicaApplication with its Hilt graph, then the launcher activity as
 * the manifest names it. The experiments never get ready here (no server), so the start waits
 * out their timeout before it chooses the next screen. The runner creates the manifest's content providers first
 * (Firebase starts from one), as a device does.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class StartupActivityTest {

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    private fun launchAndFollow(): Intent {
        val launcher = checkNotNull(application.packageManager.getLaunchIntentForPackage(application.packageName))
        Robolectric.buildActivity(StartupActivity::class.java, launcher).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        return checkNotNull(shadowOf(application).nextStartedActivity)
    }

    @Test
    fun `the first run opens the welcome screen and a later run the main screen, which opens`() {
        assertEquals(WelcomeScreenActivity::class.java.name, launchAndFollow().component?.className)

        val mainScreen = launchAndFollow()
        assertEquals("com.norravia.homepage.open", mainScreen.action)
        // The action resolves, through the manifest, to the main screen, which opens with its four tabs.
        val resolved = checkNotNull(application.packageManager.resolveActivity(mainScreen, 0)).activityInfo.name
        assertEquals(BottomNavigationActivity::class.java.name, resolved)
        val activity = Robolectric.buildActivity(BottomNavigationActivity::class.java, mainScreen).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(4, (0..3).mapNotNull { activity.supportFragmentManager.findFragmentByTag("bottomNavigation#$it") as NavHostFragment? }.size)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun `leaving and coming back while the start waits opens the next screen once`() {
        val launcher = checkNotNull(application.packageManager.getLaunchIntentForPackage(application.packageName))
        val startup = Robolectric.buildActivity(StartupActivity::class.java, launcher).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        startup.pause().stop().restart().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))

        assertEquals(WelcomeScreenActivity::class.java.name, shadowOf(application).nextStartedActivity?.component?.className)
        assertNull(shadowOf(application).nextStartedActivity)
    }
}
