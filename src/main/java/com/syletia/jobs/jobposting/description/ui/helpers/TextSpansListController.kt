/*
 * Keeps a list of bold and italic ranges in step with the text of a Compose text field.
 * updateSpansOnTextChange shifts, grows, splits or trims spans after typing or deletion, and
 * updateSpansWithNewStyle toggles a style over a selection. Styled typing goes through
 * updateSpansAfterAddition, which grows or splits the span at the insertion point or appends a new
 * span, and in each case moves the spans that follow; unstyled typing only moves spans, and a
 * deletion goes through updateSpansAfterDeletion. Helpers return new lists built with list minus
 * and plus, so span order is not kept and a replaced span ends up last. Insertion positions come
 * from the selection after the change, starting at selection.start minus the added text length.
 */
package com.syletia.jobs.jobposting.description.ui.helpers

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import com.syletia.jobs.jobposting.description.ui.model.TextSpan
import com.syletia.jobs.jobposting.description.ui.model.TextSpanStyleType
import com.syletia.jobs.jobposting.description.ui.model.TextSpansList
import javax.inject.Inject

/**
 * Has no properties, so results depend only on the arguments and one injected instance can serve
 * any list.
 */
class TextSpansListController @Inject constructor() {

    /**
     * Grows a span whose style matches the typed text. The span is taken out first so
     * moveSpansAfterAddition cannot also move it when the insertion sits at its start; the other
     * spans are then moved, and the span is appended again grown by addChars of the typed length.
     */
    private fun addCharsToExistingSpan(
        spansList: List<TextSpan>,
        span: TextSpan,
        addedText: String,
        textFieldValue: TextFieldValue
    ): List<TextSpan> {
        var spansAfterAddingChars = spansList - span
        if (spansAfterAddingChars.isNotEmpty()) {
            spansAfterAddingChars = moveSpansAfterAddition(
                spansAfterAddingChars,
                updateRangeWithAddedTextLength(textFieldValue, addedText),
                addedText
            )
        }

        // span is no longer in spansAfterAddingChars, so the removal inside
        // replaceExistingSpanWithNewRange finds nothing and the grown span is simply appended.
        return replaceExistingSpanWithNewRange(span, span.addChars(addedText.length), spansAfterAddingChars)
    }

    private fun addCharsWithNewStyles(
        spansList: TextSpansList,
        span: TextSpan,
        addedText: String,
        textFieldValue: TextFieldValue,
        boldEnabled: Boolean,
        italicEnabled: Boolean
    ): List<TextSpan> {
        // Typing at a caret right at the end of the differently styled span starts a new styled
        // span after it; typing anywhere else in it splits that span around the new one.
        val spansAfterAddingChars: List<TextSpan> = if (textFieldValue.selection.collapsed &&
            (span.textRange.end == textFieldValue.selection.start - addedText.length)
        ) {
            addNewSpans(spansList, addedText, textFieldValue, boldEnabled, italicEnabled)
        } else {
            // Example: span 2..8, with "x" typed leaving the caret at 6, gives insertionStart 5,
            // so the span splits into 2..5 and 5..8; addNewSpans then adds 5..6 and passes 5..8 to
            // moveRangeUp(1). A split at the span's own start leaves an empty piece such as 2..2,
            // which the filter drops.
            val insertionStart = textFieldValue.selection.start - addedText.length
            addNewSpans(
                spansList.copy(
                    (spansList.spans - span +
                        span.copy(textRange = TextRange(span.textRange.start, insertionStart)) +
                        span.copy(textRange = TextRange(insertionStart, span.textRange.end)))
                        .filter { !it.textRange.collapsed && !it.textRange.reversed }
                ),
                addedText,
                textFieldValue,
                boldEnabled,
                italicEnabled
            )
        }

        return spansAfterAddingChars
    }

