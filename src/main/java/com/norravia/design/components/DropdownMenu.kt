/*
 * Builds a labelled dropdown field in Jetpack Compose: an optional label, a read-only text field
 * that opens a Material exposed menu, and an optional error line beneath. The only local state is
 * the expanded flag, which the box toggles on tap and the trailing icon reads; item clicks and
 * dismissal reset it to false. The selection is not stored here. The caller receives the chosen
 * map key through onChosenItemAction and must pass the matching display text back as selectedText
 * for it to appear. A preview renders the field with two sample entries.
 */
package com.norravia.design.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p3

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DropDownMenu(
    modifier: Modifier = Modifier,
    label:String? = null,
    readOnly: Boolean = false,
    hintText: String,
    selectedText:String? = null,
    data: Map<String, String>,
    errorMessage: String? = null,
    isError:Boolean? = null,
    onChosenItemAction: (String) -> Unit,
    dropdownMenuItemPrefix: (@Composable (String) -> Unit)? = null
) {
    // Remembered across recompositions so the menu keeps its open or closed state when the parent
    // recomposes; it starts closed.
    val expanded = remember { mutableStateOf(false) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        label?.let {
            Text(
                text = it,
                modifier = Modifier.padding(bottom = 8.dp),
                style = p3.copy(color = tokens.text.textBrandPrimary)
            )
        }

        ExposedDropdownMenuBox(
            expanded = expanded.value,
            modifier = Modifier
                .wrapContentHeight(Alignment.CenterVertically)
                .clip(RoundedCornerShape(4.dp))
                .fillMaxWidth(),
            onExpandedChange = { if (readOnly.not()) expanded.value = !expanded.value }
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .wrapContentHeight(Alignment.CenterVertically),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // A null selectedText becomes an empty string. Input is read-only and
                // onValueChange does nothing, so the shown text changes only when the caller
                // passes a new selectedText.
                OlxTextField(
                    value = selectedText.orEmpty(),
                    onValueChange = {
                    },
                    modifier = Modifier.fillMaxWidth(),
                    readOnly = true,
                    trailingIcon = {
                        if (isError == true && selectedText.isNullOrEmpty()) {
                            Icon(
                                imageVector = Icons.Filled.Warning,
                                contentDescription = null,
                                tint = tokens.text.textGlobalError
                            )
                        } else {
                            ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value)
                        }
                    },
                    placeholder = {
                        Text(text = hintText)
                    },
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = tokens.fields.backgroundBrandFieldsActive,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent
                    )
                )

                ExposedDropdownMenu(
                    expanded = expanded.value,
                    onDismissRequest = { expanded.value = false }
                ) {
                    // Entries are listed in the map's own iteration order. The key is what the
                    // callback receives, while the value is only the visible label; for example,
                    // clicking "Item 2" in the preview calls onChosenItemAction("2").
                    data.forEach { (key, value) ->
                        DropdownMenuItem(
                            onClick = {
                                onChosenItemAction(key)
                                expanded.value = false
                            }
                        ) {
                            // The optional prefix receives the key, not the display text, and is
                            // drawn before the label inside the same item.
                            dropdownMenuItemPrefix?.invoke(key)
                            Text(text = value)
                        }
                    }
                }
            }
        }

        // This text is shown whenever errorMessage is non-null, regardless of isError, so the
        // caller has to keep the two consistent.
        errorMessage?.let {
            Text(
                text = it,
                modifier = Modifier.padding(top = 8.dp),
                style = p3.copy(color = tokens.text.textGlobalError)
            )
        }

    }

}



@Preview(showBackground = true)
@Composable
fun DropDownMenuPreview() {
    // No selectedText is passed, so the preview shows the field with no selection.
    OlxTheme {
        DropDownMenu(
            label = "Label",
            hintText = "Hint",
            data = mapOf("1" to "Item 1", "2" to "Item 2"),
            onChosenItemAction = {}
        )
    }
}
