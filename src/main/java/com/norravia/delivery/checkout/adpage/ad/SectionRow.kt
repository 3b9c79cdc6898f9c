/*
 * Lays out one labeled row of a checkout ad-page section. The left half shows an uppercased label
 * with an optional icon. The right half shows one bold line per option, optionally followed by a
 * struck-through discount value. SectionRow places both halves in one full-width Row, and each
 * takes weight 1f, so they split the width equally. It can add a description below them after an
 * 8dp gap. The style argument sets the right side's text size, and the preview functions each
 * exercise one optional argument under OlxTheme.
 */
package com.norravia.delivery.checkout.adpage.ad

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h3
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4

/**
 * The row is top-aligned, so the icon's 2dp and the label's 5dp vertical padding set their offsets
 * from the top. The icon has a null contentDescription, so accessibility services skip it. The
 * 10dp spacer appears only when an icon is given, so an icon-less label starts flush left.
 */
@Composable
private fun RowScope.SectionLeftSide(
    label: String,
    icon: ImageVector? = null
) {
    Row(
        modifier = Modifier.weight(1f),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        if (icon != null) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.padding(vertical = 2.dp),
                tint = tokens.icon.iconGlobalPrimary
            )

            Spacer(modifier = Modifier.width(10.dp))
        }

        Text(
            text = label.uppercase(),
            modifier = Modifier.padding(vertical = 5.dp),
            style = p4.copy(
                color = tokens.text.textGlobalPrimary
            )
        )
    }
}

@Composable
private fun RowScope.SectionRightSide(
    style: SectionRowStyle,
    options: List<String>,
    discount: String? = null
) {
    // Keyed on style, so the choice is redone only when style changes. Inline picks p3, and every
    // other SectionRowStyle value picks h3.
    val optionsStyle = remember(style) {
        if (style == SectionRowStyle.Inline) p3 else h3
    }

    // The 3dp vertical padding shifts the options down slightly against the label's 5dp padding on
    // the left.
    Row(
        modifier = Modifier
            .weight(1f)
            .padding(vertical = 3.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Every option gets its own bold line in the primary color. An empty list leaves the
            // column empty, and only a discount, if given, still shows.
            options.forEach { option ->
                Text(
                    text = option,
                    style = optionsStyle
                        .bold()
                        .copy(
                            color = tokens.text.textGlobalPrimary
                        )
                )
            }
        }

        // The discount sits beside the options column, not under the last option. It uses the same
        // size but is not bold, is drawn in the disabled color and is struck through. For example,
        // options "10.00" with discount "20.00" reads as 10.00 followed by a crossed-out 20.00.
        if (discount != null) {
            Spacer(
                modifier = Modifier.width(4.dp)
            )
            Text(
                text = discount,
                style = optionsStyle.copy(
                    color = tokens.text.textGlobalDisabled
                ),
                textDecoration = TextDecoration.LineThrough
            )
        }
    }
}

/**
 * The caller's modifier goes on the outer Column with fillMaxWidth appended, so the row always
 * spans the available width. Label, icon and discount feed the two halves, and description is
 * drawn under both.
 */
@Composable
fun SectionRow(
    style: SectionRowStyle,
    label: String,
    options: List<String>,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    discount: String? = null,
    description: String? = null
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            SectionLeftSide(label, icon)
            SectionRightSide(style, options, discount)
        }

        // The 8dp spacer is added only with a description, so rows without one end at the halves'
        // bottom edge.
        if (description != null) {
            Spacer(
                modifier = Modifier.height(8.dp)
            )

            Text(
                text = description,
                style = p4.copy(
                    color = tokens.text.textGlobalSecondary
                )
            )
        }
    }
}

@Preview
@Composable
fun SectionRowPreview() {
    OlxTheme {
        SectionRow(
            style = SectionRowStyle.Inline,
            label = "Label",
            options = listOf("Option one", "Option two")
        )
    }
}

@Preview
@Composable
fun IconSectionRowPreview() {
    OlxTheme {
        SectionRow(
            style = SectionRowStyle.Inline,
            label = "Label",
            options = listOf("Option one"),
            icon = Icons.Filled.Info
        )
    }
}

@Preview
@Composable
fun DescriptionSectionRowPreview() {
    OlxTheme {
        SectionRow(
            style = SectionRowStyle.Inline,
            label = "Label",
            options = listOf("Option one"),
            description = "Description"
        )
    }
}

@Preview
@Composable
fun DiscountSectionRowPreview() {
    OlxTheme {
        SectionRow(
            style = SectionRowStyle.Inline,
            label = "Label",
            options = listOf("10.00"),
            discount = "20.00"
        )
    }
}

/**
 * The only preview using Headline, so it shows the h3 branch of the style choice. All the other
 * previews use Inline, which gives p3.
 */
@Preview
@Composable
fun HeadlineSectionRowPreview() {
    OlxTheme {
        SectionRow(
            style = SectionRowStyle.Headline,
            label = "Label",
            options = listOf("10.00")
        )
    }
}
