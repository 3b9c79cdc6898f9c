/*
 * Shows typed text with separator strings inserted at fixed positions of the raw input, and maps
 * cursor offsets between the raw and the displayed text. filter sorts the separators by index,
 * inserts them left to right while tracking how far earlier insertions shifted later ones, and
 * records where each one landed. The two offset mappings read those results so that selection and
 * cursor stay aligned. The nested subclasses only supply fixed separator lists.
 */
package com.norravia.design.components

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * [VisualTransformation] that adds separators to the input text.
 */
open class SeparatorVisualTransformation(
    private val separators: List<MaskSeparator>
) : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val builder = StringBuilder(text)

        val indexMappingList = ArrayList<Pair<Int, MaskSeparator>>()

        val sortedSeparators = separators
            .sortedBy { it.index }

        // Sum of the lengths already inserted, because each insertion pushes every later raw index
        // right.
        var indexShift = 0
        // Add masks to the text
        sortedSeparators.forEach { separator ->
            if (separator.index + indexShift >= builder.length && separator.index != 0) {
                return@forEach
            }
            builder.insert(separator.index + indexShift, separator.separator)
            // Stores the separator's position in the displayed text, which transformedToOriginal
            // compares against.
            indexMappingList.add((separator.index + indexShift) to separator)
            indexShift += separator.separator.length
        }

        /*
         * When we insert a separator into a string the index of all consecutive characters are shifted by the length of the separator
         * TransformedText contains an instance of OffsetMapping which is used to map original offset values to transformed counterparts
         * and back
         */
        val numberOffsetTranslator = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                // Counts every separator at or before the raw offset. For raw "1234567" with
                // separators at 3 and 6, offset 7 maps to 7 + 2 = 9.
                val separatorsToUpdate = sortedSeparators.filter { it.index <= offset }
                val newOffset = offset + separatorsToUpdate.fold(0) { acc, separator ->
                    acc + separator.separator.length
                }
                return newOffset.coerceIn(0, builder.length)
            }

            override fun transformedToOriginal(offset: Int): Int {
                // Subtracts only the inserted separators lying strictly before the displayed
                // offset, then clamps the result to the raw length.
                val separatorsToUpdate = indexMappingList.filter { it.first < offset }
                val newOffset = offset - separatorsToUpdate.fold(0) { acc, separatorMapping ->
                    acc + separatorMapping.second.separator.length
                }
                return newOffset.coerceIn(0, text.length)
            }
        }

        return TransformedText(AnnotatedString(builder.toString()), numberOffsetTranslator)
    }

    /**
     * Puts a separator after the first 2 characters and then after every 4, up to raw index 22,
     * with an optional prefix at index 0.
     */
    class IBAN(
        prefix: String? = null,
        separator: String = " "
    ) : SeparatorVisualTransformation(
        listOfNotNull(
            prefix?.let { MaskSeparator(prefix, 0) },
            MaskSeparator(separator, 2),
            MaskSeparator(separator, 6),
            MaskSeparator(separator, 10),
            MaskSeparator(separator, 14),
            MaskSeparator(separator, 18),
            MaskSeparator(separator, 22)
        )
    )

    /**
     * Ten characters "1234567890" display as "123-456-78-90".
     */
    class NIP(separator: String = "-") : SeparatorVisualTransformation(
        listOf(
            MaskSeparator(separator, 3),
            MaskSeparator(separator, 6),
            MaskSeparator(separator, 8)
        )
    )
}
