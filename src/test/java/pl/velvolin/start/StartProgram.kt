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
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the program under Robolectric as a device would: the application that the manifest names
 * (robolectric.properties of this package; the part tests run on a plain Application), then the
 * launcher activity of the manifest, then the screen that it opens. Prints that screen's texts and
 * writes a picture of it to target/start-screen.png. Not a test of the suite: run it by name (README). Its runner
 * creates the manifest's content providers first, as a device does.
 */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {

    @Test
    fun start() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        val launcher = checkNotNull(application.packageManager.getLaunchIntentForPackage(application.packageName)) {
            "the manifest names no launcher activity"
        }
        // -Dstart.runs=2: the program is started twice in one process, so the second start is a later run.
        val next = (1..Integer.getInteger("start.runs", 1)).map {
            launch(launcher)
            // The start waits for the experiments, or for their timeout, before it opens a screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
            checkNotNull(shadowOf(application).nextStartedActivity) { "the launcher opened no screen" }
        }.last()
        val screen = launch(next)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val root = screen.window.decorView
        println("Screen: ${screen.javaClass.name}")
        texts(root).forEach { println("  $it") }
        File("target/start-screen.png").also { png ->
            png.outputStream().use { draw(root).compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Picture: ${png.absolutePath}")
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: android.content.Intent): Activity {
        val info = checkNotNull(ApplicationProvider.getApplicationContext<Application>()
            .packageManager.resolveActivity(intent, 0)) { "no activity of the manifest answers $intent" }
        val activityClass = Class.forName(info.activityInfo.name) as Class<Activity>
        return Robolectric.buildActivity(activityClass, intent).setup().get()
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewRootForTest -> composeTexts(view.semanticsOwner.unmergedRootSemanticsNode)
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun composeTexts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.children.flatMap(::composeTexts)

    private fun draw(root: View): Bitmap =
        Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            .also { root.draw(Canvas(it)) }
}