    /**
     * Appends a span over the inserted text with exactly the enabled styles, then moves the older
     * spans that start at or after the insertion. The new span is taken from last() instead of
     * being moved with them, since it starts at the insertion point and would otherwise be pushed
     * past its own text.
     */
    private fun addNewSpans(
        spansList: TextSpansList,
        addedText: String,
        textFieldValue: TextFieldValue,
        boldEnabled: Boolean,
        italicEnabled: Boolean
    ): List<TextSpan> {
        val spansAfterNewAddition = spansList.spans + TextSpan(
            spanStyle = SpanStyle(
                fontWeight = setBold(boldEnabled),
                fontStyle = setItalic(italicEnabled)
            ),
            textRange = TextRange(
                if (textFieldValue.selection.start <= 0) {
                    // A selection start at or before 0 pins the new span's start to 0 instead of
                    // subtracting the added length.
                    0
                } else {
                    textFieldValue.selection.start - addedText.length
                },
                textFieldValue.selection.end
            )
        )

        // With no older spans nothing needs moving, so the list holding only the new span is
        // returned.
        return if (spansList.spans.isNotEmpty()) {
            moveSpansAfterAddition(
                spansList.spans,
                updateRangeWithAddedTextLength(textFieldValue, addedText),
                addedText
            ) + spansAfterNewAddition.last()
        } else {
            spansAfterNewAddition
        }
    }

    /**
     * Each move is applied to the running list while the loop reads the unchanged input, so every
     * span is tested against its position before this insertion.
     */
    private fun moveSpansAfterAddition(preModifiedSpans: List<TextSpan>, selection: TextRange, addedText: String): List<TextSpan> {
        // An empty added text still moves spans by 1.
        val numberToAdd = addedText.length.takeIf { it > 0 } ?: 1

        var spansAfterMoving = preModifiedSpans
        // Example: typing "ab" with the caret now at 7 gives selection 5..7, so spans starting at
        // 5 or later get moveRangeUp(2), while a span 3..6 stays as it is.
        for (span in preModifiedSpans) {
            // Spans starting at or after the insertion point move, since the text goes before them.
            if (selection.start <= span.textRange.start) {
                spansAfterMoving = replaceExistingSpanWithNewRange(
                    span,
                    span.moveRangeUp(numberToAdd),
                    spansAfterMoving
                )
            }
        }

        return spansAfterMoving
    }

    /**
     * Used for spans that end exactly where the deleted range ends; longer spans go through
     * removeChars with the deleted count.
     */
    private fun removeEndRange(
        spansList: List<TextSpan>,
        span: TextSpan,
        charsCount: Int
    ): List<TextSpan> {
        // a span of just one character is removed entirely
        return if (span.textRange.length == 1) {
            spansList - span
        } else {
            replaceExistingSpanWithNewRange(span, span.removeChars(charsCount), spansList)
        }
    }

    private fun removeInsideRange(
        spansList: List<TextSpan>,
        span: TextSpan,
        charsCount: Int,
        textRange: TextRange
    ): List<TextSpan> {
        // A span ending inside the deleted range keeps only its part before the deletion; otherwise
        // it shrinks by the deleted count.
        return if (span.textRange.end <= textRange.end) {
            // Example: span 2..5 and deletion 4..8 leave 2..4.
            replaceExistingSpanWithNewRange(span, span.copy(textRange = TextRange(span.textRange.start, textRange.start)), spansList)
        } else {
            // Example: span 2..10 and deletion 4..6 call removeChars(2).
            replaceExistingSpanWithNewRange(span, span.removeChars(charsCount), spansList)
        }
    }

    private fun removeStartRange(
        spansList: List<TextSpan>,
        span: TextSpan,
        textRange: TextRange
    ): List<TextSpan> {
        // getting how many characters have been deleted inside the range
        val deletedCharsAtStart = span.textRange.start - textRange.start
        val deletedCharsAtEnd = span.textRange.end - textRange.end
        // charsCountToUpdateStart always equals textRange.start, and the end adds the characters
        // of the span left after textRange.end. Example: span 5..10 and deletion 3..7 give 3..6,
        // so the three kept characters move to where the deletion began.
        val charsCountToUpdateStart = span.textRange.start - deletedCharsAtStart
        val charsCountToUpdateEnd = charsCountToUpdateStart + deletedCharsAtEnd

        return spansList - span + span.copy(
            textRange = TextRange(
                start = charsCountToUpdateStart,
                end = charsCountToUpdateEnd
            )
        )
    }

