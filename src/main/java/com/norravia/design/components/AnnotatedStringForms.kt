package com.norravia.design.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * Bulleted list of already styled lines, one bullet per line.
 * The name under which the annotated [bulletedList] is compiled.
 */
@Composable
fun bulletedAnnotatedList(lines: List<AnnotatedString>): AnnotatedString = bulletedList(lines)

/**
 * This text with the first occurrence of each of [parts] set in [style].
 */
@Composable
fun String.bold(
    parts: List<String>,
    style: SpanStyle = SpanStyle(fontWeight = FontWeight.Medium),
): AnnotatedString = bold(text = this, style = style, boldPhrase = parts)
