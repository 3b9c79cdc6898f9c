/*
 * Holds a preview lambda that stacks four FormField instances in a padded Column, so the
 * text-field states can be compared side by side. Every instance has the same modifier chain,
 * label and text, and only the fieldState differs, so any visual difference comes from how
 * FormField renders that state. The change callbacks are empty lambdas, so typing cannot move a
 * field out of its state.
 */
package com.norravia.delivery.returns.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norravia.delivery.returns.data.model.DataValidationError
import com.norravia.delivery.returns.ui.model.TextFieldState
import com.norravia.design.core.compose.tokens

/**
 * Top arrangement and Start alignment place the four fields in declaration order from the top-left
 * corner.
 */
var formFieldPreview: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Background is applied before the inner padding, so the 16dp inset sits inside the
        // coloured area.
        FormField(
            modifier = Modifier
                .fillMaxWidth()
                .background(tokens.text.textGlobalInverse)
                .padding(16.dp),
            label = "First name*",
            fieldState = TextFieldState.Validated(
                text = "Mister Bean",
            ),
            onFieldStateChanged = {},
        )

        FormField(
            modifier = Modifier
                .fillMaxWidth()
                .background(tokens.text.textGlobalInverse)
                .padding(16.dp),
            label = "First name*",
            fieldState = TextFieldState.Filled(
                text = "Mister Bean",
            ),
            onFieldStateChanged = {},
        )

        FormField(
            modifier = Modifier
                .fillMaxWidth()
                .background(tokens.text.textGlobalInverse)
                .padding(16.dp),
            label = "First name*",
            fieldState = TextFieldState.Disabled(
                text = "Mister Bean",
            ),
            onFieldStateChanged = {},
        )

        // Error is the only state here that carries a DataValidationError, Required in this case,
        // alongside the text.
        FormField(
            modifier = Modifier
                .fillMaxWidth()
                .background(tokens.text.textGlobalInverse)
                .padding(16.dp),
            label = "First name*",
            fieldState = TextFieldState.Error(
                text = "Mister Bean",
                dataValidationError = DataValidationError.Required,
            ),
            onFieldStateChanged = {},
        )
    }
}
