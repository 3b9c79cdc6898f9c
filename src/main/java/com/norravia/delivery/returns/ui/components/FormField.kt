/*
 * Renders a labelled single-line text input whose appearance follows a TextFieldState: a title, a
 * 4dp gap, the OlxTextField, and an error line only in the Error state. The caller owns the state
 * and receives each edit through onTextFieldChange. The field shows textFieldState.value, so the
 * text changes only when the caller passes a new state.
 */
package com.norravia.delivery.returns.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norravia.delivery.returns.data.model.DataValidationError
import com.norravia.delivery.returns.ui.model.TextFieldState
import com.norravia.design.components.OlxTextField
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R

/**
 * Turns a DataValidationError into a string resource and draws it as error text. FormField calls
 * it only for the Error state.
 */
@Composable
private fun ErrorMessage(validationError: DataValidationError) {
    val message = when (validationError) {
        DataValidationError.Invalid -> R.string.sd_returns_not_filled_required_field
        DataValidationError.Required -> R.string.sd_returns_not_filled_required_field
        else -> R.string.sd_returns_not_filled_required_field
    }

    // The message sits 4dp below the field and takes the global error colour token on top of the
    // p4 style.
    Text(
        text = stringResource(id = message),
        modifier = Modifier.padding(top = 4.dp),
        style = p4.copy(color = tokens.text.textGlobalError),
    )
}

/**
 * modifier applies to the whole column, while textFieldModifier applies only to the input, which
 * is always stretched to full width.
 */
@Suppress("TopLevelComposableFunctions")
@Composable
fun FormField(
    modifier: Modifier = Modifier,
    textFieldModifier: Modifier = Modifier,
    title: String,
    textFieldState: TextFieldState,
    onTextFieldChange: (String) -> Unit,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    placeholder: @Composable (() -> Unit)? = null,
) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = modifier,
    ) {
        // The title uses the disabled colour only in the Disabled state. Every other state, Error
        // included, keeps the primary colour.
        Text(
            text = title,
            color = when (textFieldState) {
                is TextFieldState.Disabled -> tokens.text.textGlobalDisabled
                else -> tokens.text.textGlobalPrimary
            },
            style = p3,
        )
        Spacer(modifier = Modifier.height(4.dp))
        // enabled holds unless Disabled, isError only for Error, isValid only for Validated; any
        // other state gives an enabled field with neither flag.
        OlxTextField(
            modifier = textFieldModifier.fillMaxWidth(),
            value = textFieldState.value,
            onValueChange = onTextFieldChange,
            enabled = textFieldState !is TextFieldState.Disabled,
            placeholder = placeholder,
            isError = textFieldState is TextFieldState.Error,
            isValid = textFieldState is TextFieldState.Validated,
            keyboardOptions = keyboardOptions,
            singleLine = true,
        )

        // The smart cast exposes validationError, which only the Error state carries.
        if (textFieldState is TextFieldState.Error) {
            ErrorMessage(textFieldState.validationError)
        }
    }
}

@Preview
@Composable
fun PreviewFormField() {
    OlxTheme {
    }
}
