/*
 * Builds a dropdown field from a label, a read-only text field, an anchored option menu and an
 * optional error line, stacked in a column. One remembered boolean holds whether the menu is open.
 * The menu box toggles it, a dismiss request clears it, and the same state object goes to the
 * trailing-icon helper and the item helper so they act on the same flag. The shown text comes only
 * from selectedText, so the caller must pass a new value after onChosenItemAction reports a
 * choice.
 */
package com.syletia.posting.ui.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxTextField
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p3
import com.norravia.ui.R

/**
 * hintText's default is read with stringResource, which is allowed here because a composable's
 * default arguments are evaluated in composition; a null label or errorMessage leaves that Text
 * out entirely.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DropDownMenu(
    modifier: Modifier = Modifier,
    label: String? = null,
    readOnly: Boolean = false,
    hintText: String? = stringResource(R.string.choose),
    selectedText: String? = null,
    data: Map<String, String>,
    errorMessage: String? = null,
    onClearClick: (() -> Unit)? = null,
    onChosenItemAction: ((id: String) -> Unit),
    dropdownMenuItemPrefix: @Composable ((id: String) -> Unit)? = null,
) {
    // remember keeps the open flag across recompositions, starting closed; it is created anew if
    // this composable leaves and re-enters composition.
    val expandedState = remember { mutableStateOf(false) }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        label?.let {
            Text(
                text = label,
                modifier = Modifier.padding(bottom = 8.dp),
                style = p3.copy(color = tokens.text.textBrandPrimary)
            )
        }

        // Wrapping both the field and the menu in this box anchors the menu to the field and lets
        // the box handle taps that open or close it.
        ExposedDropdownMenuBox(
            expanded = expandedState.value,
            // A read-only menu never opens; otherwise every request toggles the menu
            onExpandedChange = {
                if (!readOnly) {
                    expandedState.value = !expandedState.value
                }
            },
            modifier = Modifier
                .wrapContentHeight()
                .clip(RoundedCornerShape(4.dp))
                .fillMaxWidth()
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The field is always read-only whatever readOnly says, and its onValueChange
                // ignores input, so text changes only through selectedText; null shows an empty
                // field.
                OlxTextField(
                    value = selectedText ?: "",
                    onValueChange = { },
                    modifier = Modifier.fillMaxWidth(),
                    readOnly = true,
                    trailingIcon = { textFieldTrailing(selectedText, onClearClick, expandedState) },
                    label = { textFieldLabel(hintText = hintText) },
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = tokens.fields.backgroundBrandFieldsActive,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent,
                    )
                )
                // Dismissal sets the flag to false rather than toggling it, so a dismiss arriving
                // while the menu is open never reopens it.
                ExposedDropdownMenu(
                    expanded = expandedState.value,
                    onDismissRequest = { expandedState.value = false },
                ) {
                    // The items get the same state object as the box, so they read and can change
                    // the one shared open flag.
                    dropDownMenuItems(
                        data,
                        onChosenItemAction,
                        expandedState,
                        dropdownMenuItemPrefix
                    )
                }
            }
        }
        // The error line sits 8dp below the field in the error text color.
        errorMessage?.let {
            Text(
                text = errorMessage,
                modifier = Modifier.padding(top = 8.dp),
                style = p3.copy(color = tokens.text.textGlobalError)
            )
        }

    }
}

@Preview(showBackground = true)
@Composable
fun DropDownMenuPreview() {
    OlxTheme {

    }
}
