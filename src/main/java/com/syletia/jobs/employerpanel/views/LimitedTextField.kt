package com.syletia.jobs.employerpanel.views

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxLabeledTextField
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p3
import com.norravia.ui.common.PreviewLightDark

/**
 * A labeled text field with a character counter.
 *
 * The counter is displayed below the text field and shows the current
 * number of characters in the input field.
 *
 * @param modifier root [Modifier] of this composable.
 * @param label text displayed above the text field.
 * @param value current text value shown in the field.
 * @param textModifier modifier applied to the text field itself.
 * @param maxLines maximum number of lines for the input field.
 * @param maxLength maximum allowed number of characters in the input.
 * The default value is 1000 characters.
 * @param showCounter whether the character counter is shown.
 * @param counterModifier modifier applied to the counter text.
 * @param placeholder optional placeholder shown when the field is empty.
 * @param isError whether the field is in an error state.
 * @param errorText optional error message shown below the field.
 * @param errorModifier modifier applied to the error message.
 * @param onValueChange callback invoked when the input value changes.
 */
@Composable
fun LimitedTextField(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    textModifier: Modifier = Modifier,
    maxLines: Int = DEFAULT_MAX_LINES,
    maxLength: Int = DEFAULT_MAX_LENGTH,
    showCounter: Boolean = true,
    counterModifier: Modifier = Modifier,
    placeholder: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
    errorText: String? = null,
    errorModifier: Modifier = Modifier,
    onValueChange: (String) -> Unit = {},
) {
    Column {
        // The length limit is applied inside the onValueChange wrapper, not by the field, so value
        // can exceed maxLength only when the caller passes it in that way.
        OlxLabeledTextField(
            modifier = modifier,
            label = label,
            errorText = errorText,
            errorModifier = errorModifier.padding(top = 8.dp),
            value = value,
            placeholder = placeholder,
            onValueChange = remember(maxLength, onValueChange) {
                { editedText: String ->
                    when {
                        // Forward the input unchanged while it fits the length limit
                        editedText.length <= maxLength -> {
                            // Passing the unchanged text keeps the caller's state in step with
                            // every edit. Dropping the call would freeze the field, since it only
                            // shows value.
                            onValueChange(editedText)
                        }

                        // Otherwise only the first maxLength characters are propagated
                        else -> {
                            // take(maxLength) cuts pasted or typed overflow down to the limit,
                            // e.g. 1005 characters with maxLength 1000 keep the first 1000. The
                            // caller then gets a valid value instead of an ignored edit. A
                            // maxLength of 0 forwards an empty string, and a negative maxLength
                            // makes take throw.
                            onValueChange(editedText.take(maxLength))
                        }
                    }
                }
            },
            textFieldModifier = textModifier.fillMaxWidth().padding(top = 4.dp),
            maxLines = maxLines,
            isError = isError,
        )
        // The counter reads value rather than the edited text, so it shows the caller's state,
        // e.g. "12 / 1000". It can read above the limit when value is longer than maxLength.
        if (showCounter) {
            Text(
                text = "${value.length} / $maxLength",
                modifier = counterModifier.fillMaxWidth().padding(top = 8.dp),
                textAlign = TextAlign.End,
                style =
                    p3.copy(
                        color = tokens.text.textGlobalSecondary,
                    ),
            )
        }
    }
}

/**
 * Default limits shared with callers so that they can show or check the same bound.
 */
const val DEFAULT_MAX_LENGTH = 1_000
const val DEFAULT_MAX_LINES = 20

/**
 * Previews render with fixed sample texts to check the light and dark themes.
 */
@PreviewLightDark
@Composable
private fun LimitedTextFieldPreview() {
    OlxTheme {
        LimitedTextField(
            label = "Ausbildungsinhalte",
            value = "Text content / Inhalt der Stelle",
            onValueChange = {},
        )
    }
}

/**
 * The error preview sets isError together with errorText so that both the field's error styling
 * and the message are shown.
 */
@PreviewLightDark
@Composable
private fun LimitedTextFieldErrorPreview() {
    OlxTheme {
        LimitedTextField(
            label = "Ausbildungsinhalte",
            value = "Text content / Inhalt der Stelle",
            errorText = "Dieses Feld ist obligatorisch.",
            isError = true,
            onValueChange = {},
        )
    }
}
