/*
 * Two composables that draw a full-width, read-only text field with a drop-down list of choices
 * below it. Each one keeps its own remembered open/closed flag: tapping the field flips it, and
 * choosing an item or dismissing the menu clears it. The chosen value goes back only through the
 * callback, so the caller must pass the new selection in on the next recomposition for the field
 * to show it. The first variant takes plain strings, and the second takes string resource ids and
 * resolves them at draw time.
 */
package com.syletia.jobs.candidateprofile.impl.utils.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.syletia.jobs.candidateprofile.impl.utils.ViewsUtils

/**
 * Shows raw strings as given, with no capitalising, unlike DropDownMenuView.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DropDownMenuStrings(
    selectedText: String,
    stringsList: List<String>,
    onChosenItemAction: (String) -> Unit
) {
    // remember keeps the flag across recompositions. It starts closed, and each call site gets its
    // own flag.
    val expanded: MutableState<Boolean> = remember { mutableStateOf(false) }
    val keyboardOptions = KeyboardOptions.Default.copy(
        keyboardType = KeyboardType.Number,
        imeAction = ImeAction.Next
    )

    ExposedDropdownMenuBox(
        expanded = expanded.value,
        onExpandedChange = { expanded.value = !expanded.value },
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp)
    ) {
        val textFieldColors = ViewsUtils.inputFieldColors()
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // onValueChange does nothing because the field is read-only. Its text changes only
            // when the caller supplies a new selectedText.
            TextField(
                value = selectedText,
                onValueChange = {},
                modifier = Modifier.fillMaxWidth(),
                readOnly = true,
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value) },
                isError = false,
                keyboardOptions = keyboardOptions,
                colors = textFieldColors
            )
            // This menu is a member of the box's scope, which ties its position and width to the
            // box.
            ExposedDropdownMenu(
                expanded = expanded.value,
                onDismissRequest = { expanded.value = false },
                content = {
                    stringsList.forEach { item ->
                        DropdownMenuItem(
                            onClick = {
                                onChosenItemAction(item)
                                expanded.value = false
                            }
                        ) {
                            // Items are drawn in list order. An empty list opens an empty menu,
                            // and each duplicate entry reports the same string.
                            Text(text = item)
                        }
                    }
                }
            )
        }
    }
}

/**
 * Works like DropDownMenuStrings, but holds resource ids and returns the chosen id rather than its
 * text.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DropDownMenuView(
    selectedTextRes: Int,
    stringResList: List<Int>,
    onChosenItemAction: (Int) -> Unit
) {
    val expanded: MutableState<Boolean> = remember { mutableStateOf(false) }

    ExposedDropdownMenuBox(
        expanded = expanded.value,
        onExpandedChange = { expanded.value = !expanded.value },
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label is looked up with stringResource on each recomposition, then passed
            // through ViewsUtils.capitalizeFirstLetter before display.
            TextField(
                value = ViewsUtils.capitalizeFirstLetter(stringResource(selectedTextRes)),
                onValueChange = {},
                modifier = Modifier.fillMaxWidth(),
                readOnly = true,
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value) },
                isError = false,
                colors = ViewsUtils.inputFieldColors()
            )
            // The callback runs before the flag is cleared, so the caller receives the id even
            // though the menu closes right after.
            ExposedDropdownMenu(
                expanded = expanded.value,
                onDismissRequest = { expanded.value = false },
                content = {
                    stringResList.forEach { itemRes ->
                        DropdownMenuItem(
                            onClick = {
                                onChosenItemAction(itemRes)
                                expanded.value = false
                            }
                        ) {
                            // Each item's text is resolved and capitalised the same way as the
                            // field label, so the field shows an item exactly as the list did.
                            Text(text = ViewsUtils.capitalizeFirstLetter(stringResource(itemRes)))
                        }
                    }
                }
            )
        }
    }
}
