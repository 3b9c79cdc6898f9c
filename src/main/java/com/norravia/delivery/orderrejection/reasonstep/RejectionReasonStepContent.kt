/*
 * Draws the seller's order-rejection reason step as a stateless Compose screen: a heading from the
 * section info, one radio row per reason, a free-text field when an OtherRejectionReason is
 * selected, an optional error line, and skip and submit buttons. Every user action goes upward
 * through the single updateState callback as a RejectionReasonInput value. The screen keeps no
 * state of its own, so the shown selection, typed text and error change only when the caller
 * recomposes with new RejectionReasonsData. Two previews render a filled "other" answer and a
 * required-input error.
 */
package com.norravia.delivery.orderrejection.reasonstep

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.delivery.sectionflow.globalErrorColor
import com.norravia.delivery.sectionflow.globalPrimaryColor
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.components.OlxRadioButtonWithContent
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.components.OlxTextField
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.design.core.compose.typography.regular
import com.norravia.design.utils.asAnnotatedString

/**
 * One selectable row; it only reports which reason was tapped and leaves the selection decision to
 * the caller.
 */
@Composable
private fun RejectionReasonItem(
    reason: Reason,
    isSelected: Boolean,
    onSelect: (Reason) -> Unit,
) {
    // The click hands back the reason captured for this row, so the parent lambda needs no index
    // bookkeeping.
    OlxRadioButtonWithContent(
        selected = isSelected,
        onClick = {
            onSelect(reason)
        }
    ) {
        Text(
            text = reason.title().asAnnotatedString(),
            modifier = Modifier.padding(start = 16.dp),
            style = regular(p2).globalPrimaryColor(),
        )
    }
}

@Composable
fun RejectionReasonStepContent(
    data: RejectionReasonsData,
    updateState: (RejectionReasonInput) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .testTag("RejectionReasonStepParent"),
    ) {
        // Scoping to sectionInfo lets title() and subtitle() below resolve against the section
        // info rather than the reason objects.
        with(data.sectionInfo) {
            Text(
                text = title(),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 8.dp)
                    .padding(horizontal = 8.dp)
                    .testTag("RejectionReasonStepTitle"),
                style = bold(h4).globalPrimaryColor()
            )

            Text(
                text = subtitle(),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 8.dp)
                    .testTag("RejectionReasonStepSubTitle"),
                style = regular(p3).globalPrimaryColor()
            )
        }

        data.reasons.forEach {
            // Selection is matched by equal title() values rather than by object equality. An
            // entry therefore counts as selected whenever it shares a title with data.selected,
            // even if the two objects differ in other fields.
            val isSelected = it.title() == data.selected?.title()
            RejectionReasonItem(
                reason = it,
                isSelected = isSelected,
                onSelect = {
                    updateState(RejectionReasonInput.Selected(it))
                }
            )
        }

        // Only an OtherRejectionReason selection adds the text field; any other selection, or
        // none, renders nothing here.
        when (val selected = data.selected) {
            is OtherRejectionReason -> {
                // Each change sends a copy of the selected reason carrying the new text. The field
                // always shows selected.input, so typed characters appear only after the caller
                // feeds that copy back in data. A null input is shown as an empty field.
                OlxTextField(
                    value = selected.input.orEmpty(),
                    onValueChange = {
                        updateState(
                            RejectionReasonInput.Selected(
                                selected.copy(
                                    input = it
                                )
                            )
                        )
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("RejectionReasonStepOtherInput"),
                    singleLine = false
                )
            }

            else -> null
        }

        // The error line sits below the reasons and input. Each error type reads its message from
        // error.resId.
        when (val error = data.error) {
            is ReasonsError.RequiredInput,
            is ReasonsError.RequiredReason -> {
                // These two errors have no format argument, so the resource is used as is.
                Text(
                    text = stringResource(error.resId),
                    style = p4.globalErrorColor(),
                )
            }

            is ReasonsError.MinLengthError -> {
                // The length errors pass error.value as the format argument, so a value of 10
                // fills the resource's placeholder with 10.
                Text(
                    text = stringResource(error.resId, error.value),
                    style = p4.globalErrorColor(),
                )
            }

            is ReasonsError.MaxLengthError -> {
                Text(
                    text = stringResource(error.resId, error.value),
                    style = p4.globalErrorColor(),
                )
            }

            // Without an error, no line is drawn and the buttons move up.
            null -> Unit
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Center
        ) {
            // Skip is reported without any reason attached.
            OlxTertiaryButton(
                modifier = Modifier.testTag("RejectionReasonStepCancel"),
                text = data.sectionInfo.skipButton(),
                onClick = {
                    updateState(RejectionReasonInput.Skip)
                },
            )

            // Submit carries no payload; the caller must act on the selection and input it already
            // holds from earlier Selected events.
            OlxPrimaryButton(
                modifier = Modifier
                    .padding(start = 24.dp)
                    .testTag("RejectionReasonStepSubmit"),
                text = data.sectionInfo.submitButton(),
                onClick = {
                    updateState(RejectionReasonInput.Submit)
                }
            )
        }
    }
}

@Preview(name = "Light Mode", showBackground = true)
@Preview(name = "Dark Mode", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun Preview() {
    // The last entry is an empty OtherRejectionReason, so this list also renders the free-text
    // option.
    val reasons = listOf(
        RejectionReason("The item is not available anymore"),
        RejectionReason("The buyer asked me to cancel the order"),
        RejectionReason("I am not satisfied with Acme Shipping"),
        RejectionReason("I encountered a technical issue"),
        RejectionReason("I activated Acme Shipping by mistake / Don\u2019t know how the service works"),
        OtherRejectionReason(),
    )
    OlxTheme {
        // The selected reason is a separate OtherRejectionReason with long input, which previews a
        // multi-line text field. It still shows as selected because matching uses titles, not
        // identity.
        RejectionReasonStepContent(
            data = RejectionReasonsData(
                reasons = reasons,
                selected = OtherRejectionReason(
                    input = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat."
                ),
                sectionInfo = SellerRejectionReasonsSectionInfo()
            ),
            updateState = {},
        )
    }
}

@Preview(name = "Light Mode", showBackground = true)
@Preview(name = "Dark Mode", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun ErrorPreview() {
    val reasons = listOf(
        RejectionReason("The item is not available anymore"),
        RejectionReason("The buyer asked me to cancel the order"),
        RejectionReason("I am not satisfied with Acme Shipping"),
        RejectionReason("I encountered a technical issue"),
        RejectionReason("I activated Acme Shipping by mistake / Don\u2019t know how the service works"),
        OtherRejectionReason(),
    )
    OlxTheme {
        // Selecting reasons.last() picks the OtherRejectionReason with no input. Combined with
        // RequiredInput, this previews an empty text field with the error message beneath it.
        RejectionReasonStepContent(
            data = RejectionReasonsData(
                reasons = reasons,
                selected = reasons.last(),
                error = ReasonsError.RequiredInput(),
                sectionInfo = SellerRejectionReasonsSectionInfo()
            ),
            updateState = {},
        )
    }
}
