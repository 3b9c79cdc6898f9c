/*
 * Runs inside the real application under its start-up runner, so decodePrice reads the app's own
 * string resources, such as the arranged label fetched below.
 */
package pl.velvolin.data.parameters

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner

/** A price's display text, with the app's country taken from the graph through DisplayValues' entry point. */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class DisplayValuesGraphTest {

    @Test
    fun `a price is grouped by thousands, and a negotiable one adds the arranged label after a comma only behind an amount`() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        val arranged = app.getString(pl.norravia.cee.R.string.arranged)
        // Map keys are positions: 0 names the kind, 1 the amount, 2 a third entry; 1234567 is
        // grouped into 1 234 567, then ", " and the arranged label follow.
        assertEquals("1 234 567, $arranged", DisplayValues.decodePrice(app, mapOf("0" to "price", "1" to "1234567", "2" to "1")))
        // With an empty amount the label comes back alone, with no comma before it.
        assertEquals(arranged, DisplayValues.decodePrice(app, mapOf("0" to "price", "1" to "", "2" to "arranged")))
        // A decimal amount below a thousand with no third entry comes back as given.
        assertEquals("12.5", DisplayValues.decodePrice(app, mapOf("0" to "price", "1" to "12.5")))
    }
}
