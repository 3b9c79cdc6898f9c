/*
 * Adds span and paragraph styles to Compose AnnotatedStrings: medium-weight, coloured or
 * underlined phrases found inside a text, and bulleted lists. The builder extensions style ranges
 * inside text that is already in the builder. The bold, colorPhrase and underline functions append
 * the text to a new builder first, so the search offsets line up with the built string, and then
 * style it. The bulletedList overloads wrap each line in its own paragraph style, and
 * stringResourceBold resolves resource ids before calling bold.
 */
package com.norravia.design.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import kotlin.jvm.JvmName

/**
 * Helpers for `AnnotatedString.Builder` — bold, colored and underlined phrases and bulleted lists.
 */
@Composable
fun AnnotatedString.Builder.addBoldStyle(
    text: String,
    style: SpanStyle = SpanStyle(fontWeight = FontWeight.Medium),
    boldAllOccurrences: Boolean = false,
    ignoreCase: Boolean = false,
    boldPhrase: List<String>
) {
    // Offsets are computed on text, so the same text must already sit at offset 0 in this builder.
    // An empty phrase is skipped because the loop condition is false from the start. For "a b a"
    // with phrase "a" and all occurrences, ranges [0,1) and [4,5) are styled.
    boldPhrase.forEach { phrase ->
        var startIndex = 0
        while (phrase.isNotEmpty()) {
            // Each search resumes after the previous match, so matches never overlap. For "aaa"
            // with phrase "aa", only [0,2) is styled.
            val subText = text.substring(startIndex)
            if (!subText.contains(phrase, ignoreCase = ignoreCase)) {
                break
            }
            val phraseIndex = text.indexOf(phrase, startIndex, ignoreCase)
            startIndex = phraseIndex + phrase.length
            addStyle(style, phraseIndex, startIndex)
            // With the flag off, only the first match is styled. The loop also stops once a match
            // ends at the last character.
            if (!boldAllOccurrences || startIndex >= text.length) {
                break
            }
        }
    }
}

/**
 * Same search as addBoldStyle, but the default style sets the colour to
 * tokens.text.textBrandAlternative instead of a font weight.
 */
@Composable
fun AnnotatedString.Builder.addColorStyle(
    text: String,
    style: SpanStyle = SpanStyle(
        color = tokens.text.textBrandAlternative,
    ),
    colorAllOccurrences: Boolean = false,
    ignoreCase: Boolean = false,
    colorPhrase: List<String>
) {
    colorPhrase.forEach { phrase ->
        var startIndex = 0
        while (phrase.isNotEmpty()) {
            val subText = text.substring(startIndex)
            if (!subText.contains(phrase, ignoreCase = ignoreCase)) {
                break
            }
            val phraseIndex = text.indexOf(phrase, startIndex, ignoreCase)
            startIndex = phraseIndex + phrase.length
            addStyle(style, phraseIndex, startIndex)
            if (!colorAllOccurrences || startIndex >= text.length) {
                break
            }
        }
    }
}

@Composable
fun colorPhrase(
    text: String,
    style: SpanStyle = SpanStyle(
        color = tokens.text.textBrandAlternative,
    ),
    colorAllOccurrences: Boolean = false,
    ignoreCase: Boolean = false,
    colorPhrase: List<String>
): AnnotatedString {
    // The text is appended before styling, so the indices from addColorStyle point into this
    // builder's string.
    return AnnotatedString.Builder().apply {
        append(text)
        addColorStyle(
            text,
            style = style,
            colorAllOccurrences = colorAllOccurrences,
            ignoreCase = ignoreCase,
            colorPhrase = colorPhrase
        )
    }.toAnnotatedString()
}

@Composable
fun bold(
    text: String,
    style: SpanStyle = SpanStyle(fontWeight = FontWeight.Medium),
    boldAllOccurrences: Boolean = false,
    ignoreCase: Boolean = false,
    boldPhrase: List<String>
): AnnotatedString {
    // The text is appended before addBoldStyle, so the phrase offsets match the built string.
    return AnnotatedString.Builder().apply {
        append(text)
        addBoldStyle(
            text,
            style = style,
            boldAllOccurrences = boldAllOccurrences,
            ignoreCase = ignoreCase,
            boldPhrase = boldPhrase
        )
    }.toAnnotatedString()
}

@Composable
fun underline(
    text: String,
    style: SpanStyle = SpanStyle(textDecoration = TextDecoration.Underline),
    ignoreCase: Boolean = false,
    underlinePhrase: List<String>,
    tags: List<String>? = null
): AnnotatedString {
    // Tags pair with phrases by index, so unequal sizes are rejected with
    // IllegalArgumentException.
    if (tags != null && underlinePhrase.size != tags.size) {
        throw IllegalArgumentException(
            "underlinePhrase and tags should have the same size"
        )
    }
    val builder = AnnotatedString.Builder()
    builder.append(text)

    for (i in underlinePhrase.indices) {
        val phrase = underlinePhrase[i]
        // Only the first occurrence of each phrase is underlined. A phrase that is not found is
        // skipped without error and gets no annotation.
        val startIndex = text.indexOf(phrase, startIndex = 0, ignoreCase = ignoreCase)

        if (startIndex != -1) {
            // For "Use your passport" and "passport", the range is 9 to 17.
            val endIndex = startIndex + phrase.length
            builder.addStyle(style, startIndex, endIndex)
            tags?.let {
                // The annotation value is the phrase itself, under the tag at the same index. This
                // lets a caller find which phrase sits at a given offset.
                builder.addStringAnnotation(
                    tag = it[i],
                    annotation = phrase,
                    start = startIndex,
                    end = endIndex
                )
            }
        }
    }

    return builder.toAnnotatedString()
}

