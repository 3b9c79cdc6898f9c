/*
 * Composes posting methods from two configurations and checks the results: which text runs come
 * out with Medium weight, and how hasExtraInfo reacts to blank, empty or added extras. The list's
 * map() is called inside setContent, so methods is filled before any assertion reads it.
 */
package com.norravia.delivery.confirmation.postingmethod.models

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A configured posting method as the seller's confirmation shows it: its bold parts and whether it has extra info. */
@RunWith(RobolectricTestRunner::class)
class PostingMethodTest {

    @get:Rule
    val compose = createComposeRule()

    /**
     * Here bold means FontWeight.Medium. Each span of that weight is cut back to the text it
     * covers, so a span over 0..10 of "No printer needed." gives "No printer".
     */
    private fun AnnotatedString.boldParts() =
        spanStyles.filter { it.item.fontWeight == FontWeight.Medium }.map { text.substring(it.start, it.end) }

    @Test
    fun `configured bold parts are set in bold and extra info shows only when an extra has text`() {
        val configurations = listOf(
            PostingMethodConfiguration(
                type = PostingMethodConfiguration.EXTERNAL_APP, title = "In the app", description = "No printer needed.",
                descriptionBold = "No printer", descriptionExtras = listOf("Open the app.", "Scan the code."),
                descriptionExtrasBold = mapOf("Scan the code." to "code"),
            ),
            PostingMethodConfiguration(
                type = PostingMethodConfiguration.PRINT_LABEL, title = "Label", description = "Print it.", descriptionExtra = " ",
            ),
        )
        lateinit var methods: List<PostingMethod>
        // lateinit throws on read if setContent never ran the lambda. That makes a composition
        // that skipped map() fail loudly.
        compose.setContent { methods = configurations.map() }

        val (app, label) = methods
        assertEquals(listOf("No printer"), app.description.boldParts())
        // The first extra has no entry in descriptionExtrasBold, so it has no bold parts. The
        // second, "Scan the code.", has only "code" in bold.
        assertEquals(listOf(emptyList(), listOf("code")), app.descriptionExtras!!.map { it.boldParts() })
        assertEquals(emptyList<String>(), label.description.boldParts())
        assertTrue(app.hasExtraInfo)
        // A blank extra, or an empty list of extras, is no extra info.
        assertFalse(label.hasExtraInfo)
        // copy swaps in an empty extras list on the app method, which had two extras before.
        assertFalse(app.copy(descriptionExtras = emptyList()).hasExtraInfo)
        // A non-blank descriptionExtra on its own is enough to turn hasExtraInfo on, even though
        // the label method has no extras list.
        assertTrue(label.copy(descriptionExtra = AnnotatedString("Bring the parcel packed.")).hasExtraInfo)
    }
}
