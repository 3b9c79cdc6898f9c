/*
 * Provides dropdown pickers built on Material's ExposedDropdownMenuBox. In each, a read-only text
 * field shows the current choice with an arrow icon, and tapping the box opens a menu of options.
 * Each picker keeps its own open/closed flag in remembered state: the box's expand callback
 * toggles it, a menu dismiss flips it back, and picking an item reports the choice to the caller
 * and then closes the menu. The caller owns the selection, because every field ignores edits and
 * only displays the value it is passed. All three pickers take their field look from
 * inputFieldColors, and two preview functions render the string and icon variants inside the
 * theme.
 */
package com.syletia.jobs.design

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.norravia.design.components.OlxText
import com.norravia.design.components.OlxTextField
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.getTokens
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.primary
import com.norravia.design.core.compose.typography.regular
import com.norravia.design.core.compose.typography.secondary
import com.norravia.ui.common.PreviewLightDark

/** Test tag of the text field shown by [SpinnerStringsView]. */
const val SPINNER_STRINGS_VIEW_TEXT_FIELD = "spinner_strings_view_text_field"

/**
 * Picker whose current choice and options are string resource ids. The field text and each item
 * label are resolved with stringResource, and onChosenItemAction receives the chosen item's id,
 * not its text.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SpinnerView(
    selectedTextRes: Int,
    stringResList: List<Int>,
    onChosenItemAction: (itemRes: Int) -> Unit
) {
    // Kept across recompositions by remember, so the picker starts closed each time it enters
    // composition.
    var expanded by remember { mutableStateOf(false) }

    // Remembered without keys because it only touches expanded. It ignores the requested value and
    // flips the flag, so a tap on the box opens a closed menu and closes an open one.
    val onExpandedChange = remember {
        { _: Boolean ->
            expanded = !expanded
        }
    }

    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = onExpandedChange,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The field is disabled as well as read-only, so it cannot take focus or raise a
            // keyboard. Because inputFieldColors makes the disabled indicator transparent, no
            // underline is drawn.
            TextField(
                value = stringResource(id = selectedTextRes),
                onValueChange = {},
                colors = inputFieldColors(),
                modifier = Modifier.fillMaxWidth(),
                readOnly = true,
                enabled = false,
                trailingIcon = {
                    Icon(
                        imageVector = if (expanded) {
                            // Reads the same expanded state as the menu, so the arrow points up
                            // while the menu is open, uses the expand icon while closed, and
                            // redraws on each toggle.
                            ImageVector.vectorResource(R.drawable.baseline_keyboard_arrow_up_24)
                        } else {
                            ImageVector.vectorResource(R.drawable.baseline_expand_more_24)
                        },
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                    )
                },
            )
            // Dismissal only happens while the menu is open, so flipping the flag here closes it.
            ExposedDropdownMenu(
                expanded = expanded,
                onDismissRequest = {
                    expanded = !expanded
                },
            ) {
                // Keyed by resource id, so each row's composition stays tied to its id if the list
                // order changes.
                stringResList.forEach { itemStringRes ->
                    key(itemStringRes) {
                        // Reports the choice first, then sets the flag to false instead of
                        // toggling it, so the menu always ends up closed after a pick.
                        DropdownMenuItem(
                            onClick = {
                                onChosenItemAction(itemStringRes)
                                expanded = false
                            },
                        ) {
                            Text(
                                text = stringResource(id = itemStringRes),
                                style = p2.regular().primary(),
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Same picker for plain strings, with caller-supplied modifier, text style and enabled flag. The
 * default modifier adds 12dp top padding, which is dropped when a caller passes its own modifier.
 * textStyle is applied to both the field and every item label.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SpinnerStringsView(
    modifier: Modifier = Modifier.padding(top = 12.dp),
    selectedText: String,
    stringsList: List<String>,
    isEnabled: Boolean = true,
    textStyle: TextStyle = p2,
    onDropdownMenuExpended: () -> Unit = {},
    onChosenItemAction: (itemRes: String) -> Unit,
) {
    var expanded by remember { mutableStateOf(false) }

    // Keyed on isEnabled and the callback so the remembered lambda is rebuilt when either changes;
    // without keys it would keep the first values. While isEnabled is false, taps leave the flag
    // unchanged and the menu stays closed.
    val onExpandedChange = remember(isEnabled, onDropdownMenuExpended) {
        { _: Boolean ->
            if (isEnabled) {
                expanded = !expanded

                // Example: closed, tap, expanded becomes true, callback runs; open, tap, expanded
                // becomes false, no call. The callback therefore fires once per opening.
                if (expanded) {
                    onDropdownMenuExpended()
                }
            }
        }
    }

    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = onExpandedChange,
        modifier = modifier
            .fillMaxWidth(),
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Enabled state follows isEnabled, so an enabled picker draws its indicator line. With
            // the default inputFieldColors, both the focused and unfocused lines use the secondary
            // text colour.
            OlxTextField(
                value = selectedText,
                onValueChange = {},
                readOnly = true,
                enabled = isEnabled,
                trailingIcon = {
                    Icon(
                        imageVector = if (expanded) {
                            ImageVector.vectorResource(R.drawable.baseline_keyboard_arrow_up_24)
                        } else {
                            ImageVector.vectorResource(R.drawable.baseline_expand_more_24)
                        },
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                    )
                },
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next,
                ),
                colors = inputFieldColors(),
                textStyle = textStyle,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(SPINNER_STRINGS_VIEW_TEXT_FIELD)
            )
            ExposedDropdownMenu(
                expanded = expanded,
                onDismissRequest = {
                    expanded = !expanded
                },
            ) {
                // Keyed by the string itself, so a row's composition follows its text when the
                // list is reordered.
                stringsList.forEach { itemStringRes ->
                    key(itemStringRes) {
                        DropdownMenuItem(
                            onClick = {
                                onChosenItemAction(itemStringRes)
                                expanded = false
                            },
                        ) {
                            // Uses the same textStyle as the field, so the menu labels match the
                            // shown choice.
                            OlxText(text = itemStringRes, style = textStyle)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Builds Material text field colours from theme tokens, and isError takes priority over
 * isSecondary. Defaults (false, true) give both indicator lines the secondary text colour. With
 * isError true, both lines use the error colour. With (false, false), the unfocused line is
 * transparent and the focused one uses the brand primary colour. The disabled line is always
 * transparent and the background always uses the global primary token.
 */
