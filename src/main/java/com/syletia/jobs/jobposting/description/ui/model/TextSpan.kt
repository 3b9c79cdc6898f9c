/*
 * Pairs a style with a character range and derives resized or shifted copies of it, so each edit
 * yields a new span and leaves this one unchanged.
 */
package com.syletia.jobs.jobposting.description.ui.model

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

data class TextSpan(
    val spanStyle: SpanStyle,
    val textRange: TextRange
) {
    fun isBold(): Boolean {
        return this.spanStyle.fontWeight == FontWeight.Bold
    }

    fun isItalic(): Boolean {
        return this.spanStyle.fontStyle == FontStyle.Italic
    }

    /**
     * True only when both the bold and the italic flags match this span's style.
     */
    fun isSameStyle(bold: Boolean, italic: Boolean): Boolean {
        return this.isItalic() == italic && this.isBold() == bold
    }

    /**
     * Also counts a cursor placed right at the span's end, so span 2..5 with selection 5..5
     * qualifies even though intersects alone returns false there.
     */
    fun isWithinSelection(selection: TextRange): Boolean {
        return this.textRange.intersects(selection) || this.textRange.end == selection.start
    }

    fun addChars(count: Int): TextSpan {
        return this.copy(
            textRange = TextRange(this.textRange.start, this.textRange.end + count)
        )
    }

    /**
     * Shrinks from the end only, by one character unless a count is given.
     */
    fun removeChars(count: Int = 1): TextSpan {
        return this.copy(
            textRange = TextRange(this.textRange.start, this.textRange.end - count)
        )
    }

    /**
     * Shifts left by count, clamping the start at 0 while the end moves freely; for example, 1..6
     * moved by 3 becomes 0..3.
     */
    fun moveRangeDown(count: Int): TextSpan {
        return this.copy(
            textRange = TextRange(
                if (this.textRange.start - count > 0) {
                    this.textRange.start - count
                } else {
                    0
                },
                this.textRange.end - count
            )
        )
    }

    fun moveRangeUp(count: Int): TextSpan {
        return this.copy(
            textRange = TextRange(
                this.textRange.start + count,
                this.textRange.end + count
            )
        )
    }
}