/**
 * JvmName is needed because both bulletedList overloads take a List, which erases to the same JVM
 * signature.
 */
@Composable
@JvmName("bulletedAnnotatedList")
fun bulletedList(
    lines: List<AnnotatedString>,
    bullet: String = "•",
    firstLineIndent: TextUnit = 0.sp,
    restLineIndent: TextUnit = 14.sp,
    spacing: String = "  "
): AnnotatedString {
    // Each line gets its own ParagraphStyle range, and each range is laid out as a separate
    // paragraph, so no newline is appended between items. The restLine indent applies to wrapped
    // lines of an item.
    return AnnotatedString.Builder().apply {
        lines.forEach { line ->
            val style = ParagraphStyle(
                textIndent = TextIndent(
                    firstLine = firstLineIndent,
                    restLine = restLineIndent
                )
            )
            // pop in finally keeps the style stack balanced even if an append throws.
            val styleIndex = pushStyle(style)
            try {
                append(bullet)
                append(spacing)
                append(line)
            } finally {
                pop(styleIndex)
            }
        }
    }.toAnnotatedString()
}

/**
 * String overload of [bulletedList] — wraps each item as a plain
 * [AnnotatedString] and delegates to the annotated variant.
 */
@Composable
fun bulletedList(
    lines: List<String>,
    bullet: String = "•",
    firstLineIndent: TextUnit = 0.sp,
    restLineIndent: TextUnit = 14.sp,
    spacing: String = "  "
): AnnotatedString = bulletedList(
    lines.map { AnnotatedString(it) },
    bullet = bullet,
    firstLineIndent = firstLineIndent,
    restLineIndent = restLineIndent,
    spacing = spacing
)

/**
 * Both the text and every phrase are resolved for the current locale, so each phrase id must name
 * a string that occurs in the resolved text.
 */
@Composable
fun stringResourceBold(
    @StringRes textId: Int,
    style: SpanStyle = SpanStyle(fontWeight = FontWeight.Medium),
    boldAllOccurrences: Boolean = false,
    ignoreCase: Boolean = false,
    @StringRes boldPhraseId: List<Int>
): AnnotatedString {
    return bold(
        text = stringResource(id = textId),
        style = style,
        boldAllOccurrences = boldAllOccurrences,
        ignoreCase = ignoreCase,
        boldPhrase = boldPhraseId.map { stringResource(id = it) }
    )
}

/**
 * Shows the default "•" bullet and a "-" bullet for the same three lines.
 */
@Preview
@Composable
private fun bulletPreview() = OlxTheme {
    val lines = listOf(
        "First line",
        "Second line",
        "Third line"
    )

    Column {
        bulletedList(lines).let { annotatedString ->
            Text(annotatedString)
        }
        bulletedList(lines, bullet = "-").let { annotatedString ->
            Text(annotatedString)
        }
    }
}

/**
 * The phrase occurs once in the text, so both Texts render the same colouring with the flag off or
 * on.
 */
@Preview
@Composable
private fun partColorPreview() = OlxTheme {
    Column {
        Text(
            colorPhrase(
                text = "[en] paid features are added by review after you delete your old ads. To continue, choose the features you want to add.",
                colorPhrase = listOf("choose the features you want to add")
            )
        )

        Text(
            colorPhrase(
                text = "[en] paid features are added by review after you delete your old ads. To continue, choose the features you want to add.",
                colorPhrase = listOf("choose the features you want to add"),
                colorAllOccurrences = true
            )
        )
    }
}

/**
 * The tags are attached as annotations, but these Texts do not read them. The second Text shows a
 * custom style that combines bold weight with underline.
 */
@Preview
@Composable
private fun underlinePreview() = OlxTheme {
    val text = "Use your passport to rent. /" +
            "Please note this ad is subject to our Terms and Conditions and will be published once approved. /" +
            "We will notify you via email when it goes live."

    Text(
        text = underline(
            text = text,
            underlinePhrase = listOf("passport", "Terms and Conditions"),
            tags = listOf("underlined_passport", "underlined_terms")
        )
    )

    Text(
        text = underline(
            text = text,
            style = SpanStyle(
                fontWeight = FontWeight.Bold,
                textDecoration = TextDecoration.Underline
            ),
            underlinePhrase = listOf("passport", "Terms and Conditions"),
            tags = listOf("underlined_passport", "underlined_terms")
        )
    )
}