@Composable
internal fun inputFieldColors(isError: Boolean = false, isSecondary: Boolean = true) =
    TextFieldDefaults.textFieldColors(
        backgroundColor = getTokens().global.backgroundGlobalPrimary,
        unfocusedIndicatorColor = if (isError) getTokens().text.textGlobalError else if (isSecondary) getTokens().text.textGlobalSecondary else Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
        focusedIndicatorColor = if (isError) getTokens().text.textGlobalError else if (isSecondary) getTokens().text.textGlobalSecondary else getTokens().text.textBrandPrimary,
    )

/**
 * Renders the strings picker inside the theme with a single option, in its default enabled state.
 */
@PreviewLightDark
@Composable
fun SpinnerStringsViewPreview() {
    OlxTheme {
        SpinnerStringsView(
            selectedText = "hello",
            stringsList = listOf("hi"),
            onDropdownMenuExpended = {},
            onChosenItemAction = { },
        )
    }
}

/**
 * Picker whose options are parallel lists matched by index: a title, a subtitle and, optionally,
 * an icon with its tint. A pick reports the title string. The row count comes from
 * stringsSubtitlesList, so stringsTitlesList must be at least that long, and so must both icon
 * lists when icons are shown.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SpinnerTitleSubtitleIconView(
    modifier: Modifier = Modifier,
    selectedText: String,
    selectedIcon: Int?,
    selectedIconTint: Color?,
    iconsList: List<Int>,
    iconsTintsList: List<Color>,
    stringsTitlesList: List<String>,
    stringsSubtitlesList: List<String>,
    onChooserClick: () -> Unit,
    onChosenItemAction: (itemRes: String) -> Unit,
) {
    var expanded by remember { mutableStateOf(false) }

    // Keyed on onChooserClick. It has no enabled check, so every tap toggles the flag, and it
    // calls onChooserClick only when the toggle opens the menu.
    val onExpandedChange = remember(onChooserClick) {
        { _: Boolean ->
            expanded = !expanded

            if (expanded) {
                onChooserClick()
            }
        }
    }

    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = onExpandedChange,
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 12.dp),
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TextField(
                value = selectedText,
                onValueChange = {},
                colors = inputFieldColors(),
                modifier = Modifier.fillMaxWidth(),
                enabled = false,
                readOnly = true,
                leadingIcon = if (selectedIcon != null && selectedIconTint != null) {
                    {
                        // Shown only when both selectedIcon and selectedIconTint are non-null; the
                        // tint is applied over the vector resource.
                        Icon(
                            imageVector = ImageVector.vectorResource(selectedIcon),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = selectedIconTint,
                        )
                    }
                } else {
                    // If either value is null, no leading icon composable is passed at all.
                    null
                },
                trailingIcon = {
                    Icon(
                        imageVector = if (expanded) {
                            // Same arrow swap as the other pickers, but the icon is drawn at 8dp
                            // instead of 24dp.
                            ImageVector.vectorResource(R.drawable.baseline_keyboard_arrow_up_24)
                        } else {
                            ImageVector.vectorResource(R.drawable.baseline_expand_more_24)
                        },
                        contentDescription = null,
                        modifier = Modifier.size(8.dp),
                    )
                },
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next,
                ),
            )
            ExposedDropdownMenu(
                expanded = expanded,
                onDismissRequest = {
                    expanded = !expanded
                },
            ) {
                // One row per subtitle. key(index) ties each row's composition to its position,
                // not its content.
                repeat(stringsSubtitlesList.size) { index ->
                    key(index) {
                        DropdownMenuItem(
                            onClick = {
                                onChosenItemAction(stringsTitlesList[index])
                                expanded = false
                            },
                        ) {
                            Row {
                                // Icons appear in every row only when both icon lists are
                                // non-empty. If either is empty, no row draws an icon or spacer
                                // and neither list is read.
                                if (iconsList.isNotEmpty() && iconsTintsList.isNotEmpty()) {
                                    Icon(
                                        imageVector = ImageVector.vectorResource(iconsList[index]),
                                        contentDescription = null,
                                        tint = iconsTintsList[index],
                                        modifier = Modifier.size(24.dp),
                                    )
                                    // Puts an 8dp gap between the row icon and its text column.
                                    Spacer(modifier = Modifier.width(8.dp))
                                }
                                // Title in the primary text style sits above the subtitle in the
                                // secondary style.
                                Column {
                                    Text(
                                        text = stringsTitlesList[index],
                                        style = p2.regular().primary(),
                                    )
                                    Text(
                                        text = stringsSubtitlesList[index],
                                        style = p2.regular().secondary(),
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Passes empty icon lists and a null selected icon, so the preview shows no leading icon and a
 * single text-only row.
 */
@PreviewLightDark
@Composable
fun SpinnerStringsIconsViewPreview() {
    OlxTheme {
        SpinnerTitleSubtitleIconView(
            selectedIconTint = null,
            iconsList = listOf(),
            onChosenItemAction = { },
            iconsTintsList = listOf(),
            onChooserClick = {},
            selectedIcon = null,
            selectedText = "ehthwrgfa",
            stringsSubtitlesList = listOf(""),
            stringsTitlesList = listOf(""),
        )
    }
}
