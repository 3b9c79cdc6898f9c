/*
 * Renders a screen for reporting a user: a close icon, an illustration, a title and subtitles, a
 * radio list of report reasons, a description field for the chosen reason, and confirm and cancel
 * buttons. The caller owns which reason is selected. ReportUserView takes that as `selectedReason`
 * and passes taps back through `onReasonSelected`. Typed description text goes out through
 * `onDescriptionChanged`, and a local saveable copy is kept only to decide whether confirm is
 * enabled. Both exit buttons and confirm hide the soft keyboard before calling back. The previews
 * wrap these composables in OlxTheme with sample reasons.
 */
package com.norravia.blockreport.impl.report.ui

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norravia.blockreport.impl.data.ReportReason
import com.norravia.blockreport.impl.ui.OlxPrimaryProgressButton
import com.norravia.design.components.OlxRadioButton
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.common.PreviewLightDark

/**
 * Previews the whole screen with nothing selected, so no description field appears and the confirm
 * button is explicitly disabled; reason_3's needDescription = true only takes effect once that
 * reason is selected.
 */
@PreviewLightDark
@ExperimentalAnimationApi
@Composable
fun ReportUserPreview() {
    OlxTheme {
        ReportUserView(
            selectedReason = null,
            reportAction = {},
            onDescriptionChanged = {},
            onReasonSelected = {},
            closeAction = {},
            reportReasons = listOf(
                ReportReason(key = "reason_1", label = "reason_1", description = "description"),
                ReportReason(key = "reason_2", label = "reason_2", description = "description_2"),
                ReportReason(
                    key = "reason_3",
                    label = "reason_3",
                    description = "description_3",
                    needDescription = true
                )
            ),
        )
    }
}

/**
 * Draws one reason row whose look depends only on `selected`; tapping anywhere on the row or on
 * the radio button calls onReasonSelected with this same reason, so the caller must feed the new
 * selection back in for the row to change.
 */
@Composable
fun ReportUserReason(
    selected: Boolean,
    reason: ReportReason,
    onReasonSelected: (ReportReason) -> Unit
) {
    Row(
        modifier = Modifier
            .background(tokens.global.backgroundGlobalPrimary)
            .fillMaxWidth()
            .padding(bottom = 16.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {
                    onReasonSelected(reason)
                }
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The test tag is the reason key, so two reasons sharing a key would give two nodes the
        // same tag.
        OlxRadioButton(
            selected = selected,
            onClick = { onReasonSelected(reason) },
            modifier = Modifier
                .padding(0.dp, 0.dp, 16.dp, 0.dp)
                .testTag(reason.key)
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = reason.label,
                style = p3,
            )
            // The description is drawn under the label in the secondary text colour.
            Text(
                text = reason.description,
                style = p4.copy(color = tokens.text.textGlobalSecondary)
            )
        }
    }
}

/**
 * Previews one row in the selected state; the trailing empty lambda is the onReasonSelected
 * callback.
 */
@PreviewLightDark
@Composable
fun ReportUserReasonPreview() {
    OlxTheme {
        ReportUserReason(
            selected = true,
            reason = ReportReason(
                key = "reason_1",
                label = "title",
                description = "description"
            ), {})
    }
}

/**
 * Draws the report screen from the given reasons and selection. `reportingInProgress` is nullable,
 * but only `true` turns on the confirm button's progress state, so null and false behave the same.
 * The confirm callback gets no arguments, so the caller must build the report from what it
 * received through onReasonSelected and onDescriptionChanged.
 */
