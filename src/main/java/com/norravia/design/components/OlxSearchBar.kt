/*
 * Renders a one-row search bar inside a flat card. The row holds a back chevron or a left spacer,
 * a text field that fills the remaining width with a placeholder under it, a clear icon shown only
 * while text is present, an optional trailing slot supplied by the caller, and an optional square
 * search button whose colors follow the dark-theme composition local. The caller owns the text:
 * `value` comes in and edits go out through `onValueChange`. So the clear icon only calls
 * `onClearButtonClick`, and the caller must empty `value` itself.
 */
package com.norravia.design.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.imeAction
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norravia.design.components.icons.OlxIcons
import com.norravia.design.components.icons.action.Search
import com.norravia.design.components.icons.navigation.ChevronLeft
import com.norravia.design.components.icons.navigation.Close
import com.norravia.design.core.compose.LocalOlxDarkTheme
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.OlxWhiteDay
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.P2

/**
 * `value` and `onValueChange` have no defaults. The back and search callbacks are nullable and
 * called with a safe call, so when one is null its button still shows a ripple but does nothing
 * when clicked.
 */
@Composable
public fun OlxSearchBar(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    placeholderValue: String? = null,
    readOnly: Boolean = false,
    trailingIcon: @Composable (() -> Unit)? = null,
    backButtonEnabled: Boolean = false,
    onBackButtonClick: (() -> Unit)? = null,
    searchButtonEnabled: Boolean = true,
    onSearchButtonClick: (() -> Unit)? = null,
    onClearButtonClick: () -> Unit = { }
) {
    // The 48dp minimum height matches the 48dp search box, so the card is at least as tall as that
    // button. Zero elevation keeps the card flat.
    Card(
        modifier = modifier
            .defaultMinSize(minHeight = 48.dp)
            .fillMaxWidth(),
        elevation = 0.dp
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With the back button shown, its 14dp padding on every side gives the left inset.
            // Without it, a 12dp spacer keeps the text away from the card edge.
            if (backButtonEnabled) {
                // The ripple is unbounded with a 24dp radius, so it spreads past the padded icon
                // bounds and stays circular.
                Icon(
                    painter = rememberVectorPainter(OlxIcons.Navigation.ChevronLeft),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(14.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = false, radius = 24.dp),
                            role = Role.Button,
                            onClick = { onBackButtonClick?.invoke() }
                        ),
                    tint = tokens.icon.iconGlobalPrimary
                )
            } else {
                Spacer(modifier = Modifier.width(12.dp))
            }
            // The field uses a weight of 1, so the icons at both ends keep their own sizes and the
            // field takes all the width left over.
            SearchTextField(placeholderValue, value, onValueChange, readOnly)
            // The clear icon appears only while `value` is non-empty. For example, "a" shows it,
            // while "" puts a 12dp spacer in its place. This is the reverse of the placeholder,
            // which shows only when `value` is empty.
            if (value.isNotEmpty()) {
                Icon(
                    painter = rememberVectorPainter(OlxIcons.Navigation.Close),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(horizontal = 14.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = false, radius = 24.dp),
                            role = Role.Button,
                            onClick = onClearButtonClick
                        ),
                    tint = tokens.icon.iconGlobalPrimary
                )
            } else {
                Spacer(modifier = Modifier.width(12.dp))
            }
            trailingIcon?.invoke()
            // The theme flag is read once here and controls both the button background and its
            // ripple below.
            val isDarkTheme = LocalOlxDarkTheme.current
            if (searchButtonEnabled) {
                // In light theme the box gets the inverse background and a bounded ripple at the
                // default radius in the secondary color. In dark theme it has no background, and
                // the ripple is unbounded with a 24dp radius and an unspecified color. The search
                // icon keeps the same tint in both themes.
                Box(
                    modifier = Modifier
                        .size(48.dp)
                        .background(
                            color = if (isDarkTheme) {
                                Color.Unspecified
                            } else {
                                tokens.global.backgroundGlobalInverse
                            }
                        )
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(
                                bounded = !isDarkTheme,
                                radius = if (isDarkTheme) 24.dp else Dp.Unspecified,
                                color = if (isDarkTheme) {
                                    Color.Unspecified
                                } else {
                                    tokens.global.backgroundGlobalSecondary
                                }
                            ),
                            role = Role.Button,
                            onClick = { onSearchButtonClick?.invoke() }
                        )
                        .semantics { imeAction = ImeAction.Search },
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = rememberVectorPainter(OlxIcons.Action.Search),
                        contentDescription = null,
                        tint = OlxWhiteDay
                    )
                }
            }
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun OlxSearchBarPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PreviewContent(darkTheme = false)
        PreviewContent(darkTheme = true)
    }
}

/**
 * The `RowScope` receiver is what makes `Modifier.weight` available, so this can only be called
 * directly inside a `Row`.
 */
@Composable
private fun RowScope.SearchTextField(
    placeholderValue: String?,
    value: String,
    onValueChange: (String) -> Unit,
    readOnly: Boolean
) {
    // The placeholder and the field are stacked in a `Box` from the top-left corner. The
    // placeholder is drawn first, so the editable field sits on top and receives the input.
    Box(
        modifier = Modifier.weight(1f),
        contentAlignment = Alignment.TopStart
    ) {
        val newValue = value
        Placeholder(placeholderValue, newValue, P2)
        // The text uses the same P2 style as the placeholder, so the placeholder and typed text
        // match in size and position and differ only in color.
        val textStyle = P2.copy(
            color = tokens.text.textGlobalPrimary
        )
        BasicTextField(
            value = newValue,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            readOnly = readOnly,
            textStyle = textStyle,
            singleLine = true
        )
    }
}

/**
 * A `Text` is always emitted, even with an empty string. When `value` is non-empty, or
 * `placeholderValue` is null, it shows "".
 */
@Composable
private fun Placeholder(
    placeholderValue: String?,
    value: String,
    style: TextStyle
) {
    Text(
        text = if (value.isEmpty()) {
            placeholderValue ?: ""
        } else {
            ""
        },
        style = style.copy(
            color = tokens.text.textGlobalSecondary
        )
    )
}

@Composable
private fun PreviewContent(darkTheme: Boolean) {
    OlxTheme(
        darkTheme = darkTheme
    ) {

    }
}
