/*
 * Renders the attachments section of the apply form as a card that can be collapsed.
 * AttachmentsCard owns the expanded flag and hands it to AttachmentsCardHeader, whose chevron
 * calls back to flip it. When expanded, the card lists each attachment and may add an empty attach
 * slot, and both forward taps to AttachmentsActions. Tracking is sent only when the section opens.
 * Three previews render the card with one, zero and five attachments.
 */
package com.syletia.jobs.applyform.impl.applyform.ui.sections.attachments

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p1
import com.norravia.design.core.compose.typography.p3
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark
import com.syletia.jobs.applyform.impl.applyform.actions.AttachmentsActions
import com.syletia.jobs.applyform.impl.applyform.actions.TrackingActions
import com.syletia.jobs.applyform.impl.applyform.domain.model.JobsAttachment

@Composable
fun AttachmentsCard(
    modifier: Modifier = Modifier,
    attachmentsList: List<JobsAttachment>,
    attachmentsActions: AttachmentsActions,
    trackingActions: TrackingActions
) {
    // rememberSaveable keeps the flag across recompositions and configuration changes, so its
    // initial value comes from the list only on first composition. For example, a list that is
    // empty at first starts collapsed and stays collapsed after attachments arrive, until the user
    // taps the chevron.
    var isExpanded by rememberSaveable { mutableStateOf(attachmentsList.isNotEmpty()) }

    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 2.dp),
        shape = RoundedCornerShape(4.dp),
        backgroundColor = tokens.global.backgroundGlobalPrimary,
        elevation = 0.dp,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The callback flips the flag before reading it, so trackAttachmentsExpandClick fires
            // only on the collapsed-to-expanded change. Collapsing sends no tracking.
            AttachmentsCardHeader(
                isExpanded = isExpanded,
                onExpandAction = {
                    isExpanded = !isExpanded
                    if (isExpanded) {
                        trackingActions.trackAttachmentsExpandClick()
                    }
                },
            )

            // The subtitle sits outside the isExpanded check, so it shows in both states, just
            // under the header.
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = stringResource(R.string.jobs_af_attachments_subtitle),
                style = p3.copy(color = tokens.text.textGlobalSecondary),
            )

            // The instruction text, the attachment items and the attach slot appear only while
            // expanded.
            if (isExpanded) {
                Text(
                    modifier = Modifier.padding(top = 8.dp),
                    text = stringResource(R.string.cp_af_attach_files_subtitle),
                    style = p3.bold().copy(color = tokens.text.textGlobalSecondary),
                )

                // Items are drawn in list order, one AttachmentItemCard per entry, and all of them
                // share the same attachmentsActions.
                attachmentsList.forEach { attachment ->
                    AttachmentItemCard(attachment = attachment, attachmentsActions = attachmentsActions)
                }

                // The attach card is offered only while fewer than 5 attachments are added
                if (attachmentsList.size < 5) {
                    AttachmentsEmptyAttachCard {
                        // The empty slot calls onCleanAttachmentClicked with null as its argument.
                        attachmentsActions.onCleanAttachmentClicked(null)
                    }
                }
            }
        }
    }
}

/**
 * The title has weight(1f), so it takes all the width the chevron leaves free and pushes the
 * chevron to the right edge.
 */
@Composable
fun AttachmentsCardHeader(isExpanded: Boolean, onExpandAction: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.jobs_af_attachments_title),
            style = p1.bold(),
        )

        // The arrow points up while the section is expanded and down while it is collapsed.
        val chevronSource = if (isExpanded) {
            painterResource(R.drawable.olx_ic_chevron_up_thick)
        } else {
            painterResource(R.drawable.olx_ic_chevron_down_thick)
        }
        // Only this 24dp chevron is clickable, not the title. Its contentDescription is null, so
        // it has no spoken label.
        Image(
            modifier = Modifier
                .size(24.dp)
                .padding(start = 2.dp, top = 2.dp)
                .clickable(onClick = onExpandAction),
            painter = chevronSource,
            contentDescription = null,
            colorFilter = ColorFilter.tint(tokens.icon.iconGlobalPrimary)
        )
    }
}

/**
 * With one attachment, the card starts expanded and shows the item plus the attach slot, since 1 <
 * 5.
 */
@PreviewLightDark
@Composable
fun AttachmentsCardPreview() {
    OlxTheme {
        AttachmentsCard(
            attachmentsList = listOf(JobsAttachment(fileName = "letter.pdf", fileId = "1")),
            attachmentsActions = AttachmentsActions(),
            trackingActions = TrackingActions.preview,
        )
    }
}

/**
 * An empty list makes the initial flag false, so this preview shows only the header and the
 * subtitle.
 */
@PreviewLightDark
@Composable
fun AttachmentsCardEmptyPreview() {
    OlxTheme {
        AttachmentsCard(
            attachmentsList = emptyList(),
            attachmentsActions = AttachmentsActions(),
            trackingActions = TrackingActions.preview,
        )
    }
}

/**
 * Five attachments with fileIds "0" to "4" fail the size < 5 check, so the attach slot is hidden.
 */
@PreviewLightDark
@Composable
fun AttachmentsCardFullPreview() {
    OlxTheme {
        AttachmentsCard(
            attachmentsList = List(5) { JobsAttachment(fileName = "letter.pdf", fileId = "$it") },
            attachmentsActions = AttachmentsActions(),
            trackingActions = TrackingActions.preview,
        )
    }
}
