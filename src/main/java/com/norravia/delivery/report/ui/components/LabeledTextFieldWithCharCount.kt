package com.norravia.delivery.report.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.norravia.delivery.report.R
import com.norravia.design.components.OlxLabeledTextField
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.common.PreviewLightDark

/**
 * Tests find the text input by this tag, so renaming it breaks any test that looks it up.
 */
const val REPORT_FORM_TEXT_INPUT = "REPORT_FORM_TEXT_INPUT"

/**
 * Provides a Composable for a labeled text field with a character count on the bottom right of the text input field.
 *
 * @param modifier the modifier to apply to the LabeledTextFieldWithCharCount
 * @param textFieldModifier the modifier to apply to the text field
 * @param text the current value of the text field
 * @param label the text to label the LabeledTextFieldWithCharCount
 * @param errorMessageResId the optional error message resource to display
 * @param isError [Boolean] that indicates the text field is in an error state
 * @param isValid [Boolean] that indicates the text field is in a valid state
 * @param onTextChange the callback that provides the latest values as the text in the text field is changing
 * @param onFocusChange the callback for focus events
 * @param placeholder the optional content shown as the text field placeholder
 * @param characterCounter the current number of characters
 * @param characterUpperLimit the maximum number of characters allowed
 *
 */

@Composable
fun LabeledTextFieldWithCharCount(
    characterCounter: Int,
    characterUpperLimit: Int,
    text: String,
    label: String,
    modifier: Modifier = Modifier,
    textFieldModifier: Modifier = Modifier,
    errorMessageResId: Int? = null,
    isError: Boolean = false,
    isValid: Boolean = false,
    onTextChange: (String) -> Unit,
    onFocusChange: ((Boolean) -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
) {

    // A null resource id means no error message is passed down. stringResource is only called for
    // a non-null id, so no resource lookup is made for the null case.
    val errorMessage = when (errorMessageResId) {
        null -> null
        else -> stringResource(id = errorMessageResId)
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // textFieldModifier is applied before the tag, full width and minimum height. The 138.dp
        // minimum keeps the field multi-line sized even when empty, and a caller's own height
        // constraints still take precedence.
        OlxLabeledTextField(
            label = label,
            labelStyle = p3,
            errorText = errorMessage,
            errorModifier = Modifier.testTag("REPORT_FORM_ERROR_MESSAGE_TAG"),
            value = text,
            onValueChange = onTextChange,
            placeholder = placeholder,
            isError = isError,
            isValid = isValid,
            modifier = textFieldModifier
                .testTag(REPORT_FORM_TEXT_INPUT)
                .fillMaxWidth()
                .defaultMinSize(minHeight = 138.dp),
            onFocusChange = onFocusChange,
        )
        // Only isError turns the counter red; going over characterUpperLimit does not change the
        // color unless the caller also sets isError.
        val counterColor = when (isError) {
            true -> tokens.text.textGlobalError
            false -> tokens.text.textGlobalDisabled
        }
        // The counter is plain text such as "20/500" built from characterCounter and
        // characterUpperLimit as passed in. It is neither computed from text nor enforced here, so
        // the caller must keep characterCounter in step with text.
        Text(
            text = "$characterCounter/$characterUpperLimit",
            modifier = Modifier.align(Alignment.End),
            color = counterColor,
            style = p4,
        )
    }
}


/**
 * The preview shows a valid state with an error resource supplied. It exercises the resource
 * lookup but not the red counter.
 */
@PreviewLightDark
@Composable
private fun PreviewLabeledTextFieldWithCharCount() {
    OlxTheme {
        LabeledTextFieldWithCharCount(
            modifier = Modifier.padding(16.dp),
            label = "Provide your input",
            text = "Fill Me In",
            characterCounter = 20,
            onTextChange = {},
            onFocusChange = {},
            errorMessageResId = com.norravia.ui.R.string.report_form_missing_option_message,
            characterUpperLimit = 500,
            isError = false,
            isValid = true,
            placeholder = {
                Text(text = stringResource(id = com.norravia.ui.R.string.report_form_report_message_placeholder))
            }
        )
    }
}
