/*
 * Renders disabled sample input fields inside a surface, stacked top to bottom with 8 dp gaps and
 * aligned to the start. The city picker is shown empty, filled, all valid and partly failing, with
 * one last-name field between them.
 */
package com.norravia.delivery.sectionflow.input.sections.inputfields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

@Composable
internal fun InputFieldsPreview() {
    Surface {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Both halves keep their defaults apart from being disabled, which shows the empty
            // picker.
            CityPickerField(
                countyState = InputFieldState(enabled = false),
                cityState = InputFieldState(enabled = false),
                onInput = {},
            )
            // This is the only sample that is not a city picker; it shows text with focus off.
            InputField(
                type = InputFieldType.LASTNAME,
                state = InputFieldState(value = "Lastname is disabled", enabled = false, focused = false),
                onInput = {},
            )
            CityPickerField(
                cityState = InputFieldState("Some city", enabled = false),
                countyState = InputFieldState("Some county", enabled = false),
                onInput = {},
            )
            CityPickerField(
                cityState = InputFieldState("Some city", validation = InputFieldValidation.Valid, enabled = false),
                countyState = InputFieldState("Some county", validation = InputFieldValidation.Valid, enabled = false),
                onInput = {},
            )
            // Mixed validation: the city reports a required error while the county is valid.
            CityPickerField(
                cityState = InputFieldState("Some city", validation = InputFieldValidation.Error.Required, enabled = false),
                countyState = InputFieldState("Some county", validation = InputFieldValidation.Valid, enabled = false),
                onInput = {},
            )
        }
    }
}
