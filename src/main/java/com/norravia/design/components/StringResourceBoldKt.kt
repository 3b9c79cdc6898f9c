/*
 * Builds annotated strings that apply a span style to chosen phrases of a text. stringResourceBold
 * resolves the text and phrase resource ids and delegates to bold, which appends the whole text
 * once and then adds a style range for each phrase match.
 */
@file:JvmName("StringResourceBoldKt")

package com.norravia.design.components

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight

// Styles the first occurrence of each phrase, or every occurrence when repeat is set
@Composable
fun bold(
    text: String,
    style: SpanStyle = SpanStyle(fontWeight = FontWeight.Medium),
    repeat: Boolean = false,
    ignoreCase: Boolean = false,
    boldPhrase: List<String>,
): AnnotatedString {
    return buildAnnotatedString {
        append(text)
        for (boldPhraseValue in boldPhrase) {
            var currentIndex = 0
            do {
                val strRemaining = text.substring(currentIndex)
                // Checking the remaining text first keeps indexOf from returning -1, which would
                // give a negative style range.
                if (!strRemaining.contains(boldPhraseValue, ignoreCase)) break

                val start = text.indexOf(boldPhraseValue, currentIndex, ignoreCase)
                val end = start + boldPhraseValue.length
                addStyle(style, start, end)
                // The search resumes after the match, so overlapping matches are skipped. For "a b
                // a" with phrase "a" and repeat set, the ranges are 0..1 and then 4..5, and the
                // loop stops once currentIndex reaches 5.
                currentIndex = end
            } while (repeat && currentIndex < text.length)
        }
    }
}

@Composable
fun stringResourceBold(
    @StringRes id: Int,
    style: SpanStyle = SpanStyle(fontWeight = FontWeight.Medium),
    repeat: Boolean = false,
    ignoreCase: Boolean = false,
    @StringRes boldPhraseId: List<Int>,
): AnnotatedString {
    return bold(
        stringResource(id = id),
        style,
        repeat,
        ignoreCase,
        boldPhraseId.map { phraseId -> stringResource(phraseId) }
    )
}
