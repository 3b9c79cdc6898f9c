/*
 * Renders a form-style picker: an optional label above a 56dp rounded row that shows either the
 * chosen value or a hint, followed by an end icon. Whether displayValue is null decides the row's
 * state. With a value, the text is primary-coloured and a Close icon becomes its own clickable
 * that calls onClearClick. Without one, the hint is secondary-coloured and a non-clickable
 * ChevronRight is shown. The caller's interactionSource drives both the row's click indication and
 * a pressed-state indicator line.
 */
package com.norravia.design.components

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.editableText
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norravia.design.components.icons.OlxIcons
import com.norravia.design.components.icons.navigation.ChevronRight
import com.norravia.design.components.icons.navigation.Close
import com.norravia.design.components.icons.vinted.ChatFill
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p2

/**
 * Tag on the end icon, so UI tests find the same node whether it currently shows Close or
 * ChevronRight.
 */
const val TAG_OLX_SELECTION_CHOOSER_ACTION_ICON = "OlxSelectionChooserActionIcon"

/**
 * modifier applies to the whole column including the label, while chooserModifier applies only to
 * the tappable row. The row stays clickable even when onClick is null, and then a tap does
 * nothing. With no value and the default hintValue, the row shows empty text.
 */
@Composable
fun OlxSelectionChooser(
    modifier: Modifier = Modifier,
    chooserModifier: Modifier = Modifier,
    label: String? = null,
    labelStyle: TextStyle = p2.bold().copy(color = tokens.text.textBrandPrimary),
    displayValue: String? = null,
    hintValue: String = "",
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onClick: (() -> Unit)? = null,
    onClearClick: (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
) {
    // mergeDescendants makes accessibility read the label and the chosen value as one node. When
    // displayValue is null, editableText is left unset, so no value is exposed.
    Column(
        modifier = modifier.semantics(mergeDescendants = true) {
            // Set only if the label provided
            label?.let { text = AnnotatedString(it) }
            // Set only if the display value provided
            displayValue?.let { editableText = AnnotatedString(it) }
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Drawing the label if provided
        label?.let {
            Text(text = it, modifier = Modifier.padding(bottom = 8.dp), style = labelStyle)
        }
        // Read from the same source that is passed to clickable below, so the indicator line
        // appears exactly while the row is held down. A caller that passes its own source can
        // observe that pressed state too.
        val isPressed by interactionSource.collectIsPressedAsState()
        // Drawing the box with displayValue/hintValue
        Row(
            modifier = chooserModifier
                .height(56.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(color = tokens.fields.backgroundBrandFieldsActive)
                .then(
                    if (isPressed) {
                        // Added before padding(16.dp), so the line is drawn across the full
                        // clipped 56dp box rather than the padded content area.
                        Modifier.drawIndicatorLine(color = tokens.global.backgroundBrandPrimary)
                    } else {
                        Modifier
                    },
                )
                .clickable(
                    interactionSource = interactionSource,
                    indication = LocalIndication.current,
                    onClick = { onClick?.invoke() },
                )
                .padding(16.dp)
                .semantics {
                    // Declared after clickable and padding. Together with the merged parent
                    // semantics, this exposes the row as a button.
                    role = Role.Button
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Leading icon
            leadingIcon?.let {
                // The caller's icon is drawn first, and the 11dp spacer is added only when an icon
                // exists, so a row without one has no leading gap.
                it()
                // Adding space between icon & displayed value provided
                Spacer(modifier = Modifier.width(11.dp))
            }
            // Drawing the display/hint value
            Text(
                text = displayValue ?: hintValue,
                style = p2.copy(
                    color = if (displayValue != null) {
                        tokens.text.textBrandPrimary
                    } else {
                        tokens.text.textGlobalSecondary
                    },
                ),
            )
            // End icon
            Spacer(modifier = Modifier.weight(1f))
            // The weight(1f) spacer above takes all leftover width, which pins this icon to the
            // row's end whatever the text length.
            val endIcon = if (displayValue != null) {
                OlxIcons.Navigation.Close
            } else {
                OlxIcons.Navigation.ChevronRight
            }
            // Adding clickable effect only if a value is picked already, only then it should reset
            val clearModifier =
                if (displayValue != null) {
                    // Uses its own remembered interaction source, so pressing the clear icon does
                    // not set isPressed on the row or draw its indicator line. The inner clickable
                    // consumes the tap, so the row's onClick is not fired. The unbounded 20dp
                    // ripple spreads past the icon's bounds.
                    Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false, radius = 20.dp),
                        role = Role.Button,
                        onClick = { onClearClick?.invoke() },
                    )
                } else {
                    // Without a value the chevron has no click handler of its own, so taps on it
                    // fall through to the row's onClick.
                    Modifier
                }
            // contentDescription is null, and the icon's meaning is carried only by its visual
            // state.
            Icon(
                imageVector = endIcon,
                contentDescription = null,
                modifier = Modifier
                    .testTag(TAG_OLX_SELECTION_CHOOSER_ACTION_ICON)
                    .then(clearModifier),
                tint = LocalOlxColors.current.olxCharcoal,
            )
        }
    }
}

/**
 * Shows both states stacked on the main background.
 */
@Preview(showBackground = true)
@Composable
fun MultiSelectionPreview() {
    OlxTheme {
        Column(
            modifier = Modifier.background(
                color = tokens.global.backgroundMainBackground,
            ),
        ) {
            Spacer(modifier = Modifier.height(10.dp))
            // Chosen-value state with a leading icon and a Close icon; onClearClick is null, so
            // tapping it does nothing.
            OlxSelectionChooser(
                modifier = Modifier.padding(horizontal = 16.dp),
                label = "Label",
                displayValue = "displayed value",
                leadingIcon = {
                    Icon(
                        imageVector = OlxIcons.Vinted.ChatFill,
                        contentDescription = null,
                        tint = tokens.global.fillSecondary,
                        modifier = Modifier.size(22.dp),
                    )
                },
            )
            Spacer(modifier = Modifier.height(10.dp))
            // Empty state with no displayValue and the default hintValue, so the row shows only
            // the chevron.
            OlxSelectionChooser(
                modifier = Modifier.padding(horizontal = 16.dp),
                label = "Label",
                onClick = {},
                onClearClick = {},
            )
        }
    }
}
