/*
 * Renders one labelled row of a section. The left half holds a label, optionally preceded by an
 * icon. The right half holds one or more option texts and an optional struck-through discount. An
 * optional secondary description can sit underneath. SectionRow builds the outer column and passes
 * the label to SectionLeftSide and the options and discount to SectionRightSide. Both are RowScope
 * extensions, so they can claim equal weights in the shared Row. The style only changes the type
 * scale of the right side, and the previews render sample rows under the theme in light and night
 * mode.
 */
package com.norravia.delivery.checkout.adpage.section

import android.content.res.Configuration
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
import androidx.compose.material.icons.filled.FirstPage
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
 * A null icon, discount or description drops that element and its spacer. An empty options list
 * still leaves the right half reserved, because its width comes from weight rather than content.
 */
@Composable
fun SectionRow(
    style: SectionRowStyle,
    label: String,
    options: List<String>,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    discount: String? = null,
    description: String? = null,
) {
    // The caller's modifier is applied before fillMaxWidth and only on this outer column, so
    // caller padding wraps the whole row, description included.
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
            // Both sides take weight(1f), so label and values each get half the width whatever
            // their text length: a 320dp row gives 160dp per side, and long text wraps inside its
            // half.
            SectionLeftSide(label, icon)
            SectionRightSide(style, options, discount)
        }
        // The description spans both halves below an 8dp gap and does not depend on the style.
        if (description != null) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(text = description, style = p4.copy(color = tokens.text.textGlobalSecondary))
        }
    }
}

/**
 * The icon has a null contentDescription, so accessibility services announce only the label text.
 */
@Composable
private fun RowScope.SectionLeftSide(label: String, icon: ImageVector? = null) {
    Row(
        modifier = Modifier.weight(1f),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,

        ) {
        // When present, the icon and a 10dp gap come before the label, shifting the label right
        // within the same half.
        if (icon != null) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.padding(vertical = 2.dp),
                tint = tokens.icon.iconGlobalPrimary
            )
            Spacer(modifier = Modifier.width(10.dp))
        }
        // The label is always shown upper-cased, e.g. "Referred by" displays as "REFERRED BY".
        // Under Top alignment, its 5dp vertical padding against the icon's 2dp sets where each
        // starts.
        Text(
            label.uppercase(),
            modifier = Modifier.padding(vertical = 5.dp),
            style = p4.copy(color = tokens.text.textGlobalPrimary)
        )
    }
}

@Composable
private fun RowScope.SectionRightSide(style: SectionRowStyle, options: List<String>, discount: String? = null) {
    // Inline selects p3, and any other style value, such as Headline, falls to h3. Keying remember
    // on style recomputes the choice only when the style changes.
    val textStyle = remember(style) {
        if (style == SectionRowStyle.Inline) p3 else h3
    }
    // The 3dp vertical padding offsets the values from the top of the row, between the icon's 2dp
    // and the label's 5dp.
    Row(
        modifier = Modifier
            .weight(1f)
            .padding(vertical = 3.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Each option is its own bold, primary-coloured Text stacked in the column. A newline
            // inside one option, as in the referral preview, breaks it within that single Text.
            options.forEach { option ->
                Text(
                    text = option,
                    style = textStyle.bold().copy(color = tokens.text.textGlobalPrimary),
                )
            }
        }
        // The discount sits 4dp right of the whole options column, top-aligned with the first
        // option. It uses the same scale but is not bold, is drawn in the disabled colour and is
        // struck through.
        if (discount != null) {
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                discount,
                style = textStyle.copy(color = tokens.text.textGlobalDisabled),
                textDecoration = TextDecoration.LineThrough
            )
        }
    }
}

/**
 * Each preview is declared twice in the same group, the second in night mode, so both themes
 * render together.
 */
@Preview(group = "inline")
@Preview(group = "inline", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun SectionRowPreview() {
    OlxTheme {
        Column(modifier = Modifier.padding(16.dp)) {
            SectionRow(
                style = SectionRowStyle.Inline,
                label = "Details",
                description = "Date of birth: 1 September 2015 to 1 September 2015",
                options = listOf("125 cm", "38 kg"),
                modifier = Modifier.fillMaxWidth(),
            )
            Spacer(modifier = Modifier.height(24.dp))
            SectionRow(
                style = SectionRowStyle.Inline,
                label = "Referred by",
                options = listOf("Alex Sample \nReferral code: 2894958"),
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * Like the plain preview, but the first row carries an icon to show the label shifting right.
 */
@Preview(group = "inline_icon")
@Preview(group = "inline_icon", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun IconSectionRowPreview() {
    OlxTheme {
        Column(modifier = Modifier.padding(16.dp)) {
            SectionRow(
                style = SectionRowStyle.Inline,
                label = "Details",
                icon = Icons.Filled.FirstPage,
                description = "Date of birth: 1 September 2015 to 1 September 2015",
                options = listOf("125 cm", "38 kg"),
                modifier = Modifier.fillMaxWidth(),
            )
            Spacer(modifier = Modifier.height(24.dp))
            SectionRow(
                style = SectionRowStyle.Inline,
                label = "Referred by",
                options = listOf("Alex Sample \nReferral code: 2894958"),
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * Adds a discount to the first row, showing it beside the stacked options.
 */
@Preview(group = "inline_discount")
@Preview(group = "inline_discount", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun DiscountSectionRowPreview() {
    OlxTheme {
        Column(modifier = Modifier.padding(16.dp)) {
            SectionRow(
                style = SectionRowStyle.Inline,
                label = "Details",
                icon = Icons.Filled.FirstPage,
                description = "Date of birth: 1 September 2015 to 1 September 2015",
                options = listOf("125 cm", "38 kg"),
                modifier = Modifier.fillMaxWidth(),
                discount = "discount"
            )
            Spacer(modifier = Modifier.height(24.dp))
            SectionRow(
                style = SectionRowStyle.Inline,
                label = "Referred by",
                options = listOf("Alex Sample \nReferral code: 2894958"),
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * Headline style switches the option text to h3.
 */
@Preview(group = "headline")
@Preview(group = "headline", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun HeadlineSectionRowPreview() {
    OlxTheme {
        Column(modifier = Modifier.padding(16.dp)) {
            SectionRow(
                style = SectionRowStyle.Headline,
                label = "Details",
                icon = Icons.Filled.FirstPage,
                description = "Date of birth: 1 September 2015 to 1 September 2015",
                options = listOf("125 cm", "38 kg"),
                modifier = Modifier.fillMaxWidth(),
            )
            Spacer(modifier = Modifier.height(24.dp))
            SectionRow(
                style = SectionRowStyle.Headline,
                label = "Referred by",
                options = listOf("Alex Sample \nReferral code: 2894958"),
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * With empty options, the right half stays blank yet reserved, and the description still spans the
 * full width below.
 */
@Preview(group = "inline_description")
@Preview(group = "inline_description", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun DescriptionSectionRowPreview() {
    OlxTheme {
        Column(modifier = Modifier.padding(16.dp)) {
            SectionRow(
                style = SectionRowStyle.Inline,
                label = "Details",
                description = """
                    Once you step on the      plane with your young one, here is what youâ€™ll need to know to ensure their stay with us is as smooth as can be. """.trimIndent(),
                options = emptyList(),
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
