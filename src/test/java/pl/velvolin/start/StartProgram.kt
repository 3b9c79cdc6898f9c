package pl.velvolin.start

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import dagger.hilt.android.EntryPointAccessors
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import pl.velvolin.services.workers.ParametersWorker

/**
 * Starts the program under Robolectric as a device would: the application that the manifest names
 * (robolectric.properties of this package; the part tests run on a plain Application), then the
 * launcher activity of the manifest, then the screen that it opens. Prints that screen's texts and
 * writes a picture of it to target/start-screen.png. Not a test of the suite: run it by name (README). Its runner
 * creates the manifest's content providers first, as a device does. With -Dstart.server=true the stand-in server
 * (stubs/server) answers the program's calls.
 */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// The JDK's TLS, whose trust store the stand-in server's proxy sets (Conscrypt's keeps its own)
@ConscryptMode(ConscryptMode.Mode.OFF)
// A tall window, so that the home feed's first ads are drawn below its categories and carousels
@Config(qualifiers = "h1200dp")
class StartProgram {

    @Test
    fun start() {
        val screen = open(Integer.getInteger("start.runs", 1))
        val root = screen.window.decorView
        // With the stand-in server (-Dstart.server=true, see AppStartRunner) its answers come on the clients' threads:
        // the looper runs until the screen's texts have stood still for two seconds (at most half a minute).
        if (java.lang.Boolean.getBoolean("start.server")) {
            var seen = emptyList<String>()
            var still = 0
            for (round in 1..300) {
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                val now = texts(root)
                still = if (now == seen) still + 1 else 0
                seen = now
                if (still == 20) break
            }
        }
        println("Screen: ${screen.javaClass.name}")
        texts(root).forEach { println("  $it") }
        File("target/start-screen.png").also { png ->
            png.outputStream().use { draw(root).compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Picture: ${png.absolutePath}")
        }
    }

    companion object {
        /** Waits (a minute at most, running the main looper) until the start's work [what] is [done]. */
        fun awaitStart(what: String, done: () -> Boolean) {
            val end = System.currentTimeMillis() + 60_000
            while (!done()) {
                check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }

        /** Waits until the start has loaded the server's search parameters' definitions, whose currencies prices show. */
        fun awaitCurrencies() {
            val application = ApplicationProvider.getApplicationContext<Application>()
            val parameters = EntryPointAccessors.fromApplication(application, ParametersWorker.ParametersWorkerDependenciesProvider::class.java).parametersController
            awaitStart("the start's search parameters' definitions") { parameters.currencies.isNotEmpty() }
        }

        /** Starts the program [runs] times in one process (from the second on, a later run) and opens the screen that the last start asks for. */
        fun open(runs: Int): Activity {
            val application = ApplicationProvider.getApplicationContext<Application>()
            val launcher = checkNotNull(application.packageManager.getLaunchIntentForPackage(application.packageName)) {
                "the manifest names no launcher activity"
            }
            val next = (1..runs).map {
                launch(launcher)
                // The start waits for the experiments, or for their timeout, before it opens a screen.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
                checkNotNull(shadowOf(application).nextStartedActivity) { "the launcher opened no screen" }
            }.last()
            return launch(next).also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        }

        @Suppress("UNCHECKED_CAST")
        private fun launch(intent: android.content.Intent): Activity {
            val info = checkNotNull(ApplicationProvider.getApplicationContext<Application>()
                .packageManager.resolveActivity(intent, 0)) { "no activity of the manifest answers $intent" }
            val activityClass = Class.forName(info.activityInfo.name) as Class<Activity>
            return Robolectric.buildActivity(activityClass, intent).setup().get()
        }

        /** The texts that [view] shows, its Compose content's too. */
        fun texts(view: View): List<String> = when {
            view.visibility != View.VISIBLE -> emptyList()
            // Compose lays out what it composed when it draws; it is laid out first, so that its texts are current
            view is ViewRootForTest -> view.run { measureAndLayoutForTest(); composeTexts(semanticsOwner.unmergedRootSemanticsNode) }
            view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }

        private fun composeTexts(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                node.children.flatMap(::composeTexts)
    }

    private fun draw(root: View): Bitmap =
        Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            .also { root.draw(Canvas(it)) }
}
