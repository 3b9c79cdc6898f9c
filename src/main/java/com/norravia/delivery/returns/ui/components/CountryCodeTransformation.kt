/*
 * Shows a country code in front of a field's text without adding it to the stored value, and maps
 * cursor offsets across that prefix in both directions. Blank text gets no prefix, so an empty
 * field shows only its own content.
 */
package com.norravia.delivery.returns.ui.components

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class CountryCodeTransformation(
    val countryCode: String
) : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val transformedText =
            if (text.text.isBlank()) text.text else "$countryCode${text.text}"
        val offsetTranslator = object : OffsetMapping {
            // Each direction repeats the blank check so that the offset shift matches whether the
            // prefix was actually added. For example, with a three-character code and the text
            // "123", offset 2 maps to 5.
            override fun originalToTransformed(offset: Int): Int {
                val prefixOffset =
                    if (text.text.isBlank()) 0 else countryCode.length
                return offset + prefixOffset
            }

            override fun transformedToOriginal(offset: Int): Int {
                val prefixOffset =
                    if (text.text.isBlank()) 0 else countryCode.length
                // Transformed offsets inside the prefix map back to 0 instead of going negative.
                // For example, with a three-character code, offset 1 gives 1 - 3 = -2, which is
                // clamped to 0.
                return (offset - prefixOffset).coerceAtLeast(0)
            }
        }
        return TransformedText(AnnotatedString(transformedText), offsetTranslator)
    }
}
