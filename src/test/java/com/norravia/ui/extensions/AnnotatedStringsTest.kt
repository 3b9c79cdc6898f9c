/*
 * Checks that htmlToAnnotatedString drops the tags, keeps the <b> text as a bold span style and
 * turns an <a href> into a string annotation tagged URL_TAG. The annotation's range covers the
 * link's visible text.
 */
package com.norravia.ui.extensions

import androidx.compose.ui.text.font.FontWeight
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnnotatedStringsTest {

    @Test
    fun `html keeps bold as a style and links as URL annotations`() {
        val text = "Read <b>terms</b> at <a href=\"https://example.org\">site</a>".htmlToAnnotatedString()
        assertEquals("Read terms at site", text.text)
        // single() fails unless exactly one bold span exists.
        val bold = text.spanStyles.single { it.item.fontWeight == FontWeight.Bold }
        assertEquals("terms", text.text.substring(bold.start, bold.end))
        // Querying from 0 to the full length collects every URL annotation, and single() demands
        // exactly one.
        val link = text.getStringAnnotations(URL_TAG, 0, text.length).single()
        assertEquals("https://example.org", link.item)
        assertEquals("site", text.text.substring(link.start, link.end))
    }
}
