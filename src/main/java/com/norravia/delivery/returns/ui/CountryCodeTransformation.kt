/*
 * Shows a country code in front of non-blank phone input without storing it in the text, and
 * shifts cursor offsets by the prefix length.
 */
package com.norravia.delivery.returns.ui

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

internal class CountryCodeTransformation(val countryCode: String) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        // Blank input is shown as is with zero shift, so an empty field shows no prefix.
        val mask = if (text.text.isNotBlank()) {
            countryCode + text.text
        } else {
            text.text
        }
        val offsetValue: Int = if (text.text.isNotBlank()) {
            countryCode.length
        } else {
            0
        }
        val customOffsetMapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int = offset + offsetValue
            // With prefix "+47" and input "123", the field shows "+47123". Original offset 2 maps
            // to 5, and transformed offsets 0 to 3 all map back to 0.
            override fun transformedToOriginal(offset: Int): Int =
                (offset - offsetValue).coerceAtLeast(0)
        }
        return TransformedText(AnnotatedString(mask), customOffsetMapping)
    }
}
