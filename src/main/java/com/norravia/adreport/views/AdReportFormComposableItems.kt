/*
 * Builds the Compose pieces of an ad-report form: a free-text input area for a chosen reason and a
 * bottom submit area with one button. Both share state on AdReportViewModel. The input area writes
 * reportInput, clipped to the reason's maxText, and reads inputCount(). The submit area watches
 * selectedReason and enables its button from that same count and the reason's userNote rules. Two
 * private helpers decide whether the required hint shows and whether " *" stays in the explain
 * prompt.
 */
package com.norravia.adreport.views

import android.content.res.Configuration
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.norravia.adreport.AdReportViewModel
import com.norravia.adreport.data.model.FieldConfig
import com.norravia.adreport.data.model.Reason
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.components.OlxTextField
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R
import kotlinx.coroutines.delay

/**
 * These values are attached through testTag so tests can find each node by tag, so renaming a
 * value changes what those lookups match.
 */
internal const val REASON_INPUT_AREA = "ReasonInputArea"
internal const val REASON_CONTINUE_BUTTON = "ReasonContinueButton"
internal const val REASON_INPUT = "ReasonInput"
internal const val REASON_REQUIRED_TEXT_MESSAGE = "ReasonRequiredMessage"
internal const val REASON_EXPLAIN_MESSAGE = "ReasonExplainMessage"

@OptIn(ExperimentalFoundationApi::class, ExperimentalLayoutApi::class)
@Composable
fun AdReportInputAreaContent(
    model: AdReportViewModel = viewModel(),
    reason: Reason,
    validationErrors: List<String>? = null
) {
    // This FieldConfig supplies every rule used below: minText, maxText, required and visible.
    val fieldConfig = reason.userNote
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val bringIntoView: BringIntoViewRequester = remember { BringIntoViewRequester() }
    // Reading this inset state makes the composable recompose each time the keyboard appears or
    // hides.
    val isImeVisible = WindowInsets.isImeVisible
    if (isImeVisible) {
        // The effect enters composition only while the keyboard is visible, and its key is
        // constant, so it runs once per keyboard appearance. If the keyboard hides within the
        // delay, the effect leaves composition and its coroutine is cancelled before scrolling.
        LaunchedEffect(true) {
            // wait briefly before bringing the input area into view
            delay(300)
            bringIntoView.bringIntoView()
        }
    }
    // The requester is attached to the whole column, so the explain text, counters and errors are
    // brought into view with the field.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .bringIntoViewRequester(bringIntoView)
            .padding(16.dp)
            .testTag(REASON_INPUT_AREA),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = prepareExplainReasonMessage(fieldConfig),
            modifier = Modifier.testTag(REASON_EXPLAIN_MESSAGE),
            style = p3.copy(color = tokens.text.textGlobalPrimary)
        )
        // Input is truncated on every change, so with maxText 500 a 520-character paste stores
        // only the first 500. isError stays false until reportInput is non-null and the count is
        // zero, which keeps an untouched form from showing red. isValid with minText 10 is false
        // at count 9 and true at 10.
        OlxTextField(
            model.reportInput ?: "",
            onValueChange = {
                model.reportInput = it.take(fieldConfig.maxText)
            },
            modifier = Modifier
                .testTag(REASON_INPUT)
                .fillMaxWidth()
                .padding(vertical = 6.dp)
                .focusRequester(focusRequester)
                .onFocusEvent {
                    // This fires on every focus gain, including the automatic request made just
                    // below.
                    if (it.isFocused) model.onTextInputFocus()
                },
            isError = model.reportInput != null && model.inputCount() == 0,
            isValid = model.inputCount() >= fieldConfig.minText,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
        )
        // The Unit key makes focus be requested once, when the area first enters composition.
        // Effects run after composition, so the requester is already attached to the field by
        // then.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // The required note follows the same rule that keeps " *" in the explain prompt, so
            // the two stay consistent.
            if (reasonInformationIsVisible(fieldConfig)) {
                Text(
                    text = stringResource(R.string.ad_report_required_text),
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .testTag(REASON_REQUIRED_TEXT_MESSAGE),
                    style = p4.copy(color = tokens.text.textGlobalSecondary)
                )
            }

            // The count, maxText and minText are passed in that order, which must match the
            // placeholders in the string resource.
            Text(
                text = stringResource(
                    R.string.ad_report_char_count_information,
                    model.inputCount(),
                    fieldConfig.maxText,
                    fieldConfig.minText
                ),
                modifier = Modifier.align(Alignment.TopEnd),
                style = p4.copy(color = tokens.text.textGlobalSecondary)
            )
        }

        // A null list draws nothing. An empty list still adds a column whose 16dp vertical padding
        // takes up space with no text.
        validationErrors?.let {
            Column(modifier = Modifier.padding(vertical = 16.dp)) {
                it.forEach { error ->
                    Text(
                        text = error,
                        style = p4.copy(color = tokens.text.textGlobalError)
                    )
                }
            }
        }
    }
}

@Composable
private fun prepareExplainReasonMessage(fieldConfig: FieldConfig): String {
    // The prompt is read from resources on every recomposition.
    var message: String = stringResource(R.string.ad_report_please_explain)
    if (!reasonInformationIsVisible(fieldConfig)) {
        // Every space-asterisk sequence is removed. If the resource has none, the message is
        // returned unchanged.
        message = message.replace(" *", "")
    }
    return message
}

/**
 * Cases: required true gives true; required false with visible false gives true; required false
 * with visible true, or with anything other than false, gives false.
 */
@Composable
private fun reasonInformationIsVisible(fieldConfig: FieldConfig) =
    fieldConfig.required || (!fieldConfig.required && fieldConfig.visible == false)


/**
 * Two previews render the input area, one in light mode and one in night mode, with PreviewReason
 * and the default viewModel().
 */
@Preview(showBackground = true)
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun AdReportInputAreaContentPreview() {
    OlxTheme {
        AdReportInputAreaContent(reason = PreviewReason)
    }
}


@Composable
fun AdReportSubmitArea(model: AdReportViewModel = viewModel()) {
    // Collection runs only while the lifecycle is active. A null selected reason renders nothing.
    model.selectedReason.collectAsStateWithLifecycle().value?.let {
        // The button appears only for a reason whose children list is empty.
        if (it.children.isEmpty()) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start
            ) {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .background(tokens.global.backgroundGlobalPrimary)
                        .height(80.dp)
                        .shadow(1.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The label is "continue" when the model reports that user data collection is
                    // required, otherwise "send report". The button is enabled when the note is
                    // not required, or when the count reaches minText. For example, with minText
                    // 20 it is disabled at 19 and enabled at 20.
                    OlxPrimaryButton(
                        text = stringResource(
                            if (model.isUserDataCollectionRequired()) R.string.ad_report_continue_button
                            else R.string.ad_report_send_report_button
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp)
                            .testTag(REASON_CONTINUE_BUTTON),
                        enabled = !it.userNote.required || (it.userNote.required && model.inputCount() >= it.userNote.minText)
                    ) {
                        // Clicking only delegates to the model.
                        model.submit()
                    }
                }
            }
        }
    }
}

/**
 * This preview uses a default viewModel(), so the button shows only if that model already has a
 * selected reason with no children.
 */
@Preview(showBackground = true)
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun AdReportSubmitAreaPreview() {
    OlxTheme {
        AdReportSubmitArea()
    }
}
