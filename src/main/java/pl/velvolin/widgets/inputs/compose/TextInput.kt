/*
 * Draws a labelled text field with an optional error message below it and an optional character
 * counter, all stacked in a full-width column. The caller owns the text: TextInput only shows
 * `value` and reports edits through `valueChanged`. The preview renders a TextInputWidget inside
 * OlxTheme with a sample item model.
 */
package pl.velvolin.widgets.inputs.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxTextField
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p3

/**
 * Controlled input: the shown text changes only when the caller passes a new `value` back after
 * `valueChanged` fires.
 */
@Composable
fun TextInput(
    modifier: Modifier = Modifier,
    label: String? = null,
    value: String = "",
    hint: String = "",
    readOnly: Boolean = false,
    isError: Boolean? = null,
    errorMessage: String? = null,
    height: Dp = TextFieldDefaults.MinHeight,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    valueChanged: (String) -> Unit,
    onNextActionListener: (() -> Unit)? = null,
    maxLength: Int? = null,
    showCounter: Boolean = false,
    showTrailingIcon: Boolean = true,
    singleLine: Boolean = false,
    errorIcon: (@Composable () -> Unit)? = { Icon(AppIcons.XCloseSmall.icon, null, tint = tokens.stateColors) },
    validIcon: (@Composable () -> Unit)? = { Icon(AppIcons.CheckCircle.icon, null, tint = tokens.assistiveColors) }
) {
    // Captured here so the keyboard's Done action can clear focus, which normally dismisses the
    // keyboard.
    val focusManager = LocalFocusManager.current
    // The caller's modifier is extended with full width and applied to the column, while the field
    // itself gets a fresh modifier.
    val fillWidth = modifier.fillMaxWidth()
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = fillWidth
    ) {
        // A null label still renders as empty text, so its 4dp bottom padding keeps its place
        // above the field.
        Text(
            text = label.orEmpty(),
            style = p3.copy(color = tokens.text.textBrandPrimary),
            modifier = Modifier.padding(bottom = 4.dp)
        )
        // `isError` has three states: true gives the error look, false the success look, and null
        // neither. Turning off `showTrailingIcon` hides both icons.
        OlxTextField(
            modifier = Modifier
                .fillMaxWidth()
                .height(height),
            value = value,
            onValueChange = { newValue -> valueChanged(newValue) },
            isError = isError == true,
            isSuccess = isError == false,
            singleLine = singleLine,
            placeholder = {
                Text(
                    text = hint,
                    style = p2.copy(color = tokens.text.textGlobalSecondary)
                )
            },
            trailingIcon = if (showTrailingIcon) errorIcon else null,
            trailingSuccessIcon = if (showTrailingIcon) validIcon else null,
            readOnly = readOnly,
            keyboardOptions = keyboardOptions,
            keyboardActions = KeyboardActions(
                onDone = { focusManager.clearFocus() },
                onNext = { onNextActionListener?.let { it() } }
            )
        )
        // Shown whenever a message is given, whatever `isError` says.
        errorMessage?.let {
            Text(
                text = it,
                style = p3.copy(color = tokens.text.textGlobalError),
                modifier = Modifier.padding(top = 8.dp)
            )
        }
        // The counter only displays the length and does not limit input. For example, "abc" with
        // maxLength 70 reads "3/70".
        if (showCounter)
            Text(
                text = "${value.length}/$maxLength",
                style = p3.copy(color = tokens.text.textGlobalSecondary),
                textAlign = TextAlign.End,
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp)
            )
    }
}

@Composable
fun TextInputPreview() {
    // The theme supplies the `tokens` colours and typography that the input's styles read.
    OlxTheme {
        // `valueChanged` does nothing and `value` is fixed at "", so the preview always shows the
        // empty field with its placeholder.
        TextInputWidget(
            value = "",
            valueChanged = {
            },
            modifier = Modifier.padding(top = 8.dp),
            itemModel = TextInputItemModel(
                type = "text",
                label = "Tytuł ogłoszenia",
                placeholder = "Podaj tytuł",
                isEnabled = true,
                validationRules = listOf("required", "max_length"),
                isHidden = false,
                maxLength = 70
            )
        )
    }
}
