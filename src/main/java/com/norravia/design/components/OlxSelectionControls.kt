/*
 * Wraps the Material checkbox, radio button and switch in token colours, passing the checked or
 * selected state, the callbacks and `enabled` straight through. A null callback is handed to the
 * Material control unchanged. The checkbox alone adds behaviour: an indeterminate mode that swaps
 * in a `TriStateCheckbox`.
 */
package com.norravia.design.components

import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.TriStateCheckbox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.state.ToggleableState
import com.norravia.design.core.compose.tokens

/**
 * Checkbox in the brand's colors. With [indeterminate] it shows the dash whatever [checked] says,
 * and a click asks for the checked state.
 */
@Composable
fun OlxCheckbox(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    indeterminate: Boolean = false,
) {
    // Built once and shared by both branches, so the indeterminate and two-state boxes use the
    // same palette.
    val colors = CheckboxDefaults.colors(
        checkedColor = tokens.global.backgroundBrandPrimary,
        uncheckedColor = tokens.border.bordersGlobalPrimary,
        checkmarkColor = tokens.global.backgroundGlobalPrimary,
        disabledColor = tokens.misc.backgroundBrandDisabled,
        disabledIndeterminateColor = tokens.misc.backgroundBrandDisabled,
    )
    if (indeterminate) {
        // A click reports `true`, so a tap on the dash asks for the checked state. The caller must
        // clear `indeterminate` for the tick to appear. A null `onCheckedChange` stays null here.
        TriStateCheckbox(
            state = ToggleableState.Indeterminate,
            onClick = onCheckedChange?.let { { it(true) } },
            modifier = modifier,
            enabled = enabled,
            colors = colors,
        )
    } else {
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = modifier,
            enabled = enabled,
            colors = colors,
        )
    }
}

/**
 * Selected, unselected and disabled rings use brand, border and disabled tokens respectively.
 */
@Composable
fun OlxRadioButton(
    selected: Boolean,
    onClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    RadioButton(
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = RadioButtonDefaults.colors(
            selectedColor = tokens.global.backgroundBrandPrimary,
            unselectedColor = tokens.border.bordersGlobalPrimary,
            disabledColor = tokens.misc.backgroundBrandDisabled,
        ),
    )
}

@Composable
fun OlxSwitch(
    checked: Boolean = false,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // Both thumbs share the primary background, so only the track colour shows the state. Track
    // alphas of 1f show the track tokens at full strength.
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        colors = SwitchDefaults.colors(
            checkedThumbColor = tokens.global.backgroundGlobalPrimary,
            checkedTrackColor = tokens.global.backgroundBrandSecondary,
            checkedTrackAlpha = 1f,
            uncheckedThumbColor = tokens.global.backgroundGlobalPrimary,
            uncheckedTrackColor = tokens.border.bordersGlobalSecondary,
            uncheckedTrackAlpha = 1f,
        ),
    )
}
