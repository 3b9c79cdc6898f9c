/*
 * Shows content cut to a few lines, with a toggle button that appears only when the cut content
 * overflows. BasicExpandableContent owns the expanded and overflow state. It hands both to the
 * content through ExpandableContentValues and draws the given button below the content. The
 * content applies maxLines from those values and feeds layout results back through onTextLayout.
 * OlxExpandableContent supplies the standard label-and-chevron button, and the two
 * OlxExpandableText overloads build the clipped Text for plain and annotated strings.
 */
package com.norravia.design.components

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norravia.design.components.icons.OlxIcons
import com.norravia.design.components.icons.navigation.chevronDown
import com.norravia.design.components.icons.navigation.chevronUp
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.shapes
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p3

/**
 * Lines shown while collapsed when a caller gives no count; also the default for maxLines.
 */
private const val DEFAULT_COLLAPSED_LINE_COUNT = 4

private val DEFAULT_TEXT_STYLE: TextStyle = p3

private val DEFAULT_EXPAND_TEXT_STYLE: TextStyle = p3.bold()

@Composable
fun BasicExpandableContent(
    modifier: Modifier = Modifier,
    expandButton: @Composable (expanded: Boolean, onExpandToggle: () -> Unit) -> Unit,
    content: @Composable (values: ExpandableContentValues) -> Unit
) {
    // Starts collapsed, so the first layout the content reports is the clipped one.
    var expanded by remember { mutableStateOf(false) }
    // Null means no layout has been reported yet, and the button stays hidden until a report
    // arrives. Because the first report comes from the collapsed layout, a six-line text with four
    // collapsed lines stores true. The later expanded layout then reports false, but that cannot
    // hide the button again.
    var hasVisualOverflow by remember { mutableStateOf<Boolean?>(null) }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The values object is rebuilt on each recomposition, so the content always sees the
        // current expanded flag.
        content(
            ExpandableContentValues(
                expanded = expanded,
                onVisualOverflow = { visualOverflow ->
                    // only the first reported overflow state is kept
                    hasVisualOverflow = hasVisualOverflow ?: visualOverflow
                }
            )
        )
        Spacer(modifier = Modifier.height(8.dp)) // spacing between text and toggle
        // Both null and false hide the button, so text that fits in its collapsed lines gets no
        // toggle.
        if (hasVisualOverflow == true) {
            // The toggle only flips the flag; the recomposition that follows passes a new maxLines
            // to the content.
            expandButton(expanded) { expanded = !expanded }
        }
    }
}

@Composable
private fun DefaultExpandButton(
    expanded: Boolean,
    onExpandToggle: () -> Unit,
    expandedButtonText: String,
    collapsedButtonText: String,
    expandTextStyle: TextStyle
) {
    // The negative 8dp offset cancels the 8dp horizontal padding below, so the label lines up with
    // the content's start edge while the clickable area still reaches past it. Clipping comes
    // before clickable, so the press ripple stays inside the shape.
    val buttonModifier = Modifier
        .offset(x = (-8).dp)
        .defaultMinSize(minHeight = 25.dp)
        .clip(shapes.medium)
    Row(
        modifier = buttonModifier
            .clickable { onExpandToggle() }
            .padding(horizontal = 8.dp, vertical = 4.dp), // expand button paddings
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = if (expanded) expandedButtonText else collapsedButtonText,
            modifier = Modifier.padding(end = 4.dp), // padding between text and icon
            style = expandTextStyle
        )
        // The chevron points up when expanded, matching the label choice above; a null
        // contentDescription marks the icon as decorative, leaving the label to describe the
        // button.
        Icon(
            imageVector = if (expanded) OlxIcons.Navigation.chevronUp else OlxIcons.Navigation.chevronDown,
            contentDescription = null,
            modifier = Modifier.padding(start = 4.dp), // padding between text and icon
            tint = tokens.icon.iconGlobalPrimary
        )
    }
}

/**
 * Same as BasicExpandableContent, with the button fixed to DefaultExpandButton and the given
 * labels and style.
 */
