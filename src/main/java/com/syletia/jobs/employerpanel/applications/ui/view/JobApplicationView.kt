/*
 * Renders one job application as a clickable card in the employer panel, built from five private
 * composables placed by a ConstraintLayout. Each piece tags itself with a layout id, and
 * constraints() uses the same ids to put the name on the first row, the label with the extras and
 * status on the second row, and the date on the last row. Taps on the card go to onItemClick with
 * the whole application, while the delete action sends only the application id to onDeleteClick.
 * The design theme's tokens and typography give all colours and text styles, so the card has to be
 * composed inside that theme, as the previews do.
 */
package com.syletia.jobs.employerpanel.applications.ui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.common.PreviewLightDark
import com.norravia.ui.R
import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplication
import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationStatus
import com.syletia.jobs.employerpanel.views.MessagesBadge
import com.syletia.jobs.employerpanel.views.TextTag

/**
 * Each layout id ties a composable's Modifier.layoutId to its createRefFor in constraints(); a
 * rename must change both, or that piece gets no constraints.
 */
private const val CARD_NAME_ID = "card_name_id"

private const val CARD_DATE_ID = "card_date_id"

private const val CARD_EXTRAS_ID = "card_extras_id"

private const val CARD_LABEL_ID = "card_label_id"

private const val CARD_STATUS_ID = "card_status_id"

/**
 * Module-visible test tag parts; the card tag is APPLICATION_VIEW plus the id, so id "42" gives
 * "ApplicationView42".
 */
internal const val APPLICATION_VIEW = "ApplicationView"

internal const val REMOVE_VIEW = "RemoveView"

@Composable
private fun ApplicationDate(application: JobApplication) {
    Text(
        text = application.postedAt,
        modifier = Modifier
            .layoutId(CARD_DATE_ID)
            .padding(start = 16.dp),
        maxLines = 1,
        style = p4,
    )
}

@Composable
private fun ApplicationExtras(application: JobApplication, onDeleteClick: (String) -> Unit) {
    // The Box carries the layout id, so the constraint set places the remove action and the icon
    // row the same way.
    Box(
        modifier = Modifier
            .layoutId(CARD_EXTRAS_ID)
            .padding(start = 16.dp, top = 16.dp),
    ) {
        // A removable application shows the delete action in place of the icons, so its badge and
        // rating icons never appear.
        if (application.isRemovable) {
            ApplicationRemove(application, onDeleteClick)
        } else {
            ApplicationIcons(application)
        }
    }
}

@Composable
private fun ApplicationIcons(application: JobApplication) {
    val rate = application.rate
    // imageRes is nullable; when it is null, the rating image is left out and the other icons move
    // up, since Row spacing only goes between children that are drawn.
    val ratingIcon = rate.imageRes
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Bottom,
    ) {
        // Icons are drawn in a fixed order (unread badge, rating, note, attachment), 8dp apart and
        // aligned to the bottom of the row.
        if (application.hasUnreadMessages) {
            MessagesBadge()
        }
        if (ratingIcon != null) {
            val icon = ImageVector.vectorResource(id = ratingIcon)
            Image(
                icon,
                modifier = Modifier.height(14.dp),
                contentDescription = null,
                contentScale = ContentScale.Inside,
            )
        }
        if (application.hasNote) {
            Icon(painterResource(R.drawable.olx_ic_document), null, modifier = Modifier.size(14.dp), tint = tokens.icon.iconBrandPrimary)
        }
        if (application.hasAttachments) {
            Icon(painterResource(R.drawable.olx_ic_attachment), null, modifier = Modifier.size(14.dp), tint = tokens.icon.iconBrandPrimary)
        }
    }
}

@Composable
private fun ApplicationLabel(application: JobApplication) {
    // The candidate's status text wins over the "new" tag; the tag is shown only when that status
    // has no text.
    val textRes = application.candidateStatus.textRes
    Box(
        modifier = Modifier
            .layoutId(CARD_LABEL_ID)
            .padding(top = 16.dp),
    ) {
        // Ellipsis with maxLines 1 keeps the label on one line, because its width is fixed between
        // the parent start and the extras.
        if (textRes != null) {
            Text(
                text = stringResource(textRes),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = p4.copy(color = tokens.text.textGlobalSecondary),
            )
        } else {
            // With no status text and not new, the Box stays empty but keeps its layout id and
            // 16dp top padding, so the row still has a place in the layout.
            if (application.isNew) {
                TextTag(text = stringResource(R.string.ep_application_new))
            }
        }
    }
}

@Composable
private fun ApplicationName(application: JobApplication) {
    // Order matters: an inactive application gets the shaded name in disabled colour even if it is
    // also highlighted.
    when {
        application.isInactive -> {
            ApplicationName(
                text = application.candidate.shadedName(),
                style = p3.copy(color = tokens.text.textGlobalDisabled),
            )
        }
        application.isHighlighted -> {
            ApplicationName(text = application.candidate.fullName(), style = p3.bold())
        }
        else -> {
            ApplicationName(text = application.candidate.fullName(), style = p3)
        }
    }
}

@Composable
private fun ApplicationName(text: String, style: TextStyle) {
    Text(
        text = text,
        modifier = Modifier.layoutId(CARD_NAME_ID),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = style,
    )
}

@Composable
private fun ApplicationRemove(application: JobApplication, onDeleteClick: (String) -> Unit) {
    // The clickable sits on the Row, so both the icon and the text start the delete with the
    // application id.
    Row(
        modifier = Modifier
            .clickable { onDeleteClick(application.id) }
            .testTag(APPLICATION_VIEW + application.id + "_" + REMOVE_VIEW),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom,
    ) {
        Icon(
            painterResource(R.drawable.ic_jobs_remove_candidate),
            null,
            modifier = Modifier.size(14.dp),
        )
        Text(
            text = stringResource(R.string.ep_application_delete),
            modifier = Modifier.padding(start = 4.dp),
            maxLines = 1,
            style = p4,
        )
    }
}

