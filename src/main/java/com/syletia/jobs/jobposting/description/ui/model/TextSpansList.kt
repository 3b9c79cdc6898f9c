/*
 * Wraps a list of styled spans and finds the span touching a selection.
 */
package com.syletia.jobs.jobposting.description.ui.model

import androidx.compose.ui.text.TextRange

data class TextSpansList(
    val spans: List<TextSpan>
) {
    /**
     * Returns the first span in list order that overlaps the range or whose start or end equals
     * the range's start.
     */
    fun findSpanWithCurrentSelection(textRange: TextRange): TextSpan? {
        return this.spans.find { textSpan ->
            textSpan.textRange.intersects(textRange) ||
                textRange.start == textSpan.textRange.end ||
                textRange.start == textSpan.textRange.start
        }
    }
}
