/*
 * Runs the real app start with a custom runner. For each test, the runner installs a local HTTPS
 * proxy that answers with a startup configuration, whose app_update_available comes from the
 * test's @Update annotation. updateScreen polls the intents the application recorded until one
 * targets AppUpdateActivity, then builds that activity from it. The tests check the header and
 * dismiss button for an optional and a forced update, the store link of the forced one, and that
 * recreation keeps the forced state.
 */
package pl.velvolin.app.appupdate

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.norravia.delivery.returns.LocalHttpsProxy
import java.lang.reflect.Method
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.shadows.ShadowLooper
import pl.norravia.cee.R
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner
import stubs.server.StandInServer

/**
 * The update screen as the program opens it: at start, StartupConfigurationInitializer (from the graph) reads the
 * startup configuration from the stand-in server and, where it offers an update, opens AppUpdateActivity.
 */
@RunWith(AppUpdateGraphTest.Runner::class)
@Config(application = TablicaApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class AppUpdateGraphTest {

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    /** The server's startup configuration offers the update as [value] ("force" or any other word). */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Update(val value: String)

    /** [AppStartRunner] with the stand-in server, holding the test's startup configuration, installed before the start. */
    class Runner(testClass: Class<*>) : AppStartRunner(testClass) {
        // One proxy per test, set in beforeTest and closed in afterTest.
        private var server: LocalHttpsProxy? = null

        override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
            // getAnnotation returns null for a method without @Update, so every test in this class
            // must carry it or beforeTest throws.
            val update = method.getAnnotation(Update::class.java).value
            // The value is interpolated into the raw JSON string, for example "force" gives
            // "app_update_available":"force".
            val configuration = """{"startup_configuration":{"versions":{"categories":"1","posting_parameters":1,
                "search_parameters":"1"},"app_update_available":"$update"}}"""
            server = LocalHttpsProxy(null, StandInServer(given = configuration)::answer)
            // The proxy is installed before super.beforeTest, so it is already answering when the
            // start reads the startup configuration.
            super.beforeTest(sandbox, method, bootstrappedMethod)
        }

        override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
            // The test's teardown runs first, so the proxy closes only after the app is finished
            // with it.
            super.afterTest(method, bootstrappedMethod)
            server?.close()
        }
    }

    /** The update screen that the start opened, created from the intent that opened it. */
    private fun updateScreen(): AppUpdateActivity {
        var opened: Intent? = null
        // Up to 600 rounds with a 50 ms sleep each, which is about thirty seconds plus idle time.
        repeat(600) {
            // return@repeat only ends the current round, so once an intent is found the remaining
            // rounds do nothing.
            if (opened != null) return@repeat
            ShadowLooper.idleMainLooper()
            // Each round pops every recorded intent and keeps only the first that targets
            // AppUpdateActivity, discarding the others.
            opened = generateSequence { shadowOf(application).nextStartedActivity }
                .firstOrNull { it.component?.className == AppUpdateActivity::class.java.name }
            if (opened == null) Thread.sleep(50)
        }
        // checkNotNull throws IllegalStateException if no such intent arrived in time.
        return Robolectric.buildActivity(AppUpdateActivity::class.java, checkNotNull(opened)).setup().get()
    }

    @Test
    @Update("optional")
    fun `an offered update opens the update screen, which "no thanks" closes`() {
        val screen = updateScreen()
        assertEquals(application.getString(R.string.app_update_new_version_available), screen.findViewById<TextView>(R.id.headerText).text.toString())
        screen.findViewById<View>(R.id.dismissButton).performClick()
        // The dismiss button finishes the screen.
        assertTrue(screen.isFinishing)
    }

    @Test
    @Update("force")
    fun `a forced update offers no way past it and stays open after sending the user to the store`() {
        val screen = updateScreen()
        assertEquals(application.getString(com.norravia.ui.R.string.app_update_new_version_force), screen.findViewById<TextView>(R.id.headerText).text.toString())
        assertEquals(View.GONE, screen.findViewById<View>(R.id.dismissButton).visibility)
        screen.findViewById<View>(R.id.updateButton).performClick()
        // The update button's intent opens the store link for this app's own package name.
        assertEquals("market://details?id=${application.packageName}", shadowOf(application).nextStartedActivity.data.toString())
        assertFalse(screen.isFinishing)
    }

    @Test
    @Update("force")
    fun `a forced update screen, recreated as on rotation, still offers no way past it`() {
        // A second activity is built from the first one's intent and recreated, which goes through
        // state save and restore.
        val screen = Robolectric.buildActivity(AppUpdateActivity::class.java, updateScreen().intent).setup().recreate().get()
        assertEquals(application.getString(com.norravia.ui.R.string.app_update_new_version_force), screen.findViewById<TextView>(R.id.headerText).text.toString())
        assertEquals(View.GONE, screen.findViewById<View>(R.id.dismissButton).visibility)
    }
}
