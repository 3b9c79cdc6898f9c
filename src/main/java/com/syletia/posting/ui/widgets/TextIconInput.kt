/*
 * Renders a labelled text input as one column: a header row with an optional drawable and the
 * label, then the design-system text field, then an optional error message and an optional length
 * counter. The three-state isError flag drives the field's error or valid styling and the trailing
 * mark. Keyboard actions either clear focus or hand control to the caller's next-field listener.
 * Two small composables supply the default trailing marks.
 */
package com.syletia.posting.ui.widgets

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxTextField
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p3

/**
 * The text is fully controlled by the caller: each edit goes to valueChanged, and the field shows
 * only what is passed back in as value. maxLength is read only by the counter text and does not
 * limit input here.
 */
@Composable
fun TextIconInput(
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
    errorIcon: (@Composable () -> Unit)? = { OlxErrorIcon() },
    validIcon: (@Composable () -> Unit)? = { OlxSuccessIcon() },
    @DrawableRes leadingIcon: Int? = null,
) {
    // The focus manager is read during composition so the onDone lambda can clear focus later,
    // when composition locals cannot be read.
    val focusManager = LocalFocusManager.current
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(
            modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 6.dp, bottom = 6.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The image is drawn only when a drawable id is given, with 6dp of space before the
            // label.
            leadingIcon?.let {
                Image(
                    painter = painterResource(id = leadingIcon),
                    contentDescription = null,
                    modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 6.dp, bottom = 0.dp),
                )
            }
            // A null label still lays out an empty Text, so the header row and its bottom padding
            // remain.
            Text(text = label ?: "", modifier = Modifier.padding(bottom = 4.dp), style = p3.copy(color = tokens.text.textBrandPrimary))
        }
        // isError is mapped to two flags. Null sets neither, so the field is neutral. True sets
        // only the error flag, and false sets only the valid flag.
        OlxTextField(
            value,
            { valueChanged(it) },
            Modifier
                .fillMaxWidth()
                .height(height),
            readOnly = readOnly,
            placeholder = { Text(text = hint, style = p2.copy(color = tokens.text.textGlobalSecondary)) },
            isError = isError == true,
            isValid = isError == false,
            keyboardOptions = keyboardOptions,
            keyboardActions = KeyboardActions(
                onDone = { focusManager.clearFocus() },
                onNext = { onNextActionListener?.invoke() },
            ),
            singleLine = singleLine,
            errorIcon = if (showTrailingIcon) errorIcon else null,
            validIcon = if (showTrailingIcon) validIcon else null,
        )

        // The message is shown whenever it is non-null, independent of isError.
        if (errorMessage != null) {
            Text(text = errorMessage, modifier = Modifier.padding(top = 8.dp), style = p3.copy(color = tokens.text.textGlobalError))
        }

        // Counter
        if (showCounter) {
            // The counter shows the current length over maxLength, so "abc" with a maxLength of 10
            // reads "3/10", aligned to the end.
            Text(
                text = "${value.length}/$maxLength",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                textAlign = TextAlign.End,
                style = p3.copy(color = tokens.text.textGlobalSecondary),
            )
        }
    }
}

/** The field's error mark. */
@Composable
fun OlxErrorIcon() {
    Image(painterResource(com.norravia.design.components.R.drawable.olx_ic_warning_thick_red), contentDescription = null)
}

/** The field's valid mark. */
@Composable
fun OlxSuccessIcon() {
    Image(painterResource(com.norravia.design.components.R.drawable.olx_ic_tick_activated), contentDescription = null)
}

@Preview(showBackground = true)
@Composable
fun TextIconInputPreview() {
    OlxTheme {
    }
}
