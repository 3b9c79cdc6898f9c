/*
 * Applies text styles to selections through `TextSpansListController` and turns the resulting
 * spans plus plain text into description HTML with `TextSpanListMapper`. Each controller call
 * returns a new span list that feeds the next one, which is how styles stack, toggle off and split
 * a run.
 */
package com.syletia.jobs.jobposting.description.ui.helpers

import androidx.compose.ui.text.TextRange
import com.syletia.jobs.jobposting.description.ui.model.TextSpanStyleType
import com.syletia.jobs.jobposting.description.ui.model.TextSpansList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The job posting's rich description: chip styles on a selection, and the HTML the description is sent as. */
class JobPostingDescriptionRulesTest {

    private val controller = TextSpansListController()
    private val mapper = TextSpanListMapper()

    @Test
    fun `styled text, escaped characters and bullet lines map to the description's HTML`() {
        val spans = controller.updateSpansWithNewStyle(TextSpansList(emptyList()), TextRange(0, 2), TextSpanStyleType.BOLD)

        // The mapper escapes angle brackets, turns each " • " line into a list item with an
        // en-space prefix, and starts a new paragraph after a blank line.
        assertEquals(
            "<p><strong>Hi</strong> &lt;you&gt;</p><ul><li>&ensp; Drive</li><li>&ensp; Lift</li></ul><p>End</p>",
            mapper.mapToHtmlString(spans.spans, "Hi <you>\n • Drive\n • Lift\n\nEnd"),
        )
    }

    @Test
    fun `a chip on a styled selection toggles only its own style`() {
        val bold = controller.updateSpansWithNewStyle(TextSpansList(emptyList()), TextRange(0, 4), TextSpanStyleType.BOLD)
        // The second style wraps outside the first, giving em around strong.
        val boldItalic = controller.updateSpansWithNewStyle(bold, TextRange(0, 4), TextSpanStyleType.ITALIC)
        assertEquals("<p><em><strong>Team</strong></em></p>", mapper.mapToHtmlString(boldItalic.spans, "Team"))

        // The same chip on the same range removes only that style, leaving one italic span.
        val italic = controller.updateSpansWithNewStyle(boldItalic, TextRange(0, 4), TextSpanStyleType.BOLD)
        val span = italic.spans.single()
        assertTrue(span.isItalic() && !span.isBold())
        assertEquals("<p><em>Team</em></p>", mapper.mapToHtmlString(italic.spans, "Team"))
    }

    @Test
    fun `a chip on part of a styled run keeps the style on the rest of the run`() {
        val bold = controller.updateSpansWithNewStyle(TextSpansList(emptyList()), TextRange(0, 9), TextSpanStyleType.BOLD)
        // Italic on 0..4 of the bold 0..9 "Team work" splits the run into "Team", which is bold
        // and italic, and " work", which stays bold.
        val partlyItalic = controller.updateSpansWithNewStyle(bold, TextRange(0, 4), TextSpanStyleType.ITALIC)

        assertEquals(
            "<p><em><strong>Team</strong></em><strong> work</strong></p>",
            mapper.mapToHtmlString(partlyItalic.spans, "Team work"),
        )
    }

    @Test
    fun `styled text after an escaped character is wrapped as typed`() {
        // Range 5..7 is "me". It still wraps "me" even though the apostrophe before it grows into
        // the five-character "&#39;" in the output.
        val spans = controller.updateSpansWithNewStyle(TextSpansList(emptyList()), TextRange(5, 7), TextSpanStyleType.BOLD)

        assertEquals("<p>It&#39;s <strong>me</strong></p>", mapper.mapToHtmlString(spans.spans, "It's me"))
    }
}
