/*
 * Composables that render the text pieces of a checkout section, all styled from design tokens: a
 * label, inline and headline values, a struck-through discount, a row with several values, and a
 * description with one tappable link. The multi-value row reuses the label and value composables
 * in two equal-width columns. The description marks the link span with a style and a tagged
 * annotation, and its click handler looks the tag up again to decide whether the tap hit the link.
 */
package com.norravia.delivery.checkout.adpage.section

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h3
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4

@Composable
fun SectionLabel(
    text: String,
    modifier: Modifier = Modifier
) {
    Text(
        text = text,
        modifier = modifier.padding(vertical = 5.dp),
        style = p4.copy(
            color = tokens.text.textGlobalPrimary
        )
    )
}

@Composable
fun SectionInlineValue(
    text: String,
    modifier: Modifier = Modifier
) {
    Text(
        text = text,
        modifier = modifier,
        style = p3.bold().copy(
            color = tokens.text.textGlobalPrimary
        )
    )
}

@Composable
fun SectionInlineValueDiscount(
    text: String,
    modifier: Modifier = Modifier
) {
    // Uses the regular weight and disabled color, unlike the bold inline value, and strikes the
    // text through.
    Text(
        text = text,
        modifier = modifier,
        style = p3.copy(
            color = tokens.text.textGlobalDisabled
        ),
        textDecoration = TextDecoration.LineThrough
    )
}

@Composable
fun SectionHeadlineValue(
    text: String,
    modifier: Modifier = Modifier
) {
    Text(
        text = text,
        modifier = modifier,
        style = h3.bold().copy(
            color = tokens.text.textGlobalPrimary
        )
    )
}

@Composable
fun SectionInlineRowMultipleValues(
    label: String,
    values: List<String>,
    modifier: Modifier = Modifier
) {
    // Callers must pass a non-empty list, because `values.first()` throws on an empty one.
    val shrankValues = values.drop(1)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Equal weights give the label and the first value half of the row width each.
            SectionLabel(label, Modifier.weight(1f))
            SectionInlineValue(values.first(), Modifier.weight(1f))
        }
        if (shrankValues.isNotEmpty()) {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                // This empty box fills the left half, so the extra values sit under the first
                // value. For example, label "Fee" with values ["A","B","C"] gives "Fee | A" on the
                // first row and "B" and "C" stacked on the second.
                Box(modifier = Modifier.weight(1f))
                SectionInlineValue(shrankValues.joinToString("\n"), Modifier.weight(1f))
            }
        }
    }
}

@Composable
fun SectionDescription(
    text: String,
    modifier: Modifier = Modifier,
    link: String? = null,
    onLinkClick: (() -> Unit)? = null
) {
    val annotatedString = buildAnnotatedString {
        append(text)
        if (link != null) {
            // `indexOf` finds only the first occurrence, so for text "See terms here" and link
            // "terms", the span runs from 4 to 9.
            val linkStart = text.indexOf(link)
            val linkEnd = linkStart + link.length

            addStyle(
                style = SpanStyle(textDecoration = TextDecoration.Underline),
                start = linkStart,
                end = linkEnd
            )
            // The link text is used as both tag and annotation so the click handler can find the
            // span by that same tag.
            addStringAnnotation(
                tag = link,
                annotation = link,
                start = linkStart,
                end = linkEnd
            )
        }
    }

    // `onClick` gets a character offset, and the zero-width query returns an annotation only when
    // that offset falls inside the link span.
    ClickableText(
        text = annotatedString,
        modifier = modifier,
        style = p4.copy(color = tokens.text.textGlobalSecondary),
        onClick = { offset ->
            if (
                link != null &&
                annotatedString
                    .getStringAnnotations(link, offset, offset)
                    .isNotEmpty()
            ) {
                // If `onLinkClick` is null, a tap on the link does nothing.
                onLinkClick?.invoke()
            }
        }
    )
}
