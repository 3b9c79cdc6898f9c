/*
 * Shows a ValidatableString as a single-line labeled text field. A required value gets an asterisk
 * on its label. The error and valid marks come from the string's error text. Input is filtered by
 * keyboard type before it reaches the caller's onValueChange.
 */
package com.norravia.useraccounts.validation

import androidx.annotation.StringRes
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.norravia.design.components.OlxLabeledTextField

@Composable
fun ValidatableTextField(
    validatableString: ValidatableString,
    @StringRes labelId: Int,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Next),
    keyboardActions: KeyboardActions = KeyboardActions(),
    enabled: Boolean = true
) {
    val label = requiredStringResource(labelId, validatableString.isRequired)

    // Empty error text does not count as an error here, but it still makes isValid false. So the
    // required-empty state shows neither an error nor a valid mark.
    OlxLabeledTextField(
        modifier = modifier,
        label = label,
        value = validatableString.value,
        isError = !validatableString.errorText.isNullOrBlank(),
        isValid = validatableString.value.isNotBlank() && validatableString.isValid,
        errorText = validatableString.errorText,
        onValueChange = {
            // Drop characters the chosen keyboard type cannot produce
            val filtered = when (keyboardOptions.keyboardType) {
                // Keeps plus signs and digits, so "+1 (555)" becomes "+1555".
                KeyboardType.Phone -> it.replace(Regex("[^+0-9]"), "")
                // Digits only, so "12a3" becomes "123".
                KeyboardType.Number -> it.replace(Regex("[^0-9]"), "")
                else -> it
            }
            onValueChange(filtered)
        },
        enabled = enabled,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true
    )
}

@Composable
fun requiredStringResource(@StringRes labelId: Int, required: Boolean = true): String {
    // With required true, the label "Email" becomes "Email*".
    return stringResource(labelId) + if (required) "*" else ""
}