@Composable
fun OlxExpandableContent(
    modifier: Modifier = Modifier,
    expandedButtonText: String,
    collapsedButtonText: String,
    expandTextStyle: TextStyle = DEFAULT_EXPAND_TEXT_STYLE.copy(color = tokens.text.textBrandPrimary),
    content: @Composable (ExpandableContentValues) -> Unit
) {
    BasicExpandableContent(
        modifier = modifier,
        expandButton = { expanded, onExpandToggle ->
            DefaultExpandButton(
                expanded = expanded,
                onExpandToggle = onExpandToggle,
                expandedButtonText = expandedButtonText,
                collapsedButtonText = collapsedButtonText,
                expandTextStyle = expandTextStyle
            )
        },
        content = content
    )
}

@Composable
fun OlxExpandableText(
    modifier: Modifier = Modifier,
    text: String,
    expandedButtonText: String,
    collapsedButtonText: String,
    textStyle: TextStyle = DEFAULT_TEXT_STYLE.copy(color = tokens.text.textBrandPrimary),
    expandTextStyle: TextStyle = DEFAULT_EXPAND_TEXT_STYLE.copy(color = tokens.text.textBrandPrimary),
    overflow: TextOverflow = TextOverflow.Ellipsis,
    collapsedLineCount: Int = DEFAULT_COLLAPSED_LINE_COUNT
) {
    // animateContentSize eases the height change when maxLines switches between the collapsed
    // count and unlimited.
    OlxExpandableContent(
        modifier = modifier,
        expandedButtonText = expandedButtonText,
        collapsedButtonText = collapsedButtonText,
        expandTextStyle = expandTextStyle,
        content = { values ->
            Text(
                text = text,
                modifier = Modifier.animateContentSize(animationSpec = tween()),
                overflow = overflow,
                maxLines = values.maxLines(collapsedLineCount),
                onTextLayout = values.onTextLayout(),
                style = textStyle
            )
        }
    )
}

/**
 * Int.MAX_VALUE lifts the line limit entirely when expanded. With the default count, collapsed
 * text stops at 4 lines.
 */
fun ExpandableContentValues.maxLines(collapsedLineCount: Int = DEFAULT_COLLAPSED_LINE_COUNT): Int {
    return if (expanded) {
        Int.MAX_VALUE
    } else {
        collapsedLineCount
    }
}

/**
 * Pass the returned lambda to a Text's onTextLayout so its overflow result reaches
 * BasicExpandableContent, which decides whether to show the button.
 */
fun ExpandableContentValues.onTextLayout(): (TextLayoutResult) -> Unit {
    return { result ->
        // Report visual overflow of every layout pass.
        onVisualOverflow(result.hasVisualOverflow)
    }
}

/**
 * Same layout as the String overload, for styled text.
 */
@Composable
fun OlxExpandableText(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    expandedButtonText: String,
    collapsedButtonText: String,
    textStyle: TextStyle = DEFAULT_TEXT_STYLE.copy(color = tokens.text.textBrandPrimary),
    expandTextStyle: TextStyle = DEFAULT_EXPAND_TEXT_STYLE.copy(color = tokens.text.textBrandPrimary),
    overflow: TextOverflow = TextOverflow.Ellipsis,
    collapsedLineCount: Int = DEFAULT_COLLAPSED_LINE_COUNT
) {
    OlxExpandableContent(
        modifier = modifier,
        expandedButtonText = expandedButtonText,
        collapsedButtonText = collapsedButtonText,
        expandTextStyle = expandTextStyle,
        content = { values ->
            Text(
                text = text,
                modifier = Modifier.animateContentSize(animationSpec = tween()),
                overflow = overflow,
                maxLines = values.maxLines(collapsedLineCount),
                onTextLayout = values.onTextLayout(),
                style = textStyle
            )
        }
    )
}

@Preview(showBackground = true)
@Composable
private fun OlxExpandableTextPreview() {
    OlxTheme {
    }
}

/**
 * What [BasicExpandableContent] hands its content: whether it is expanded, and where to report
 * whether the collapsed text overflows.
 */
data class ExpandableContentValues(
    val expanded: Boolean,
    val onVisualOverflow: (Boolean) -> Unit,
)
