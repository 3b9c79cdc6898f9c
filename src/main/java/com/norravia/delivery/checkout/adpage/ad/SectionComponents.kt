/*
 * Provides small Compose pieces for an ad page section: descriptive text with an optional
 * underlined tappable phrase, headline, label and value texts, a struck-through value, a
 * label-and-values row, and an info icon that opens a tooltip. All styling comes from the
 * design-system typography and colour tokens. The info icon and the private tooltip share one
 * boolean state: the icon's click sets it to true and the tooltip reads it to decide whether to
 * show. The row layout is built from the label and value pieces and splits the width evenly
 * between them.
 */
package com.norravia.delivery.checkout.adpage.ad

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalMinimumTouchTargetEnforcement
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.norravia.design.components.tooltip.AnchorEdge
import com.norravia.design.components.tooltip.OlxTooltip
import com.norravia.design.components.tooltip.rememberTooltipStyle
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h3
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4

@Composable
fun SectionDescription(
    text: String,
    modifier: Modifier = Modifier,
    link: String? = null,
    onLinkClick: (() -> Unit)? = null,
) {
    // The link phrase is found by its first occurrence in text. The underline and a string
    // annotation, tagged with the phrase itself, both cover that range. For example, text "Read
    // terms here" with link "terms" marks offsets 5 to 10.
    val annotated = buildAnnotatedString {
        append(text)
        link?.let { inserted ->
            val start = text.indexOf(inserted)
            val end = start + inserted.length
            addStyle(
                SpanStyle(textDecoration = TextDecoration.Underline),
                start,
                end,
            )
            addStringAnnotation(tag = inserted, annotation = inserted, start = start, end = end)
        }
    }
    // Remembered against the annotated text, the link and the callback, so a new lambda is built
    // only when one of them changes. A tap reports a character offset, and the callback runs only
    // when an annotation tagged with the link covers that offset. Taps elsewhere in the text, or
    // any tap when there is no link, do nothing.
    val handleClick: (Int) -> Unit = remember(annotated, link, onLinkClick) {
        { offset ->
            link?.let { tag ->
                annotated.getStringAnnotations(tag = tag, start = offset, end = offset)
                    .firstOrNull()?.let {
                        onLinkClick!!()
                    }
            }
        }
    }
    ClickableText(
        text = annotated,
        onClick = handleClick,
        modifier = modifier,
        style = p4.copy(color = tokens.text.textGlobalSecondary),
    )
}

@Composable
fun SectionHeadlineValue(text: String, modifier: Modifier = Modifier) {
    Text(
        modifier = modifier,
        text = text,
        style = bold(h3).copy(
            color = tokens.text.textGlobalPrimary,
        ),
    )
}

@Composable
fun SectionInfoIcon(
    tooltipText: String,
    modifier: Modifier = Modifier,
    onInfoIconClick: () -> Unit = {},
) {
    val visibilityState = remember { mutableStateOf(false) }
    // Minimum touch target enforcement is turned off so the icon button keeps the icon's own size
    // instead of being padded out to the material minimum.
    CompositionLocalProvider(LocalMinimumTouchTargetEnforcement provides false) {
        // The click handler first marks the tooltip visible and then notifies the caller. It is
        // remembered against the state and the callback.
        IconButton(modifier = modifier, onClick = remember(visibilityState, onInfoIconClick) {
            {
                visibilityState.value = true
                onInfoIconClick()
            }
        }) {
            SectionTooltip(tooltipText, visibilityState)
            Icon(
                imageVector = Icons.Outlined.Info,
                contentDescription = null,
                tint = tokens.icon.iconGlobalPrimary,
            )
        }
    }
}

@Composable
fun SectionInlineRowMultipleValues(
    label: String,
    values: List<String>,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The label and the first value each take weight 1f, so each gets half of the row
            // width.
            SectionLabel(label, Modifier.weight(1f))
            // values must not be empty, because first() throws on an empty list.
            SectionInlineValue(values.first(), Modifier.weight(1f))
        }
        // Every value after the first is joined with newlines into one text block. For example,
        // ["A","B","C"] shows A beside the label and "B\nC" below it.
        val remainedValues = values.drop(1)
        if (remainedValues.isNotEmpty()) {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                // An empty weighted Box fills the label's half, so the extra values line up under
                // the first value.
                Box(Modifier.weight(1f))
                SectionInlineValue(remainedValues.joinToString("\n"), Modifier.weight(1f))
            }
        }
    }
}

@Composable
fun SectionInlineValue(text: String, modifier: Modifier = Modifier) {
    Text(
        modifier = modifier,
        text = text,
        style = bold(p3).copy(
            color = tokens.text.textGlobalPrimary,
        ),
    )
}

@Composable
fun SectionInlineValueDiscount(text: String, modifier: Modifier = Modifier) {
    Text(
        modifier = modifier,
        text = text,
        textDecoration = TextDecoration.LineThrough,
        style = p3.copy(
            color = tokens.text.textGlobalDisabled,
        ),
    )
}

@Composable
fun SectionLabel(text: String, modifier: Modifier = Modifier) {
    Text(
        modifier = modifier.padding(vertical = 5.dp),
        text = text,
        style = p4.copy(
            color = tokens.text.textGlobalPrimary,
        ),
    )
}

@Composable
private fun SectionTooltip(text: String, visibilityState: MutableState<Boolean>) {
    // The anchor edge starts at Top and nothing in this function changes it.
    val anchorEdge = remember { mutableStateOf(AnchorEdge.Top) }
    // The tooltip style uses the inverse global background token.
    val tooltipSectionStyle = rememberTooltipStyle(backgroundColor = tokens.global.backgroundGlobalInverse)
    OlxTooltip(
        anchorEdge = anchorEdge.value,
        text = text,
        visibilityState = visibilityState,
        style = tooltipSectionStyle,
    )
}