@Composable
@OptIn(ExperimentalComposeUiApi::class)
fun ReportUserView(
    selectedReason: ReportReason?,
    reportReasons: List<ReportReason>,
    reportingInProgress: Boolean? = false,
    onReasonSelected: (ReportReason) -> Unit,
    onDescriptionChanged: (String) -> Unit,
    reportAction: () -> Unit,
    closeAction: () -> Unit
) {

    // The requester is attached to the confirm button and handed to DescriptionField, so any
    // bring-into-view request made by that field scrolls to the confirm button.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // rememberSaveable keeps the typed text across recreation; it is not cleared here when the
    // selected reason changes, so text typed for one reason still counts toward enabling confirm
    // after switching.
    var descriptionText by rememberSaveable { mutableStateOf("") }
    // The controller can be null, hence the safe calls before every hide().
    val keyboardController = LocalSoftwareKeyboardController.current

    // The outer column scrolls vertically so a long reason list plus the description field can
    // still reach the buttons at the bottom.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(tokens.global.backgroundGlobalPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Hiding the keyboard before closeAction keeps it from staying up after the screen is
            // dismissed.
            IconButton(onClick = {
                keyboardController?.hide()
                closeAction()
            }, modifier = Modifier
                .padding(12.dp)
                .testTag("TagCloseButton")
            ) {
                Icon(
                    painter = painterResource(com.norravia.ui.R.drawable.scds_ic_close_big),
                    contentDescription = null,
                    tint = tokens.global.black
                )
            }
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 24.dp, vertical = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(com.norravia.ui.R.drawable.olx_ic_report_user),
                contentDescription = null,
                modifier = Modifier
                    .padding(bottom = 24.dp)
                    .size(96.dp)
            )
            Text(
                text = stringResource(com.norravia.ui.R.string.chat_report_user_title),
                style = h4.bold().copy(textAlign = TextAlign.Start),
                modifier = Modifier.padding(bottom = 16.dp)
            )
            Text(
                text = stringResource(com.norravia.ui.R.string.chat_report_user_subtitle_1),
                style = p3.copy(textAlign = TextAlign.Start),
                modifier = Modifier.align(alignment = Alignment.Start)
            )
            Text(
                text = stringResource(com.norravia.ui.R.string.chat_report_user_subtitle_2),
                style = p3.copy(textAlign = TextAlign.Start),
                modifier = Modifier
                    .padding(bottom = 11.dp)
                    .align(alignment = Alignment.Start)
            )
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Selection is matched by key, not by object identity, so an equal-keyed
                // ReportReason instance from the caller marks the row selected.
                reportReasons.forEach { reason ->
                    ReportUserReason(
                        selected = reason.key == selectedReason?.key,
                        reason = reason,
                        onReasonSelected = onReasonSelected
                    )
                }
            }

            // The description field appears only after a reason is chosen. Each change updates the
            // local text used for the enable check and is also forwarded to the caller; the inner
            // `it` is the new text, which shadows the selected reason.
            selectedReason?.let {
                DescriptionField(
                    needDescription = it.needDescription,
                    onChangedDescription = {
                        descriptionText = it
                        onDescriptionChanged(it)
                    },
                    bringIntoViewRequester = bringIntoViewRequester
                )
            }

            // True means disabled. For example, no selection gives true; a needDescription reason
            // with "  " is blank, so true; the same reason with "spam" gives false; a reason
            // without needDescription gives false whatever the text.
            val buttonState =
                selectedReason == null || (selectedReason.needDescription && descriptionText.isBlank())

            // The requester is attached to this button, so it is the node that bring-into-view
            // requests scroll to.
            OlxPrimaryProgressButton(
                modifier = Modifier
                    .padding(top = 8.dp, bottom = 24.dp)
                    .bringIntoViewRequester(bringIntoViewRequester),
                text = stringResource(com.norravia.ui.R.string.chat_report_user_confirm),
                progress = reportingInProgress == true,
                onClick = {
                    keyboardController?.hide()
                    reportAction()
                },
                explicitlyDisabled = buttonState
            )
            // Cancel does the same as the close icon: it hides the keyboard, then calls
            // closeAction.
            OlxTertiaryButton(
                modifier = Modifier.padding(bottom = 24.dp),
                text = stringResource(com.norravia.ui.R.string.chat_report_user_cancel),
                onClick = {
                    keyboardController?.hide()
                    closeAction()
                }
            )
        }
    }
}
