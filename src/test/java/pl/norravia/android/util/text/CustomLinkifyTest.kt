/*
 * Runs CustomLinkify.linkify on a TextView under Robolectric: each regex match becomes a URLSpan
 * whose url is the matched text, the view gets SelectableCustomLinkMovementMethod, and clicking a
 * span hands its text to the listener.
 */
package pl.norravia.android.util.text

import android.text.Spanned
import android.text.style.URLSpan
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.regex.Pattern

@RunWith(RobolectricTestRunner::class)
class CustomLinkifyTest {

    @Test
    fun `matches become links that report their text to the listener`() {
        val view = TextView(ApplicationProvider.getApplicationContext())
        view.text = "call 123 or 456"
        val clicked = mutableListOf<String>()

        CustomLinkify.linkify(view, Pattern.compile("\\d+"), object : CustomLinkify.LinkClickListener {
            override fun onLinkClick(url: String) {
                clicked += url
            }
        })

        // Reads back every URLSpan across the whole text; they come back in text order, "123" then
        // "456".
        val spans = (view.text as Spanned).getSpans(0, view.text.length, URLSpan::class.java)
        assertEquals(listOf("123", "456"), spans.map { it.url })
        assertTrue(view.movementMethod is SelectableCustomLinkMovementMethod)
        // Clicking only the second span reports "456" alone, so each span reports its own text.
        spans[1].onClick(view)
        assertEquals(listOf("456"), clicked)
    }
}
