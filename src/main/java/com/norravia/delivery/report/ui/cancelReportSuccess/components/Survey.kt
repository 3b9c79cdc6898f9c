/*
 * Renders the survey part of the cancel-report success screen: a title, a description, a wrapping
 * group of reason chips and a comment field with a character count. Every value shown is read from
 * the passed CancelReportState.CancelReport, and user actions only go out through the two
 * callbacks. A chip tap or a keystroke therefore changes nothing on screen until the caller hands
 * back an updated state. The preview feeds sample states from
 * DummyCancelReportSuccessStateProvider in light and dark themes.
 */
package com.norravia.delivery.report.ui.cancelReportSuccess.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.norravia.delivery.report.domain.model.ClaimWithdrawalReason
import com.norravia.delivery.report.ui.cancelReportSuccess.CancelReportState
import com.norravia.delivery.report.ui.cancelReportSuccess.DummyCancelReportSuccessStateProvider
import com.norravia.delivery.report.ui.components.LabeledTextFieldWithCharCount
import com.norravia.design.components.chip.OlxChoiceOutlineChip
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R

/**
 * Wraps Survey in OlxTheme so tokens and typography resolve, and gives it no-op callbacks, so
 * chips and the text field do not react in the preview.
 */
@PreviewLightDark
@Composable
private fun PreviewSurvey(
    @PreviewParameter(DummyCancelReportSuccessStateProvider::class) report: CancelReportState.CancelReport,
) {
    OlxTheme {
        Survey(
            modifier = Modifier.background(tokens.global.backgroundGlobalPrimary),
            state = report,
            onCommentChange = {},
            onClickSurveyReason = {},
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun Survey(
    state: CancelReportState.CancelReport,
    onClickSurveyReason: (ClaimWithdrawalReason) -> Unit,
    onCommentChange: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.sd_cancel_report_survey_title),
            style = h4.bold()
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = stringResource(R.string.sd_cancel_report_survey_description),
            style = p4,
            color = tokens.text.textGlobalSecondary
        )

        Spacer(modifier = Modifier.height(24.dp))

        // FlowRow wraps chips onto new lines when they overflow the width, keeping 8dp gaps both
        // between chips and between rows.
        FlowRow(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Each map entry pairs a reason key with a string resource id, and chips appear in the
            // map's iteration order.
            state.surveyReasons.forEach { item ->

                val reason = item.key
                val label = stringResource(item.value)
                // A chip shows as selected only while its reason is in selectedReasons.
                val isSelected = state.selectedReasons.contains(reason)

                // The tap reports the reason upward; adding or removing it from selectedReasons is
                // left to the callback's owner.
                OlxChoiceOutlineChip(
                    text = label,
                    selected = isSelected,
                    onClick = { onClickSurveyReason(reason) }
                )
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        // The counter shows the current comment length against characterMaxLimit, for example 12
        // of 200.
        LabeledTextFieldWithCharCount(
            characterCounter = state.comment.length,
            characterUpperLimit = state.characterMaxLimit,
            text = state.comment,
            label = stringResource(R.string.sd_cancel_report_survey_input_label),
            onTextChange = onCommentChange
        ) {
        }
    }
}
