/*
 * Wraps the Material text field so the caller owns only a plain String while the cursor, selection
 * and IME composition live in remembered local state. Each composition merges the caller's text
 * with the stored selection and writes any clamped result back after composition. The error and
 * valid flags choose the trailing icon and the focused indicator color. The field's bottom corners
 * are squared while it has focus. The content description and focus callback are attached through
 * the modifier chain.
 */
package com.norravia.design.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p2

/**
 * isError and isValid only choose the icon and default colors, while isErrorUnderline is what
 * reaches the inner TextField's own error state. The default content description yields the
 * empty-textbox label only while value is empty and an empty string otherwise.
 */
@Composable
fun OlxTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = p2,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    isErrorUnderline: Boolean = false,
    isValid: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: TextFieldColors? = null,
    contentDescription: @Composable () -> String = {
        stringResource(R.string.empty_textbox_label).takeIf { value.isEmpty() } ?: ""
    },
    errorIcon: @Composable (() -> Unit)? = {
        Icon(
            painter = painterResource(id = R.drawable.exclamation_error_orange),
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
    },
    validIcon: @Composable (() -> Unit)? = {
        Icon(
            painter = painterResource(id = R.drawable.done_full),
            contentDescription = null,
            tint = tokens.text.textBrandSecondary,
            modifier = Modifier.size(16.dp)
        )
    },
    onFocusChange: ((Boolean) -> Unit)? = null
) {
    val isFocused by interactionSource.collectIsFocusedAsState()
    val label = contentDescription()
    // This state is remembered without a key, so the starting selection is computed once. A
    // starting value of "abc" puts the cursor at 3, and later value changes do not reset it.
    val textFieldValueState = remember {
        mutableStateOf(
            TextFieldValue(
                text = value,
                selection = if (value.isEmpty()) TextRange.Zero else TextRange(value.length)
            )
        )
    }
    // The text always comes from the caller, and the stored selection and composition are reused.
    // TextFieldValue clamps the selection to the new text, so a stored cursor at 5 with value "ab"
    // becomes 2.
    val textFieldValue = textFieldValueState.value.copy(text = value)

    // This is keyed on value, so it restarts at the caller's latest text whenever that changes,
    // giving onValueChange a fresh baseline to compare against.
    val lastTextValue = remember(value) { mutableStateOf(value) }

    // After composition, this stores any selection or composition that was clamped by the merge,
    // so later edits start from a range that fits the current text.
    SideEffect {
        if (textFieldValue.selection != textFieldValueState.value.selection ||
            textFieldValue.composition != textFieldValueState.value.composition
        ) {
            textFieldValueState.value = textFieldValue
        }
    }

    // Descendants are not merged, so this description sits on the field's own node.
    val semanticModifier = modifier.semantics(
        mergeDescendants = false
    ) {
        this.contentDescription = label
    }

    // It reports hasFocus, so focus on any child also counts as focused.
    val focusMod = semanticModifier.onFocusChanged {
        onFocusChange?.invoke(it.hasFocus)
    }

    // Caller-supplied colors replace the validating defaults entirely and ignore both flags.
    val customColors = colors ?: validatingInputFieldColors(isError, isValid)

    // An explicit trailingIcon wins. Otherwise errorIcon is used if isError, then validIcon if
    // isValid. If isError is set but errorIcon is null, the valid icon can still show.
    @Suppress("NAME_SHADOWING")
    val trailingIcon = trailingIcon ?: (if (isError) errorIcon else null) ?: if (isValid) validIcon else null

    TextField(
        value = textFieldValue,
        onValueChange = { newTextFieldValueState ->
            val textChanged = lastTextValue.value != newTextFieldValueState.text
            textFieldValueState.value = newTextFieldValueState
            lastTextValue.value = newTextFieldValueState.text
            if (textChanged) {
                // The callback fires only when the text changed. Cursor moves and selection
                // changes update local state without notifying the caller.
                onValueChange(newTextFieldValueState.text)
            }
        },
        modifier = focusMod,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle,
        placeholder = placeholder,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        isError = isErrorUnderline,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        interactionSource = interactionSource,
        shape = if (isFocused) {
            // While focused, the bottom corners are squared and the top keeps the theme's small
            // rounding.
            MaterialTheme.shapes.small.copy(
                bottomStart = ZeroCornerSize,
                bottomEnd = ZeroCornerSize
            )
        } else {
            // When unfocused, the theme's small shape is used unchanged.
            MaterialTheme.shapes.small
        },
        colors = customColors
    )
}

@Preview(showBackground = true)
@Composable
private fun OlxTextFieldPreview() {
    OlxTheme {
        // Preview with a non-empty value, so the cursor starts at the end and the description is
        // empty.
        OlxTextField(value = "Sample text", onValueChange = {})
    }
}

/**
 * Indicators are transparent unless the field is focused. The focused color prefers error over
 * valid, so both flags set gives the error border.
 */
@Composable
fun validatingInputFieldColors(isError: Boolean, isValid: Boolean): TextFieldColors = TextFieldDefaults.textFieldColors(
    textColor = tokens.text.textGlobalPrimary,
    backgroundColor = tokens.fields.backgroundBrandFieldsActive,
    unfocusedIndicatorColor = Color.Transparent,
    disabledIndicatorColor = Color.Transparent,
    focusedIndicatorColor = when {
        isError -> tokens.border.bordersGlobalError
        isValid -> tokens.border.bordersBrandSecondary
        else -> tokens.border.bordersGlobalPrimary
    },
    placeholderColor = tokens.text.textGlobalDisabled
)
