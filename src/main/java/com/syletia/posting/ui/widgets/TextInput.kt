/*
 * Renders a labelled text input: a label line, an OlxTextField, an optional error message and an
 * optional character counter, stacked in a column. The nullable isError is turned into separate
 * error and valid flags that pick the field's state and its trailing icons, and showTrailingIcon
 * can drop both icons. The Done key clears focus and the Next key calls an optional listener. The
 * counter has two forms, chosen by isInFashionExperiment and singleLine. A preview renders several
 * states inside OlxTheme.
 */
package com.syletia.posting.ui.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxTextField
import com.norravia.design.components.R
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.utils.conditional
import com.norravia.ui.common.PreviewLightDark

/**
 * Text is hoisted: the field shows the given value and reports each edit through valueChanged
 * without storing text itself. The default icons use 20dp top padding and top alignment for
 * multi-line fields, and they are centred vertically when singleLine is true.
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
    valueChanged: (text: String) -> Unit,
    onNextActionListener: (() -> Unit)? = null,
    maxLength: Int? = null,
    minCharacters: Int? = null,
    isInFashionExperiment: Boolean = false,
    showCounter: Boolean = false,
    showTrailingIcon: Boolean = true,
    singleLine: Boolean = false,
    errorIcon: (@Composable () -> Unit)? = {
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .conditional(!singleLine) { padding(top = 20.dp) },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = if (singleLine) Alignment.CenterVertically else Alignment.Top,
        ) {
            // A null contentDescription means accessibility services treat the warning image as
            // decorative, and the tick image below is handled the same way.
            Image(painterResource(R.drawable.olx_ic_warning_thick_red), contentDescription = null)
        }
    },
    validIcon: (@Composable () -> Unit)? = {
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .conditional(!singleLine) { padding(top = 20.dp) },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = if (singleLine) Alignment.CenterVertically else Alignment.Top,
        ) {
            Image(painterResource(R.drawable.olx_ic_tick_activated), contentDescription = null)
        }
    },
) {
    val focusManager = LocalFocusManager.current
    val fieldModifier = modifier.fillMaxWidth()
    val textFieldModifier = Modifier
        .fillMaxWidth()
        .height(height)

    // an unset isError counts as neither error nor valid
    val isValid = isError == false
    // This local shadows the parameter, so later code sees a plain Boolean; for example, isError =
    // false gives isValid true and isError false, and true gives the reverse.
    val isError = isError == true
    // With showTrailingIcon false both icons become null, so the field gets no icon whatever its
    // error state.
    val validIcon = if (showTrailingIcon) validIcon else null
    val errorIcon = if (showTrailingIcon) errorIcon else null

    // Keyed on valueChanged, the wrapper keeps the same identity across recompositions while the
    // caller passes the same function instance, and it is rebuilt when that instance changes.
    val valueChangedCallback = remember(valueChanged) { { text: String -> valueChanged(text) } }

    // KeyboardActions expects a KeyboardActionScope receiver, so the plain listener is wrapped
    // here and remembered against its own instance.
    val onNextActionListenerCallback: KeyboardActionScope.() -> Unit = remember(onNextActionListener) {
        {
            // With a null listener the Next key does nothing; the explicit Unit keeps the lambda's
            // result Unit rather than the nullable result of the safe call.
            onNextActionListener?.invoke()
            Unit
        }
    }

    // The Done key clears focus from whichever element currently holds it in this focus manager.
    val keyboardAction = KeyboardActions(
        onDone = { focusManager.clearFocus() },
        onNext = onNextActionListenerCallback,
    )

    Column(
        modifier = fieldModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The label is always composed; a null label becomes an empty Text that still takes its
        // 4dp bottom padding.
        Text(
            text = label ?: "",
            modifier = Modifier.padding(bottom = 4.dp),
            style = p3.copy(color = tokens.text.textBrandPrimary),
        )
        OlxTextField(
            value = value,
            onValueChange = valueChangedCallback,
            modifier = textFieldModifier,
            readOnly = readOnly,
            placeholder = {
                Text(
                    text = hint,
                    style = p2.copy(color = tokens.text.textGlobalSecondary),
                )
            },
            isError = isError,
            isValid = isValid,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardAction,
            singleLine = singleLine,
            trailingIcon = errorIcon,
            validIcon = validIcon,
        )
        // The message shows whenever it is non-null, whether or not isError is true.
        if (errorMessage != null) {
            Text(
                text = errorMessage,
                modifier = Modifier.padding(top = 8.dp),
                style = p3.copy(color = tokens.text.textGlobalError),
            )
        }

        // Outside the experiment, CharactersCounter is used; inside it, a plain "length/max" text
        // is shown only for multi-line fields, so a single-line field in the experiment shows no
        // counter.
        if (showCounter && !isInFashionExperiment) {
            CharactersCounter(
                counterText = if (minCharacters == null) {
                    null
                } else {
                    stringResource(
                        id = com.norravia.ui.R.string.posting_counter_label,
                        minCharacters
                    )
                },
                text = value,
                maxLength = maxLength
            )
        } else if (showCounter && !singleLine) {
            // For example, value "Typing ..." (10 characters) with maxLength 15 shows "10/15",
            // aligned to the end.
            Text(
                text = "${value.length}/${maxLength}",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                textAlign = TextAlign.End,
                style = p3.copy(color = tokens.text.textGlobalSecondary),
            )
        }
    }
}

@PreviewLightDark
@Composable
fun TextInputPreview() {
    OlxTheme {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            //idle state
            TextInput(
                value = "",
                hint = "Hint text",
                onNextActionListener = { },
                valueChanged = { },
            )

            //active state, hint text invisible
            TextInput(
                value = "Typing ... ",
                hint = "Hint text",
                onNextActionListener = { },
                valueChanged = { },
            )

            //error state

            TextInput(
                value = "Optimus Subprime",
                hint = "Hint text",
                isError = true,
                errorMessage = "Password invalid",
                onNextActionListener = { },
                valueChanged = { },
            )

            // showCounter is true and isInFashionExperiment is left false, so this case shows the
            // CharactersCounter with a label built from minCharacters 3.
            TextInput(
                value = "Typing ...",
                hint = "Hint text",
                showCounter = true,
                maxLength = 15,
                minCharacters = 3,
                onNextActionListener = { },
                valueChanged = { },
            )

            // With no label or hint, this renders the empty label line above a field with a blank
            // placeholder.
            TextInput(
                value = "",
                onNextActionListener = { },
                valueChanged = { }
            )
        }
    }
}
