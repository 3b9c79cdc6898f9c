/*
 * Renders text in which chosen substrings become tappable and restyled. Each key of clickableItems
 * is searched in the text, and the range it occupies gets a string annotation tagged with the key
 * and carrying the map value, plus the clickable span style. A tap offset is then matched against
 * these annotations. One overload hands over the raw annotation ranges, while the other passes
 * each annotation's value. The plain String overload wraps its text and delegates to the per-value
 * overload.
 */
package com.norravia.design.components

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p4

/**
 * The actions callback runs on every tap, even one outside all keys, and then receives an empty
 * list. A covered tap yields ranges whose tag is the key and whose item is the map value.
 */
@JvmName("OlxClickableSpannedText")
@Composable
fun OlxClickableSpannedText(
	modifier: Modifier = Modifier,
	text: AnnotatedString,
	clickableItems: Map<String, String>,
	textStyle: TextStyle = p4.copy(color = tokens.text.textBrandPrimary),
	clickableTextStyle: TextStyle = p4.bold()
		.copy(color = tokens.text.textBrandAlternative),
	maxLines: Int = Int.MAX_VALUE,
	overflow: TextOverflow = TextOverflow.Clip,
	onTextLayout: (TextLayoutResult) -> Unit = {},
	actions: (List<AnnotatedString.Range<String>>) -> Unit = {}
) {
	// Appending the original AnnotatedString keeps its own spans. The key styles are then layered
	// on top, and the offsets line up because text.toString() is the same string.
	val annotatedText = buildAnnotatedString {
		append(text)
		addClickableStyle(text.toString(), clickableItems, clickableTextStyle)
	}
	// Passing start and end equal to the tap offset returns only the annotations whose range
	// covers that character.
	ClickableText(
		text = annotatedText,
		modifier = modifier,
		style = textStyle,
		overflow = overflow,
		maxLines = maxLines,
		onClick = { offset ->
			actions(annotatedText.getStringAnnotations(start = offset, end = offset))
		},
		onTextLayout = onTextLayout
	)
}

/**
 * Calls action once per annotation under the tap, with the map value rather than the key. A tap
 * outside every key does nothing, and keys whose ranges overlap at the tap fire once each.
 */
@Composable
fun OlxClickableSpannedText(
	modifier: Modifier = Modifier,
	text: AnnotatedString,
	clickableItems: Map<String, String>,
	textStyle: TextStyle = p4.copy(color = tokens.text.textBrandPrimary),
	clickableTextStyle: TextStyle = p4.bold()
		.copy(color = tokens.text.textBrandAlternative),
	maxLines: Int = Int.MAX_VALUE,
	overflow: TextOverflow = TextOverflow.Clip,
	onTextLayout: (TextLayoutResult) -> Unit = {},
	action: (String) -> Unit
) {
	val annotatedText = buildAnnotatedString {
		append(text)
		addClickableStyle(text.toString(), clickableItems, clickableTextStyle)
	}
	ClickableText(
		text = annotatedText,
		modifier = modifier,
		style = textStyle,
		overflow = overflow,
		maxLines = maxLines,
		onClick = { offset ->
			annotatedText.getStringAnnotations(start = offset, end = offset)
				.forEach { action(it.item) }
		},
		onTextLayout = onTextLayout
	)
}

@Composable
fun AnnotatedString.Builder.addClickableStyle(
	text: String,
	clickableItems: Map<String, String>,
	clickableTextStyle: TextStyle = p4.bold().copy(color = tokens.text.textBrandAlternative)
) {
	// Only the first occurrence of each key is made clickable
	for ((key, value) in clickableItems) {
		if (text.contains(key)) {
			// For example, "Read the Terms" with key "Terms" gives start 9 and end 14, which is
			// exclusive.
			val start = text.indexOf(key)
			val end = start + key.length
			addStringAnnotation(
				tag = key,
				annotation = value,
				start = start,
				end = end
			)
			// Only the span part of clickableTextStyle is applied, and it overrides the base
			// textStyle just inside the key range.
			addStyle(
				style = clickableTextStyle.toSpanStyle(),
				start = start,
				end = end
			)
		}
	}
}

@Composable
fun OlxClickableSpannedText(
	modifier: Modifier = Modifier,
	text: String,
	clickableItems: Map<String, String>,
	textStyle: TextStyle = p4.copy(color = tokens.text.textBrandPrimary),
	clickableTextStyle: TextStyle = p4.bold()
		.copy(color = tokens.text.textBrandAlternative),
	maxLines: Int = Int.MAX_VALUE,
	overflow: TextOverflow = TextOverflow.Clip,
	onTextLayout: (TextLayoutResult) -> Unit = {},
	action: (String) -> Unit,
) = OlxClickableSpannedText(
	modifier = modifier,
	text = AnnotatedString(text),
	clickableItems = clickableItems,
	textStyle = textStyle,
	clickableTextStyle = clickableTextStyle,
	maxLines = maxLines,
	overflow = overflow,
	onTextLayout = onTextLayout,
	action = action
)

@Preview
@Composable
fun PreviewOlxClickableText() {
	OlxTheme {
	}
}
