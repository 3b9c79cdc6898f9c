/*
 * Draws a text field with a label above it and, when needed, an error message below it, and hands
 * all editing to OlxTextField. Focus is read from the same interactionSource that is passed to the
 * field. While the field is focused and the keyboard is showing, a delayed request scrolls the
 * whole labeled block into view through a requester attached to the outer Column. A default label
 * style and a light/dark preview with four sample fields complete the file.
 */
package com.norravia.design.components

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement.spacedBy
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction.Companion.Done
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.components.icons.OlxIcons
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.P2
import com.norravia.design.core.compose.typography.P3
import com.norravia.design.core.compose.typography.P4
import kotlinx.coroutines.delay

/**
 * Every input parameter is passed unchanged to OlxTextField. The label and error parameters only
 * style the Text above and below it. If callers pass their own interactionSource, the focus check
 * here follows that source, so it should be the same one the field reports focus to.
 * contentDescription defaults to the label because the visible label Text is removed from
 * semantics.
 */
@Composable
fun OlxLabeledTextField(
    modifier: Modifier = Modifier,
    label: String,
    labelStyle: TextStyle = defaultLabelTextStyle(),
    errorText: String? = null,
    errorTextStyle: TextStyle = P4.copy(color = tokens.text.textGlobalError),
    errorModifier: Modifier = Modifier.padding(top = 8.dp),
    value: String,
    onValueChange: (String) -> Unit,
    textFieldModifier: Modifier = Modifier
        .padding(top = 4.dp)
        .fillMaxWidth(),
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
    contentDescription: @Composable () -> String = { label },
    errorIcon: @Composable (() -> Unit)? = { OlxIcon(OlxIcons.Error, "Error icon") },
    validIcon: @Composable (() -> Unit)? = { OlxIcon(OlxIcons.Alert, "Valid icon") },
    onFocusChange: ((Boolean) -> Unit)? =null
) {
    // The requester is attached to the Column below, so bringIntoView scrolls the whole labeled
    // field into view.
    val requester = remember { BringIntoViewRequester() }
    // This is recomposed whenever the field gains or loses focus through the shared
    // interactionSource.
    val isFocused by interactionSource.collectIsFocusedAsState()
    // This is read from the window insets on every recomposition, so the check below re-evaluates
    // as the keyboard appears or hides.
    val isWeightToHandleImeAnimation = WindowInsets.isImeVisible
    // Both conditions must hold. Focus alone is not enough, so no scroll is requested while the
    // keyboard is hidden.
    if (isWeightToHandleImeAnimation && isFocused) {
        // The constant key runs the effect once each time this branch enters composition, not on
        // every recomposition. If focus or the keyboard goes away before the delay ends, the
        // branch leaves composition and the pending request is cancelled.
        LaunchedEffect(true) {
            // The scroll request runs 300 ms after focus and keyboard visibility both become true.
            delay(300)
            requester.bringIntoView()
        }
    }
    // The caller's modifier is kept, and the requester is added to it, so label, field and error
    // text are scrolled as one unit.
    Column(modifier.bringIntoViewRequester(requester)) {
        // Clearing semantics keeps screen readers from reading this label separately. The field's
        // contentDescription carries it instead.
        Text(text = label, modifier = Modifier.clearAndSetSemantics {}, style = labelStyle)
        OlxTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = textFieldModifier,
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle,
            leadingIcon = leadingIcon,
            placeholder = placeholder,
            trailingIcon = trailingIcon,
            isError = isError, //trigger error state from outside
            isValid = isValid, //trigger valid state from outside
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            maxLines = maxLines,
            singleLine = singleLine,
            keyboardActions = keyboardActions,
            interactionSource = interactionSource,
            colors = colors,
            contentDescription = contentDescription,
            errorIcon = errorIcon,
            validIcon = validIcon,
            onFocusChange = onFocusChange
        )
        // Both conditions are required. With isError true but errorText null or blank, nothing is
        // shown. With a non-blank errorText but isError false, nothing is shown either.
        // isNullOrBlank also lets errorText be used as a non-null String here.
        if (!errorText.isNullOrBlank() && isError) Text(
            modifier = errorModifier, text = errorText, style = errorTextStyle
        )
    }
}

/**
 * Used as the default labelStyle: P3 in the primary text colour.
 */
@Composable
fun defaultLabelTextStyle() = P3.copy(color = tokens.text.textGlobalPrimary)

/**
 * Renders the same sample screen once in light and once in dark UI mode.
 */
@Preview(name = "Light mode", uiMode = UI_MODE_NIGHT_NO)
@Preview(name = "Dark mode", uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun PreviewLabeledTextView() {
    OlxTheme {
        // value1 is shared by the first three fields, so typing in any of them updates all three.
        // value belongs only to the phone field.
        var value1 by remember { mutableStateOf("") }
        var value by remember { mutableStateOf("") }
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = spacedBy(16.dp)) {
            // isError is true when empty and isValid when non-empty, so exactly one of the two is
            // true at any time.
            OlxLabeledTextField(
                label = "Label",
                errorText = "Error",
                value = value1,
                onValueChange = { value1 = it },
                isError = value1.isEmpty(),
                isValid = value1.isNotEmpty()
            )
            // This shows overriding the label style, error style, error spacing and adding a
            // leading icon on the same shared state.
            OlxLabeledTextField(
                label = "Label",
                labelStyle = P2.copy(fontWeight = FontWeight.Medium),
                errorText = "Error",
                errorTextStyle = P2.copy(color = tokens.text.textGlobalError),
                errorModifier = Modifier.padding(top = 8.dp),
                value = value1,
                onValueChange = { value1 = it },
                leadingIcon = { OlxIcon(OlxIcons.Location, "Location") },
                isError = value1.isEmpty(),
                isValid = value1.isNotEmpty()
            )
            // The placeholder is a composable slot, styled here with the tertiary content colour.
            OlxLabeledTextField(
                label = "Label",
                errorText = "Error",
                value = value1,
                onValueChange = { value1 = it },
                placeholder = {
                    OlxText(
                        text = "Placeholder",
                        style = P2.copy(color = (tokens.content.contentGlobalTertiary))
                    )
                },
                isError = value1.isEmpty(),
                isValid = value1.isNotEmpty()
            )
            // There is no error while empty. Otherwise the input must be exactly 10 characters
            // starting with "09": "0912345678" passes, while "091234" and "0812345678" show "Phone
            // is invalid". The field stays enabled only while the length is at most 10.
            OlxLabeledTextField(
                label = "Sign in with Phone Number",
                errorText = "Phone is invalid",
                errorTextStyle = P3.copy(color = tokens.text.textGlobalError),
                value = value,
                enabled = value.length <= 10,
                onValueChange = {
                    value = it
                },
                keyboardOptions = KeyboardOptions.Default.copy(
                    imeAction = Done, keyboardType = KeyboardType.Number
                ),
                isError = value.isNotEmpty() && (value.length != 10 || !value.startsWith("09")),
            )
        }
    }
}
