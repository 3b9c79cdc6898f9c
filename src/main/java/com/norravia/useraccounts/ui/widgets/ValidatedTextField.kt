/*
 * Renders a labelled single-line text field that validates its own input and shows an error
 * message beneath it. The caller owns both the text and the error. Edits go out through
 * valueChanged, and validation results go out through errorTextChanged, so both come back in as
 * value and errorText on the next composition. Validation can run on every keystroke, when focus
 * leaves the field, or not at all. While the soft keyboard is open and the field has focus, the
 * whole column is scrolled into view.
 */
package com.norravia.useraccounts.ui.widgets

import androidx.annotation.StringRes
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import com.norravia.delivery.pl.validation.Validator
import com.norravia.design.components.OlxTextField
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p4
import kotlinx.coroutines.delay

/**
 * The default validationOptions depends on validator: with a validator the field validates while
 * typing, and without one it skips validation entirely.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalLayoutApi::class)
@Suppress("LongMethod")
@Composable
fun ValidatedTextField(
    modifier: Modifier = Modifier,
    label: String = "",
    value: String = "",
    valueChanged: (String) -> Unit,
    errorText: String? = null,
    errorTextChanged: ((String?) -> Unit)? = null,
    enabled: Boolean = true,
    placeholder: @Composable (() -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    validator: Validator? = null,
    validationOptions: ValidationOptions = if (validator != null)
        ValidationOptions.WHILE_TYPING else ValidationOptions.NO_VALIDATION,
    fieldValidationName: String = "",
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // The flag is kept across configuration changes and is set only on focus gain. A focus-loss
    // event that comes before the user has ever focused the field therefore triggers no
    // validation.
    var wasFocused by rememberSaveable { mutableStateOf(false) }
    val context = LocalContext.current

    val imeVisible = WindowInsets.isImeVisible
    val requester = remember { BringIntoViewRequester() }
    val isFocused by interactionSource.collectIsFocusedAsState()

    // The effect is keyed on a constant, so it runs once each time both conditions become true. If
    // either one turns false, the effect leaves composition and any pending scroll is cancelled.
    if (imeVisible && isFocused) {
        LaunchedEffect(true) {
            // Give the keyboard time to appear before scrolling the field into view
            delay(300L)
            requester.bringIntoView()
        }
    }

    // The requester is attached to the whole column rather than the input, so the label and the
    // error text are scrolled into view along with it.
    Column(
        modifier = modifier.bringIntoViewRequester(requester),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier,
            style = p2.bold().copy(
                color = LocalOlxColors.current.olxCharcoal,
                fontWeight = FontWeight.Normal
            ),
            text = label
        )
        OlxTextField(
            modifier = Modifier
                .padding(top = 4.dp)
                .fillMaxWidth()
                .testTag(tag = fieldValidationName)
                .onFocusChanged {
                    // Focus loss validates only if the field was focused at some point before.
                    if (it.isFocused) {
                        wasFocused = true
                    } else if (wasFocused) {
                        // Any option other than NO_VALIDATION validates on blur, including
                        // WHILE_TYPING. When validator is null, null is passed on, which clears
                        // the error.
                        if (validationOptions != ValidationOptions.NO_VALIDATION) {
                            errorTextChanged?.invoke(
                                validator?.validate(
                                    context,
                                    fieldValidationName,
                                    value
                                )
                            )
                        }
                    }
                },
            interactionSource = interactionSource,
            value = value,
            onValueChange = {
                valueChanged(it)
                if (validationOptions == ValidationOptions.WHILE_TYPING) {
                    // The new text it is validated rather than value, because value still holds
                    // the previous text until the caller recomposes with the update.
                    errorTextChanged?.invoke(
                        validator?.validate(
                            context,
                            fieldValidationName,
                            it
                        )
                    )
                }
            },
            enabled = enabled,
            placeholder = placeholder,
            isError = errorText != null,
            isValid = validator != null && errorText == null && value.isNotEmpty(),
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions.copy(
                capitalization = KeyboardCapitalization.Words,
                imeAction = ImeAction.Next
            ),
            singleLine = true
        )

        // The error line is composed only when errorText is non-null. A null errorText also makes
        // isError false.
        errorText?.let { error ->
            Text(
                modifier = Modifier.padding(top = 8.dp),
                style = p4.copy(color = LocalOlxColors.current.olxRedPrimary),
                text = error
            )
        }
    }
}

/**
 * Appends an asterisk to the resolved string when required is true. For example, a resource
 * reading "Name" becomes "Name*", or stays "Name" when required is false.
 */
@Composable
fun requiredStringResource(@StringRes resId: Int, required: Boolean = true): String {
    return stringResource(id = resId) + if (required) "*" else ""
}
