/*
 * Renders the report form's input section: a heading, an issue picker, a description field with a
 * character counter, and an attachments area with a tooltip over it. All displayed data comes from
 * a ReportFormUiState.Form plus a separately passed selectedReason label. Every user action leaves
 * through a callback lambda, so the section keeps no state of its own. The one exception is the
 * tooltip flag, which the caller owns and passes in as a MutableState. A preview builds a sample
 * Form and shows the section inside OlxTheme.
 */
package com.norravia.delivery.report.ui.form.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norravia.delivery.report.domain.model.Reason
import com.norravia.delivery.report.ui.components.Attachments
import com.norravia.delivery.report.ui.components.LabeledTextFieldWithCharCount
import com.norravia.delivery.report.ui.components.PickerLabel
import com.norravia.delivery.report.ui.form.state.ReasonState
import com.norravia.delivery.report.ui.form.state.ReportFormUiState
import com.norravia.delivery.report.ui.state.TextInputUiState
import com.norravia.design.components.tooltip.AnchorEdge
import com.norravia.design.components.tooltip.OlxTooltip
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark

/**
 * Separate modifiers for the picker, the text field and the attachments let the caller style or
 * tag each child on its own. selectedReason is a plain string passed apart from uiState.reason, so
 * the picker shows whatever label the caller resolved, or its hint text when the label is null.
 */
@Composable
internal fun FormSection(
    modifier: Modifier = Modifier,
    pickerModifier: Modifier = Modifier,
    labelledTextFieldModifier: Modifier = Modifier,
    attachmentModifier: Modifier = Modifier,
    selectedReason: String? = null,
    uiState: ReportFormUiState.Form,
    isTooltipVisible: MutableState<Boolean>,
    onTextChange: (String) -> Unit,
    onClickRemoveAttachment: (String) -> Unit,
    onClickAttachPhotos: () -> Unit,
    onClickConfirmTooltip: () -> Unit,
    onClickSelectIssue: () -> Unit,
    onFocusChange: ((Boolean) -> Unit)? = null
) {
    Column(
        modifier = modifier
            .background(tokens.global.backgroundGlobalPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.claims_buyer_report_whats_wrong),
            color = tokens.text.textBrandPrimary,
            style = h4.bold()
        )
        Spacer(modifier = Modifier.height(24.dp))

        PickerLabel(
            modifier = pickerModifier,
            label = stringResource(R.string.claims_buyer_report_issue_label),
            selectedText = selectedReason,
            hintText = stringResource(R.string.claims_buyer_report_issue_placeholder),
            errorMessage = uiState.reason.errorMessageResId?.let { stringResource(id = it) },
            onClick = onClickSelectIssue
        )

        Spacer(modifier = Modifier.height(16.dp))

        // The counter is the length of the current content, so 120 typed characters against the
        // preview's limit of 8500 reads as 120 of 8500. The error id, isError and isValid are all
        // read from the same uiState.text, so the counter, the error text and the styling always
        // reflect one state.
        LabeledTextFieldWithCharCount(
            characterCounter = uiState.text.content.length,
            characterUpperLimit = uiState.characterUpperLimit,
            errorMessageResId = (uiState.text as? TextInputUiState.Error)?.errorMessageResId,
            text = uiState.text.content,
            label = stringResource(R.string.sd_report_description_title),
            modifier = labelledTextFieldModifier,
            isError = uiState.text is TextInputUiState.Error,
            isValid = uiState.text is TextInputUiState.Valid,
            onTextChange = onTextChange,
            onFocusChange = onFocusChange
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Both children are aligned top-start in the Box, and the tooltip is declared second, so
        // it is drawn over the attachments rather than pushing them down.
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            Attachments(
                modifier = attachmentModifier,
                uiState = uiState.attachments,
                buttonText = "${stringResource(R.string.sd_attach_photos)}*",
                onClickRemoveAttachment = onClickRemoveAttachment,
                onClickAttachPhotos = onClickAttachPhotos
            )
            // The MutableState itself is passed, not its value, so the tooltip and the caller
            // share one visibility flag. Confirming calls onClickConfirmTooltip.
            OlxTooltip(
                AnchorEdge.Top,
                isTooltipVisible,
                messageText = stringResource(R.string.sd_report_tooltip_text),
                confirmText = stringResource(R.string.sd_report_tooltip_btn),
                confirmAction = onClickConfirmTooltip,
            )
        }
        Spacer(modifier = Modifier.height(3.dp))
    }
}

@PreviewLightDark
@Composable
private fun PreviewFormSection() {
    // Only the reason, the limit and the send flag are set. Text and attachments take whatever
    // defaults Form declares.
    val form = ReportFormUiState.Form(
        reason = ReasonState(
            Reason.EMPTY_PACKAGE,
            emptyList(),
            R.string.sd_return_might_needed_hint
        ),
        characterUpperLimit = 8500,
        isSendButtonEnabled = true
    )
    // remember keeps the flag across recompositions of the preview, and it starts as false.
    val tooltipState = remember { mutableStateOf(false) }
    OlxTheme {
        FormSection(
            uiState = form,
            isTooltipVisible = tooltipState,
            onTextChange = {},
            onClickRemoveAttachment = {},
            onClickAttachPhotos = {},
            onClickConfirmTooltip = {},
            onClickSelectIssue = {}
        )
    }
}

@Composable
private fun SendReportInfo(
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            modifier = Modifier.size(16.dp),
            painter = painterResource(id = R.drawable.olx_ic_myolx_info),
            contentDescription = null,
            tint = tokens.icon.iconGlobalSecondary
        )
        Text(
            text = stringResource(id = R.string.sd_send_report_explanation),
            color = tokens.text.textGlobalSecondary,
            style = p4
        )
    }
}
