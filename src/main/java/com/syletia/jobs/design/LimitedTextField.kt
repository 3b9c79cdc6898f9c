/*
 * A Compose text field that stops the text from growing past a maximum length and can show a "used
 * / max" character counter under it, with light and dark previews. The caller owns the text:
 * `value` is only displayed, and every edit goes back through `onValueChange`, already shortened.
 * The field is drawn by `OlxLabeledTextField`, and the counter sits below it in a `Column`.
 */
package com.syletia.jobs.design

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.norravia.design.components.OlxLabeledTextField
import com.norravia.design.components.defaultLabelTextStyle
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p3
import com.norravia.ui.common.PreviewLightDark

/**
 * Default upper bound on the text length, which is also shown as the counter's denominator.
 */
const val DEFAULT_MAX_LENGTH = 1000
/**
 * Default line limit, passed straight through as `maxLines`.
 */
const val DEFAULT_MAX_LINES = 20

/**
 * Only edits are cut to length, so a `value` that is already longer than `maxLength` is shown in
 * full, and the counter can read, for example, "1200 / 1000".
 */
@Composable
fun LimitedTextField(
    modifier: Modifier = Modifier,
    label: String,
    labelStyle: TextStyle = defaultLabelTextStyle(),
    value: String,
    textModifier: Modifier = Modifier,
    maxLines: Int = DEFAULT_MAX_LINES,
    maxLength: Int = DEFAULT_MAX_LENGTH,
    showCounter: Boolean = true,
    counterModifier: Modifier = Modifier,
    placeholder: @Composable() (() -> Unit)? = null,
    isError: Boolean = false,
    errorText: String? = null,
    errorModifier: Modifier = Modifier,
    trailingIcon: @Composable() (() -> Unit)? = null,
    onValueChange: (String) -> Unit = {},
    onFocusChange: (Boolean) -> Unit = {}
) {
    // Cuts the entered text down to maxLength before passing it on
    val onValueChangeLimited = remember(maxLength, onValueChange) {
        { it: String ->
            if (it.length <= maxLength) {
                // Text at or under the limit is forwarded unchanged.
                onValueChange(it)
            } else {
                // This keeps the leading characters: with `maxLength` 5, pasting "abcdefgh"
                // reports "abcde". A negative `maxLength` reaches this branch for every input, and
                // `take` throws for a negative count.
                onValueChange(it.take(maxLength))
            }
        }
    }
    // Stacks the field and the counter top to bottom, both aligned to the start edge.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Full width and top padding are chained after the caller's `textModifier`, so the
        // caller's modifiers are applied first.
        val lTextModifier = textModifier
            .fillMaxWidth()
            .padding(top = 4.dp)
        val lErrorModifier = errorModifier
            .padding(top = 8.dp)

        // The outer `modifier` goes to the labeled field itself, not to the `Column`.
        OlxLabeledTextField(
            modifier = modifier,
            label = label,
            labelStyle = labelStyle,
            errorText = errorText,
            errorModifier = lErrorModifier,
            value = value,
            textFieldModifier = lTextModifier,
            onValueChange = onValueChangeLimited,
            placeholder = placeholder,
            isError = isError,
            trailingIcon = trailingIcon,
            maxLines = maxLines,
            onFocusChange = onFocusChange
        )

        if (showCounter) {
            // Filling the width lets `TextAlign.End` push the counter to the right-hand edge.
            val lCounterModifier = counterModifier
                .fillMaxWidth()
                .padding(top = 8.dp)

            // The count is the `String` length in UTF-16 units, so the preview's "Designer" shows
            // "8 / 1000".
            Text(
                text = "${value.length} / $maxLength",
                modifier = lCounterModifier,
                textAlign = TextAlign.End,
                style = p3.copy(color = tokens.text.textGlobalSecondary)
            )
        }
    }
}

@PreviewLightDark
@Composable
private fun LimitedTextFieldPreview() {
    OlxTheme {
        // The preview keeps its own state so that typing in it updates the field and the counter.
        var text by remember { mutableStateOf("Designer") }

        LimitedTextField(
            label = "Text area label",
            value = text,
            onValueChange = {
                text = it
            },
            maxLength = DEFAULT_MAX_LENGTH,
            placeholder = {
                Text(text = "Placeholder text")
            }
        )
    }
}

@PreviewLightDark
@Composable
private fun LimitedTextFieldErrorPreview() {
    OlxTheme {
        var text by remember { mutableStateOf("Designer") }

        // This is the same setup with `isError` on and no `errorText`, so only the error styling
        // changes.
        LimitedTextField(
            label = "Text area label",
            value = text,
            onValueChange = {
                text = it
            },
            isError = true,
            maxLength = DEFAULT_MAX_LENGTH,
            placeholder = {
                Text(text = "Placeholder text")
            }
        )
    }
}