    /**
     * Removes the first element equal to textSpan and appends updatedSpan, so the replacement
     * always lands at the end of the list; if textSpan is absent, only the append happens.
     */
    private fun replaceExistingSpanWithNewRange(
        textSpan: TextSpan,
        updatedSpan: TextSpan,
        textSpanList: List<TextSpan>
    ): List<TextSpan> {
        return textSpanList - textSpan + updatedSpan
    }

    private fun setBold(boldEnabled: Boolean): FontWeight {
        return if (boldEnabled) {
            FontWeight.Bold
        } else {
            FontWeight.Normal
        }
    }

    private fun setItalic(italicEnabled: Boolean): FontStyle {
        return if (italicEnabled) {
            FontStyle.Italic
        } else {
            FontStyle.Normal
        }
    }

    /**
     * Turns the after-change selection into the inserted range; for example, caret 7 after typing
     * "ab" gives 5..7.
     */
    private fun updateRangeWithAddedTextLength(textFieldValue: TextFieldValue, addedText: String): TextRange {
        return TextRange(textFieldValue.selection.start - addedText.length, textFieldValue.selection.end)
    }

    /**
     * Called only when bold or italic is on. When any span touches the inserted range,
     * updateSpansWithNewRanges grows or splits it. Otherwise ordinary text gets a new span from
     * addNewSpans, while a new line goes to updateSpansWithNewRanges, which then only moves the
     * following spans because no span matches its loop.
     */
    private fun updateSpansAfterAddition(
        spansList: TextSpansList,
        addedText: String,
        textFieldValue: TextFieldValue,
        boldEnabled: Boolean,
        italicEnabled: Boolean,
        isNewLine: Boolean
    ): List<TextSpan> {
        var updatedSpans = spansList.spans

        if (
            updatedSpans.any { it.isWithinSelection(updateRangeWithAddedTextLength(textFieldValue, addedText)) } &&
            updatedSpans.isNotEmpty()
        ) {
            updatedSpans = updateSpansWithNewRanges(
                spansList,
                textFieldValue,
                isNewLine,
                boldEnabled,
                italicEnabled,
                addedText
            )
        } else {
            if (!isNewLine) {
                updatedSpans = addNewSpans(
                    spansList,
                    addedText,
                    textFieldValue,
                    boldEnabled,
                    italicEnabled
                )
            } else {
                updatedSpans = updateSpansWithNewRanges(
                    spansList,
                    textFieldValue,
                    isNewLine,
                    boldEnabled,
                    italicEnabled,
                    addedText
                )
            }
        }

        return updatedSpans
    }

