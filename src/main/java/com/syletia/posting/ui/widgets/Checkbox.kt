/*
 * Draws a checkbox form field as a column: a checkbox with an optional label beside it, then an
 * optional error text below. The preview shows every part filled in. The checked state is not kept
 * here. The caller passes checked in and gets each toggle back through onCheckedChange.
 */
package com.syletia.posting.ui.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norravia.design.components.OlxCheckbox
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p3

@Composable
@Preview(showBackground = true)
fun CheckboxPreview() {
    OlxTheme {
        PostingCheckbox(
            modifier = Modifier.fillMaxSize(),
            label = "I consent this and That",
            checked = false,
            readOnly = false,
            onCheckedChange = {

            },
            errorMessage = "Error Message"
        )
    }
}

/**
 * The box shows only the checked value it is given, so a click changes nothing on screen until the
 * caller passes a new value. The readOnly flag is inverted and becomes the checkbox's enabled
 * flag.
 */
@Composable
fun PostingCheckbox(
    modifier: Modifier = Modifier,
    label: String? = null,
    checked: Boolean = false,
    readOnly: Boolean = false,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    errorMessage: String? = null,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Wrapping the callback in a lambda means onCheckedChange may be null. Clicks are then
            // dropped.
            OlxCheckbox(
                checked = checked,
                onCheckedChange = { onCheckedChange?.invoke(it) },
                enabled = readOnly.not()
            )
            // A null label adds no Text, so no 8 dp gap appears beside the box.
            label?.also {
                Text(
                    text = label,
                    modifier = Modifier.padding(start = 8.dp),
                    style = p3.copy(
                        color = tokens.text.textBrandPrimary
                    )
                )
            }
        }

        // The error text shows only when errorMessage is non-null. It does not change how the
        // checkbox looks.
        errorMessage?.also {
            Text(
                text = errorMessage,
                modifier = Modifier.padding(top = 8.dp),
                style = p3.copy(
                    color = tokens.text.textGlobalError
                )
            )
        }
    }
}
