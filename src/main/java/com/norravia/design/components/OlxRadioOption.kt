/*
 * Builds a radio-style option card where the whole card is the tap target and carries radio-button
 * semantics, while a ConstraintLayout inside arranges a radio button, a title, an optional
 * trailing icon, an optional description and optional slots above and below. The disabled state is
 * applied as colour overrides: text colours are replaced, and the icon and slot lambdas receive
 * the disabled icon colour, or null when enabled.
 */
package com.norravia.design.components

import android.content.res.Configuration
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p4

@Composable
fun OlxRadioOption(
    titleText: AnnotatedString,
    isError: Boolean = false,
    isSelected: Boolean,
    onSelect: () -> Unit,
    modifier: Modifier = Modifier,
    isDisabled: Boolean = false,
    descriptionText: AnnotatedString? = null,
    titleStyle: TextStyle = p2.bold(),
    descriptionStyle: TextStyle = p4.copy(color = tokens.text.textGlobalSecondary),
    colors: OlxOptionCardColors = OlxOptionCardColors.defaults(),
    iconComposable: (@Composable (tint: Color?, modifier: Modifier) -> Unit)? = null,
    additionalTopContentComposable: (@Composable (borderColor: Color?, modifier: Modifier) -> Unit)? = null,
    additionalContentComposable: (@Composable (borderColor: Color?, modifier: Modifier) -> Unit)? = null,
) {
    // Null when enabled, so the `?:` fallbacks below keep each style's own colour instead of
    // forcing one.
    val disabledTextColor = if (isDisabled) tokens.text.textGlobalDisabled else null
    val disabledIconColor = if (isDisabled) tokens.icon.iconGlobalDisabled else null

    // The selectable modifier reports the card as a radio button to accessibility services and
    // blocks clicks while disabled; it goes on the card itself so the whole surface, not just the
    // small radio, reacts to taps.
    val optionCardModifier = modifier.selectable(
        selected = isSelected,
        enabled = !isDisabled,
        role = Role.RadioButton,
        onClick = onSelect,
    )
    OlxOptionCard(
        isError = isError,
        isSelected = isSelected,
        isDisabled = isDisabled,
        onClick = onSelect,
        modifier = optionCardModifier,
        colors = colors,
    ) {
        ConstraintLayout(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // All six refs are always created, even when their optional content is absent; an
            // unused ref simply constrains nothing.
            val (radio, title, icon, description, additionalTopContent, additionalContent) = createRefs()
            // The description starts below the tallest element of the radio row
            val topRow = createBottomBarrier(radio, title, icon)

            if (additionalTopContentComposable != null) {
                additionalTopContentComposable(
                    disabledIconColor,
                    Modifier
                        .constrainAs(additionalTopContent) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                            width = Dimension.fillToConstraints
                        },
                )
            }

            OlxRadioButton(
                modifier = Modifier
                    .constrainAs(radio) {
                        // The radio normally starts the layout, but when a top slot is supplied it
                        // sits 16dp below that slot, which pushes the title, icon and description
                        // down with it.
                        if (additionalTopContentComposable == null) {
                            top.linkTo(parent.top)
                        } else {
                            top.linkTo(additionalTopContent.bottom, margin = 16.dp)
                        }
                        start.linkTo(parent.start)
                    },
                selected = isSelected,
                enabled = !isDisabled,
            )

            Text(
                text = titleText,
                style = titleStyle.copy(color = disabledTextColor ?: titleStyle.color),
                modifier = Modifier.constrainAs(title) {
                    // Without an icon the title stretches to the parent's end. With an icon it
                    // stops 16dp before it, so long titles wrap instead of running under the icon.
                    start.linkTo(radio.end, margin = 16.dp)
                    if (iconComposable != null) {
                        end.linkTo(icon.start, margin = 16.dp)
                    } else {
                        end.linkTo(parent.end)
                    }
                    // Linking both top and bottom to the radio centres the title vertically on the
                    // radio.
                    top.linkTo(radio.top)
                    bottom.linkTo(radio.bottom)

                    width = Dimension.fillToConstraints
                },
            )

            // The icon is centred on the radio the same way and pinned to the end edge.
            iconComposable?.invoke(
                disabledIconColor,
                Modifier
                    .constrainAs(icon) {
                        top.linkTo(radio.top)
                        bottom.linkTo(radio.bottom)
                        end.linkTo(parent.end)
                    },

            )

            if (descriptionText != null) {
                Text(
                    text = descriptionText,
                    style = descriptionStyle.copy(color = disabledTextColor ?: descriptionStyle.color),
                    modifier = Modifier.constrainAs(description) {
                        // Anchoring to the barrier rather than to the title keeps the 4dp gap
                        // measured from whichever of radio, title or icon reaches lowest.
                        top.linkTo(topRow, margin = 4.dp)
                        start.linkTo(title.start)
                        // With an icon the description matches the title's column, so it also
                        // stays clear of the icon.
                        if (iconComposable != null) {
                            end.linkTo(title.end)
                        } else {
                            end.linkTo(parent.end)
                        }

                        width = Dimension.fillToConstraints
                    },
                )
            }

            if (additionalContentComposable != null) {
                // The bottom slot follows the lowest text block. With a description it sits 12dp
                // under the description; without one, 12dp under the title, and it takes that
                // block's width.
                val anchor = if (descriptionText != null) description else title
                additionalContentComposable(
                    disabledIconColor,
                    Modifier
                        .constrainAs(additionalContent) {
                            start.linkTo(anchor.start)
                            end.linkTo(anchor.end)
                            top.linkTo(anchor.bottom, margin = 12.dp)
                            width = Dimension.fillToConstraints
                        },
                )
            }
        }
    }
}
/**
 * The two annotations produce one preview in light mode and one in night mode.
 */
@Preview
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun Preview() {
    OlxTheme {
    }
}