    private fun updateSpansAfterDeletion(
        spansList: TextSpansList,
        textRange: TextRange
    ): List<TextSpan> {
        var spansAfterDeletion = spansList.spans
        // textRange is the selection before the change, so a collapsed one stands for a
        // single-character backspace and numberToRemove becomes 1; for example, a caret at 5 gives
        // 5..5, and spans are shrunk or moved by one.
        val numberToRemove = if (textRange.end - textRange.start > 0) {
            textRange.end - textRange.start
        } else {
            1
        }

        // The loop reads the original spans while edits pile up in spansAfterDeletion, so each
        // case is decided from a span's position before the deletion.
        for (span in spansList.spans) {
            // interSects means that the span falls within the range delete
            val intersects = span.textRange.intersects(textRange)

            // this means that the start of the span is after the range deleted
            val startFromEnd = span.textRange.start >= textRange.end

            // this means the end of the span is at the end of the range deleted
            val endEqual = span.textRange.end == textRange.end

            // this means that the range was selected before the start of the span
            // then deleted till the inside of the span
            val startInside =
                textRange.start < span.textRange.start &&
                    textRange.end > span.textRange.start &&
                    textRange.end <= span.textRange.end + 1

            // this means that an entire span was deleted
            val spanInside = textRange.start < span.textRange.start && textRange.end > span.textRange.end

            // The first matching case wins, so a span ending exactly at the deletion end goes
            // through removeEndRange even when the deletion also starts before it. Spans matching
            // no case, such as those wholly before the deletion, stay unchanged.
            when {
                endEqual -> spansAfterDeletion = removeEndRange(spansAfterDeletion, span, numberToRemove)
                spanInside -> spansAfterDeletion = spansAfterDeletion - span
                startInside -> spansAfterDeletion = removeStartRange(spansAfterDeletion, span, textRange)
                intersects -> spansAfterDeletion = removeInsideRange(spansAfterDeletion, span, numberToRemove, textRange)
                startFromEnd -> {
                    // a span after the deleted range shifts to the left by the number of deleted characters
                    spansAfterDeletion = replaceExistingSpanWithNewRange(span, span.moveRangeDown(numberToRemove), spansAfterDeletion)
                }
            }
        }

        // Spans cut down to nothing or turned around by the arithmetic above are dropped here.
        return spansAfterDeletion.filter { !it.textRange.collapsed && !it.textRange.reversed }
    }

    /**
     * Only the first span that isWithinSelection of the inserted range is edited: a matching style
     * grows it, and a different style splits it or starts a new span after it. For a new line
     * neither branch runs and the loop just stops, so that span is left alone and the shift below
     * does the work.
     */
    private fun updateSpansWithNewRanges(
        spansList: TextSpansList,
        textFieldValue: TextFieldValue,
        newLineAdded: Boolean,
        boldEnabled: Boolean,
        italicEnabled: Boolean,
        addedText: String
    ): List<TextSpan> {
        var newList = spansList.spans
        // The loop keeps reading the list it started with even after newList is reassigned.
        for (span in newList) {
            if (span.isWithinSelection(updateRangeWithAddedTextLength(textFieldValue, addedText))) {
                if (span.isSameStyle(boldEnabled, italicEnabled) && !newLineAdded) {
                    // get new range
                    newList = addCharsToExistingSpan(
                        newList,
                        span,
                        addedText,
                        textFieldValue
                    )
                } else if (!span.isSameStyle(boldEnabled, italicEnabled) && !newLineAdded) {
                    newList = addCharsWithNewStyles(
                        spansList.copy(newList),
                        span,
                        addedText,
                        textFieldValue,
                        boldEnabled,
                        italicEnabled
                    )
                }
                // The handling above already moved every other span, so a second span touching the
                // insertion point (one ending where the next starts) is not handled again.
                break
            }
        }

        // A new line still moves the spans that follow it.
        if (newLineAdded) {
            newList = moveSpansAfterAddition(
                newList,
                updateRangeWithAddedTextLength(textFieldValue, addedText),
                addedText
            )
        }

        return newList
    }

    /**
     * Flips only the attribute named by style, reading its current value from the span, and keeps
     * the other as it is. Example: toggling BOLD on a bold italic span gives normal weight and
     * keeps italic.
     */
    private fun updateStyle(
        style: TextSpanStyleType,
        span: TextSpan
    ): SpanStyle {
        return SpanStyle(
            fontWeight = if (style == TextSpanStyleType.BOLD) {
                setBold(!span.isBold())
            } else {
                setBold(span.isBold())
            },
            fontStyle = if (style == TextSpanStyleType.ITALIC) {
                setItalic(!span.isItalic())
            } else {
                setItalic(span.isItalic())
            }
        )
    }

