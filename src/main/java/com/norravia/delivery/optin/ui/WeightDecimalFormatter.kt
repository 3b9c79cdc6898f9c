/*
 * Normalises a typed weight so it holds at most one decimal separator, the one passed in or else
 * the default locale's. The other of comma and period is first turned into that separator, and
 * every later repeat is then dropped. With separator ',', "1.2,3" becomes "1,2,3" and then "1,23".
 * Any separator other than ',' or '.' leaves the text unchanged.
 */
package com.norravia.delivery.optin.ui

import java.text.DecimalFormatSymbols

internal object WeightDecimalFormatter {

    private fun removeDuplicateSeparator(
        text: String,
        nonAcceptedSeparator: Char,
        separator: Char
    ): String {
        // After this replace, only one separator character is left to deduplicate.
        val replacedInput = text.replace(nonAcceptedSeparator, separator)
        val builder = StringBuilder()
        val decimalSeparatorIndex = replacedInput.withIndex()
            .filter { char -> char.value == separator }
            .map { char -> char.index }
        if (decimalSeparatorIndex.size > 1) {
            val firstDecimalSeparatorIndex = decimalSeparatorIndex.first()
            for (i in replacedInput.indices) {
                val char = replacedInput[i]
                // Only the first separator is kept, so digits after later separators join the
                // fraction.
                if (char != separator || i == firstDecimalSeparatorIndex) builder.append(char)
            }
            return builder.toString()
        }
        return replacedInput
    }

    fun formatWeightDecimal(
        text: String,
        separator: Char = DecimalFormatSymbols().decimalSeparator
    ): String {
        val acceptedSeparators = listOf(',', '.')
        val matchedSeparator =
            acceptedSeparators.firstOrNull { acceptedSeparator -> acceptedSeparator == separator } ?: return text
        // Removing the matched separator from a two-item list always leaves one, so the ?: text
        // fallback is never reached.
        return acceptedSeparators.minus(matchedSeparator).firstOrNull()?.let {
            removeDuplicateSeparator(text, it, separator)
        } ?: text
    }
}