@Composable
private fun ApplicationStatus(application: JobApplication) {
    // The Box is always emitted, even when empty, so the CARD_STATUS_ID reference in constraints()
    // always has a child to match.
    Box(modifier = Modifier.layoutId(CARD_STATUS_ID)) {
        // Status text is hidden for inactive applications and for UNASSIGNED; every other status
        // must give a textRes.
        if (!application.isInactive && application.status != JobApplicationStatus.UNASSIGNED) {
            Text(
                text = stringResource(application.status.textRes),
                modifier = Modifier.padding(top = 16.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = p4,
            )
        }
    }
}

@Composable
fun JobApplicationView(
    item: JobApplication,
    onDeleteClick: (String) -> Unit,
    onItemClick: (JobApplication) -> Unit,
) {
    // The clickable is on the Card, outside the inner layout, so a tap anywhere on the card that
    // is not taken by the delete action sends the whole item to onItemClick.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clickable { onItemClick(item) }
            .testTag(APPLICATION_VIEW + item.id),
    ) {
        // constraints() runs on every composition of the card and builds a new ConstraintSet each
        // time.
        ConstraintLayout(
            constraints(),
            modifier = Modifier
                .fillMaxWidth()
                .background(tokens.global.backgroundGlobalPrimary)
                .padding(16.dp),
        ) {
            // Child order here does not set their positions; placement comes only from the layout
            // ids matched in constraints().
            ApplicationName(item)
            ApplicationLabel(item)
            ApplicationDate(item)
            ApplicationExtras(item, onDeleteClick)
            ApplicationStatus(item)
        }
    }
}

private fun constraints(): ConstraintSet = ConstraintSet {
    val nameView = createRefFor(CARD_NAME_ID)
    val labelView = createRefFor(CARD_LABEL_ID)
    val dateView = createRefFor(CARD_DATE_ID)
    val extrasView = createRefFor(CARD_EXTRAS_ID)
    val statusView = createRefFor(CARD_STATUS_ID)
    // The name spans the full width on the top row; its bottom link to the label stacks the rows
    // vertically.
    constrain(nameView) {
        start.linkTo(parent.start)
        top.linkTo(parent.top)
        bottom.linkTo(labelView.top)
        width = Dimension.fillToConstraints
    }
    constrain(labelView) {
        start.linkTo(parent.start)
        top.linkTo(nameView.bottom)
        bottom.linkTo(dateView.top)
        // The label ends where the extras start, so long status text is cut by ellipsis and does
        // not run under the icons.
        end.linkTo(extrasView.start)
        width = Dimension.fillToConstraints
    }
    // The date is the bottom row, anchored to the parent bottom and ending at the status view's
    // start.
    constrain(dateView) {
        start.linkTo(parent.start)
        top.linkTo(labelView.bottom)
        end.linkTo(statusView.start)
        bottom.linkTo(parent.bottom)
        width = Dimension.fillToConstraints
        horizontalChainWeight = 1f
    }
    // Extras and status are vertically centred on the label row, since their top and bottom link
    // to the label's top and bottom.
    constrain(extrasView) {
        end.linkTo(statusView.start)
        top.linkTo(labelView.top)
        bottom.linkTo(labelView.bottom)
        // preferredWrapContent lets extras and status take their natural width, and the label
        // row's fill-to-constraints views take what is left.
        width = Dimension.preferredWrapContent
    }
    constrain(statusView) {
        top.linkTo(labelView.top)
        end.linkTo(parent.end)
        bottom.linkTo(labelView.bottom)
        width = Dimension.preferredWrapContent
    }
}

/**
 * Each preview renders one sample state in light and dark mode with no-op callbacks.
 */
@PreviewLightDark
@Composable
private fun JobApplicationBasicPreview() {
    OlxTheme {
        // The second argument is onDeleteClick, and the trailing lambda is onItemClick.
        JobApplicationView(JobApplicationPreview.basic, {}) {}
    }
}

@PreviewLightDark
@Composable
private fun JobApplicationSelectedAndReappliedWithIconsPreview() {
    OlxTheme {
        JobApplicationView(JobApplicationPreview.selectedAndReapplied, {}) {}
    }
}

@PreviewLightDark
@Composable
private fun JobApplicationRejectedAndReappliedPreview() {
    OlxTheme {
        JobApplicationView(JobApplicationPreview.rejectedAndReapplied, {}) {}
    }
}

@PreviewLightDark
@Composable
private fun JobApplicationNewPreview() {
    OlxTheme {
        JobApplicationView(JobApplicationPreview.new, {}) {}
    }
}

@PreviewLightDark
@Composable
private fun JobApplicationAppliedWithIcons() {
    OlxTheme {
        JobApplicationView(JobApplicationPreview.appliedWithIcons, {}) {}
    }
}

@PreviewLightDark
@Composable
private fun JobApplicationViewCancelledPreview() {
    OlxTheme {
        JobApplicationView(JobApplicationPreview.cancelled, {}) {}
    }
}

@PreviewLightDark
@Composable
private fun JobApplicationRemovedPreview() {
    // The sample named removed shows the card with whichever flags it sets, for example the delete
    // action in place of the icons when it is removable.
    OlxTheme {
        JobApplicationView(JobApplicationPreview.removed, {}) {}
    }
}