    /**
     * A null addedText means a deletion, in which case selectionBeforeChange gives the removed
     * range; otherwise textFieldValue is the state after the insertion. newLineAdded only matters
     * when a style is on.
     */
    fun updateSpansOnTextChange(
        spansList: TextSpansList,
        textFieldValue: TextFieldValue,
        boldEnabled: Boolean,
        italicEnabled: Boolean,
        addedText: String?,
        selectionBeforeChange: TextRange,
        newLineAdded: Boolean
    ): TextSpansList {
        var spans = spansList.spans
        if (addedText != null) {
            // With no style on, the typed text gets no span: spans starting at or after it move,
            // and a span containing the insertion point is left unchanged.
            spans = if (boldEnabled || italicEnabled) {
                // APPEND TO EXISTING
                updateSpansAfterAddition(
                    spansList,
                    addedText,
                    textFieldValue,
                    boldEnabled,
                    italicEnabled,
                    newLineAdded
                )
            } else {
                // NEW RANGE WITHOUT STYLE
                moveSpansAfterAddition(
                    spansList.spans,
                    updateRangeWithAddedTextLength(textFieldValue, addedText),
                    addedText
                )
            }
        } else {
            // DELETING
            spans =
                updateSpansAfterDeletion(
                    spansList,
                    selectionBeforeChange,
                )
        }

        return spansList.copy(spans = spans)
    }

    /**
     * Spans overlapping the selection are replaced by their pieces, and the rest pass through
     * unchanged; the set collapses equal spans before they are split.
     */
    fun updateSpansWithNewStyle(spansList: TextSpansList, selection: TextRange, style: TextSpanStyleType): TextSpansList {
        // get all the intersected spans
        val spansIntersects = spansList.spans.filter { it.textRange.intersects(selection) }.toSet()

        // get all initial "untouched" spans
        val filteredInitialSpans = spansList.spans - spansIntersects

        // When nothing overlaps, the selection gets one new span with only the chosen style on.
        if (spansIntersects.isEmpty()) {
            return spansList.copy(
                spans = filteredInitialSpans +
                    TextSpan(
                        spanStyle =
                            SpanStyle(
                                fontWeight = setBold(style == TextSpanStyleType.BOLD),
                                fontStyle = setItalic(style == TextSpanStyleType.ITALIC)
                            ),
                        textRange = selection
                    )
            )
        } else {
            // Each overlapping span keeps its style outside the selection and gets the toggled style
            // inside it; parts of the selection outside every span get only the chosen style.
            val updatedIntersectedSpans = spansIntersects.flatMap {
                // Example: span 2..8 and selection 4..6 give 2..4 and 6..8 in the old style and
                // 4..6 toggled. Span 5..8 with selection 2..6 gives a reversed 5..2 piece, which
                // the filter below drops.
                listOf(
                    it.copy(textRange = TextRange(it.textRange.start, selection.min)),
                    TextSpan(
                        spanStyle = updateStyle(style, it),
                        textRange = TextRange(maxOf(it.textRange.start, selection.min), minOf(it.textRange.end, selection.max))
                    ),
                    it.copy(textRange = TextRange(selection.max, it.textRange.end))
                )
            }.toMutableList()
            // Walks the overlapping ranges in order of their start, with a collapsed range at
            // selection.max added last so a gap at the selection's end is filled too. gapStart
            // only moves forward, so overlapping spans leave no false gap. Example: selection
            // 0..10 with spans 2..4 and 6..8 fills 0..2, 4..6 and 8..10 with the chosen style.
            var gapStart = selection.min
            for (range in spansIntersects.map { it.textRange }.sortedBy { it.min } + TextRange(selection.max)) {
                if (range.min > gapStart) {
                    updatedIntersectedSpans += TextSpan(
                        spanStyle = SpanStyle(
                            fontWeight = setBold(style == TextSpanStyleType.BOLD),
                            fontStyle = setItalic(style == TextSpanStyleType.ITALIC)
                        ),
                        textRange = TextRange(gapStart, range.min)
                    )
                }
                gapStart = maxOf(gapStart, range.max)
            }
            return spansList.copy(
                spans = filteredInitialSpans + updatedIntersectedSpans.filter { !it.textRange.collapsed && !it.textRange.reversed }
            )
        }
    }

}
