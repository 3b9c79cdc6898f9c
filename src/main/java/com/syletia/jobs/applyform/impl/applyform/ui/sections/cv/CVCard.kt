/*
 * Renders the CV section of the apply form as a card: a header with a title, a subtitle, and then
 * either the present-file content or an optional attach prompt. The only local state is a saved
 * expanded flag in CVCard, which the header's chevron toggles. Everything else comes from
 * parameters. Taps and switch changes are forwarded to CvActions and TrackingActions. The two
 * previews show the case with an attachment and the empty case.
 */
package com.syletia.jobs.applyform.impl.applyform.ui.sections.cv

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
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
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p1
import com.norravia.design.core.compose.typography.p3
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark
import com.syletia.jobs.applyform.impl.applyform.actions.CvActions
import com.syletia.jobs.applyform.impl.applyform.actions.TrackingActions
import com.syletia.jobs.applyform.impl.applyform.domain.model.JobsAttachment
import com.syletia.jobs.applyform.impl.applyform.ui.sections.AttachSwitchCard

@Composable
internal fun CVCard(
    modifier: Modifier = Modifier,
    cpCv: JobsAttachment?,
    isCvAttached: Boolean,
    cvActions: CvActions,
    trackingActions: TrackingActions
) {
    // rememberSaveable keeps the flag across configuration changes. It starts false, so with no
    // file the card first shows only the header and subtitle.
    var isExpanded by rememberSaveable { mutableStateOf(false) }
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 2.dp),
        shape = RoundedCornerShape(4.dp),
        backgroundColor = tokens.global.backgroundGlobalPrimary,
        elevation = 0.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // The callback flips the flag before checking it, so tracking fires only on expanding.
            // For example, false to true tracks once, while true to false tracks nothing.
            CvCardHeader(
                cpCv = cpCv,
                isExpanded = isExpanded,
                onExpandAction = {
                    isExpanded = isExpanded.not()
                    if (isExpanded) {
                        trackingActions.trackCvExpandClick()
                    }
                }
            )

            // Because of the == true check, a null attachment is treated the same as one without a
            // file, and both get af_subtitle_cv.
            Text(
                text = stringResource(id = if (cpCv?.isJobsAttachmentHasFile() == true) R.string.af_subtitle2_cv else R.string.af_subtitle_cv),
                modifier = Modifier.padding(top = 8.dp),
                style = p3.copy(color = tokens.text.textGlobalSecondary)
            )

            // When a file is present, isExpanded is ignored here. The header also hides the
            // chevron in exactly this case, so the flag cannot change then, though it keeps
            // whatever value it had before.
            if (cpCv?.isJobsAttachmentHasFile() == true) {
                // The caller's modifier applies only to the Card; this inner Column uses a fresh
                // Modifier.
                Column(
                    modifier = Modifier,
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top
                ) {
                    CvPresentCard(
                        attachment = cpCv,
                        cvActions = cvActions
                    )

                    // The switch shows isCvAttached from the caller and passes the new boolean to
                    // trackUploadCvClick. The switch therefore only moves if the caller updates
                    // isCvAttached in response.
                    AttachSwitchCard(
                        titleRes = R.string.af_label_cv_included,
                        isAttached = isCvAttached,
                        onAttachChange = {
                            cvActions.trackUploadCvClick(it)
                        }
                    )
                }
            } else {
                // This is the no-file branch. The attach prompt appears only after the user has
                // expanded the card.
                if (isExpanded) {
                    // A tap on attach calls trackClearCvClick with a null argument.
                    CvEmptyAttachCard(
                        onClickAttach = {
                            cvActions.trackClearCvClick(null)
                        }
                    )
                }
            }
        }
    }
}

@Composable
internal fun CvCardHeader(
    cpCv: JobsAttachment?,
    isExpanded: Boolean,
    modifier: Modifier = Modifier,
    onExpandAction: () -> Unit
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1F) lets the title take all the remaining width, which pushes the chevron to the
        // end of the row.
        Text(
            modifier = Modifier.weight(1F),
            text = stringResource(id = R.string.cp_af_your_cv),
            style = bold(p1)
        )

        // The != true check shows the chevron both for a null attachment and for one without a
        // file. This is the exact negation of the file check in CVCard.
        if (cpCv?.isJobsAttachmentHasFile() != true) {
            // The chevron points up while expanded and down while collapsed. It has no content
            // description, and the whole 24dp icon is the tap target.
            Image(
                painter = painterResource(
                    id = when (isExpanded) {
                        true -> R.drawable.olx_ic_chevron_up_thick
                        else -> R.drawable.olx_ic_chevron_down_thick
                    }
                ),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .padding(start = 2.dp, top = 2.dp)
                    .clickable { onExpandAction() },
                colorFilter = ColorFilter.tint(tokens.icon.iconGlobalPrimary)
            )
        }
    }
}


@PreviewLightDark
@Composable
internal fun CVCardPreview() {
    OlxTheme {
        // This preview passes a populated attachment with the switch on, using the preview action
        // instances.
        CVCard(
            cpCv = JobsAttachment(fileName = "cv.pdf", fileId = "1", fileUrl = "https://example.com/cv.pdf"),
            isCvAttached = true,
            cvActions = CvActions.preview,
            trackingActions = TrackingActions.preview
        )
    }
}

@PreviewLightDark
@Composable
internal fun CVCardEmptyPreview() {
    OlxTheme {
        // This preview passes a null attachment, so it renders collapsed with the down chevron and
        // the default subtitle.
        CVCard(
            cpCv = null,
            isCvAttached = false,
            cvActions = CvActions.preview,
            trackingActions = TrackingActions.preview
        )
    }
}
