/*
 * Builds a job description input: a label, a rich-text field, an optional error message and a
 * character counter, stacked in a full-width column. It keeps no state of its own. The text, spans
 * and validation flag come from the caller, and edits, style chip clicks and new-line handling are
 * passed back through callbacks. The nullable isError is split into separate error and valid flags
 * for the field. The keyboard's Done action clears focus, and Next calls an optional listener.
 */
package com.syletia.posting.ui.widgets

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.getTokens
import com.norravia.design.core.compose.typography.getP2
import com.norravia.design.core.compose.typography.getP3
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark
import com.syletia.jobs.jobposting.description.ui.model.JobRichTextValue
import com.syletia.jobs.jobposting.description.ui.model.TextSpanStyleType
import com.syletia.jobs.jobposting.description.ui.model.TextSpansList
import com.syletia.jobs.jobposting.description.ui.views.JobsRichTextField

/**
 * A null message composes nothing, so it takes no space. A non-null message, even an empty one,
 * still adds the 8dp top padding.
 */
@Composable
private fun ErrorMessage(message: String?) {
    message?.let {
        Text(
            modifier = Modifier.padding(top = 8.dp),
            text = it,
            style = getP3().copy(color = getTokens().text.textGlobalError)
        )
    }
}

/**
 * Fills whatever height the parent gives it and pins the image to the top-start corner with 20dp
 * padding on every side. The null contentDescription marks the image as decorative for
 * accessibility services.
 */
@Composable
internal fun JobsDescriptionIcon(@DrawableRes iconRes: Int) {
    Row(
        modifier = Modifier
            .fillMaxHeight()
            .padding(20.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null
        )
    }
}

/**
 * A null or empty hint both give an empty placeholder through orEmpty. Passing null for validIcon
 * or errorIcon draws no icon, because each is replaced by an empty lambda below.
 */
@Composable
fun JobsDescriptionInput(
    value: String,
    onValueChange: (value: JobRichTextValue) -> Unit,
    textSpans: TextSpansList,
    modifier: Modifier = Modifier,
    label: String? = null,
    hint: String? = "",
    isError: Boolean? = null,
    errorMessage: String? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    maxLength: Int? = null,
    minCharacters: Int? = null,
    height: Dp = TextFieldDefaults.MinHeight,
    validIcon: (@Composable () -> Unit)? = { JobsDescriptionIcon(R.drawable.ic_valid) },
    errorIcon: (@Composable () -> Unit)? = { JobsDescriptionIcon(R.drawable.ic_error) },
    onStyleChipClick: (style: TextSpanStyleType, selectionTextRange: TextRange?) -> Unit,
    onNewLineAdded: (TextFieldValue) -> TextFieldValue,
    onNextActionListener: (() -> Unit)? = null
) {
    // Read here, during composition, because the keyboard action lambdas run later, outside
    // composition, where they can't read a CompositionLocal.
    val focusManager = LocalFocusManager.current
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Always placed, even for a null label, so the field starts at the same offset whether or
        // not a label is given.
        Label(label)
        // The height parameter sizes only this field, not the whole column. The label, error
        // message and counter add to it.
        JobsRichTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .height(height),
            textSpans = textSpans,
            placeholder = {
                Text(
                    text = hint.orEmpty(),
                    style = getP2().copy(color = getTokens().text.textGlobalSecondary),
                )
            },
            // A null isError shows neither the error nor the valid state
            isError = isError == true,
            isValid = isError == false,
            keyboardOptions = keyboardOptions,
            keyboardActions = KeyboardActions(
                onDone = { focusManager.clearFocus() },
                onNext = { onNextActionListener?.invoke() }
            ),
            errorIcon = errorIcon ?: {},
            validIcon = validIcon ?: {},
            onStyleChipClick = onStyleChipClick,
            onNewLineAdded = onNewLineAdded
        )
        // Sits between the field and the counter, so showing a message pushes the counter down.
        ErrorMessage(errorMessage)
        // The counter receives the plain value string, not the spans, along with maxLength.
        CharactersCounter(
            counterText = minCharacters?.let {
                stringResource(R.string.posting_counter_label, it)
            },
            text = value,
            maxLength = maxLength
        )
    }
}

/**
 * Renders the three visual states side by side. The first is empty with isError left null, so it
 * shows neither state. The second has isError = true and shows the error icon. The third has
 * isError = false and shows the valid icon.
 */
@Composable
@PreviewLightDark
private fun JobsDescriptionViewPreview() {
    OlxTheme {
        Surface(
            color = getTokens().background.backgroundGlobalPrimary,
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                JobsDescriptionInput(
                    value = "",
                    onValueChange = {},
                    textSpans = TextSpansList(listOf()),
                    onStyleChipClick = { _, _ -> },
                    onNewLineAdded = { it },
                    label = "Description label",
                    hint = "Sample hint",
                    maxLength = 999,
                    minCharacters = 60
                )
                JobsDescriptionInput(
                    value = "Lorem ipsum",
                    onValueChange = {},
                    textSpans = TextSpansList(listOf()),
                    onStyleChipClick = { _, _ -> },
                    onNewLineAdded = { it },
                    label = "Description label",
                    hint = "Sample hint",
                    isError = true,
                    maxLength = 999,
                    minCharacters = 60
                )
                JobsDescriptionInput(
                    value = "Lorem ipsum ...",
                    onValueChange = {},
                    textSpans = TextSpansList(listOf()),
                    onStyleChipClick = { _, _ -> },
                    onNewLineAdded = { it },
                    label = "Description label",
                    hint = "Sample hint",
                    isError = false,
                    maxLength = 999,
                    minCharacters = 60
                )
            }
        }
    }
}

@Composable
private fun Label(label: String?) {
    // The colour comes from the brand primary text token, not the secondary token used for the
    // placeholder.
    Text(
        text = label.orEmpty(),
        modifier = Modifier.padding(bottom = 4.dp),
        style = getP3().copy(color = getTokens().text.textBrandPrimary)
    )
}
