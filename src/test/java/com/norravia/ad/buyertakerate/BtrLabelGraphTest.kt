package com.norravia.ad.buyertakerate

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.StandInServerRunner
import pl.velvolin.start.StartProgram

/**
 * The buyer take rate on the home feed's cards as the program shows it: the main screen's home tab asks the feed's
 * loader (BtrModule's, from the view model component) for the fee of the ads with delivery, which the stand-in server's
 * offer-cards service answers (its data file's table has delivery and no fee), and the card shows it.
 */
@RunWith(StandInServerRunner::class)
// The JDK's TLS, whose trust store the stand-in server's proxy sets (Conscrypt's keeps its own)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = TablicaApplication::class, qualifiers = "h1200dp")
class BtrLabelGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun `the home feed's card of an ad with delivery shows the fee's state that the offer-cards service gives`() {
        val screen = StartProgram.open(runs = 2)
        fun texts() = StartProgram.texts(screen.window.decorView)
        compose.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); "No buyer protection fee" in texts() }
        assertFalse("With buyer protection fee" in texts())
    }
}
