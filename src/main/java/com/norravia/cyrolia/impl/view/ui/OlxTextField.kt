/*
 * Wraps the Material TextField with project defaults and adds an error or valid state icon, an
 * accessibility description and a focus callback. The focus state is read from the same
 * interaction source that is passed to TextField, so focus inside the field reshapes it. The
 * preview shows the plain, valid, error, disabled and empty variants.
 */
package com.norravia.cyrolia.impl.view.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norravia.cyrolia.impl.R
import com.norravia.cyrolia.impl.view.ui.typography.P2

/**
 * The parameters mirror TextField. Defaults fill in the text style, the colors, the trailing icons
 * and a description that is only spoken for an empty field.
 */
@Composable
fun OlxTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = P2,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    isValid: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: TextFieldColors? = null,
    contentDescription: @Composable (() -> String) = {
        stringResource(R.string.empty_textbox_label).takeIf { value.isEmpty() } ?: ""
    },
    errorIcon: @Composable (() -> Unit)? = { Icon(Icons.Filled.Warning, contentDescription = null) },
    validIcon: @Composable (() -> Unit)? = { Icon(Icons.Filled.CheckCircle, contentDescription = null) },
    onFocusChange: ((Boolean) -> Unit)? = null,
) {
    // This tracks the interactionSource that TextField also receives below, so the shape follows
    // the field's own focus.
    val isFocused by interactionSource.collectIsFocusedAsState()
    // This is invoked during composition. The default returns the empty-textbox label only when
    // value is empty. For any other value, such as "abc", it returns "".
    val defaultContentDescription = contentDescription()
    // With mergeDescendants set to false, this node's semantics are not merged with the field's
    // own children.
    var modifier = modifier.semantics(mergeDescendants = false) {
        this.contentDescription = defaultContentDescription
    }

    // hasFocus is true when this node or any child is focused. The callback fires on each focus
    // change, not only on gain.
    modifier = modifier.onFocusChanged { onFocusChange?.invoke(it.hasFocus) }

    // An explicit trailing icon wins; otherwise the error icon, then the valid icon.
    val finalErrorIcon = trailingIcon ?: (if (isError) errorIcon else null) ?: if (isValid) validIcon else null
    // While focused, only the bottom corners are squared and the top keeps the theme's small
    // radius. This is recomputed whenever isFocused changes.
    val shape = if (isFocused)
        MaterialTheme.shapes.small
            .copy(bottomEnd = ZeroCornerSize, bottomStart = ZeroCornerSize)
    else
        MaterialTheme.shapes.small

    // If isError is true but errorIcon was passed as null, the chain above falls through to
    // validIcon when isValid is true. If isValid is false, no trailing icon is shown.
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle,
        placeholder = placeholder,
        leadingIcon = leadingIcon,
        trailingIcon = finalErrorIcon,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        interactionSource = interactionSource,
        shape = shape,
        colors = colors ?: TextFieldDefaults.textFieldColors(),
    )
}

/**
 * This preview stacks the variants in a padded column with each field padded again.
 */
@Preview(showBackground = true)
@Composable
private fun OlxTextFieldPreview() {
    Column(
        modifier = Modifier.padding(4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        OlxTextField(
            value = "Text Field",
            onValueChange = {},
            modifier = Modifier.padding(4.dp)
        )
        // Only isValid is set, so the check-circle icon shows.
        OlxTextField(
            value = "Validated Text Field",
            onValueChange = {},
            modifier = Modifier.padding(4.dp),
            isValid = true
        )
        // Only isError is set, so the warning icon shows.
        OlxTextField(
            value = "Error Text Field",
            onValueChange = {},
            modifier = Modifier.padding(4.dp),
            isError = true
        )
        OlxTextField(
            value = "Disabled Text Field",
            onValueChange = {},
            modifier = Modifier.padding(4.dp),
            enabled = false
        )
        // The empty value makes the default description return the empty-textbox label.
        OlxTextField(
            value = "",
            onValueChange = {},
            modifier = Modifier.padding(4.dp)
        )
    }
}
