/*
 * Renders a bottom sheet for uploading either a CV or another document. The single isCv flag
 * chooses the title, icon and help texts, and whether the CV-only subtitle and policy line appear.
 * UploadAttachmentBottomSheet lays out the close control and title, then hands the bordered card
 * to AttachmentUploadCard. That card shows either LoadingAttachmentSection or UploadFileSection,
 * depending on isLoading. None of these composables hold state of their own: the caller supplies
 * isLoading and the callbacks, and the sheet recomposes from those inputs. The four previews cover
 * every combination of CV versus document and idle versus loading.
 */
package com.syletia.jobs.applyform.impl.applyform.ui.sections.bottomsheet

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.norravia.design.components.EllipsisProgressIndicator
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.components.stringResourceBold
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p5
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark

/**
 * Top-level sheet content. Closing, picking a file and opening the policy are all reported to the
 * caller through lambdas, so the caller owns dismissal and navigation.
 */
@Composable
fun UploadAttachmentBottomSheet(
    isCv: Boolean,
    isLoading: Boolean = false,
    searchFileAction: (Boolean) -> Unit,
    closeAction: () -> Unit,
    openPrivacyPolicyAction: () -> Unit
) {
    Column(
        modifier = Modifier.background(tokens.global.backgroundGlobalPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This full-width Box gives the close icon a row to align within. The Box's TopStart
        // default is overridden by the icon's own TopEnd alignment.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // The 40dp size is set before the 16dp top and end padding, so the icon draws in the
            // remaining 24 by 24dp area. Because clickable follows the padding, only that inner
            // area responds to taps.
            Image(
                painter = painterResource(R.drawable.olx_ic_close_small_thick),
                contentDescription = null,
                colorFilter = ColorFilter.tint(
                    color = tokens.icon.iconBrandPrimary
                ),
                modifier = Modifier
                    .size(40.dp)
                    .padding(top = 16.dp, end = 16.dp)
                    .align(Alignment.TopEnd)
                    .clickable { closeAction() }
            )
        }
        // The title switches between the CV and document strings, and the same flag is passed down
        // so the card's texts match it.
        Text(
            text = stringResource(
                id = if (isCv) {
                    R.string.add_cv
                } else {
                    R.string.jobs_af_doc_upload
                }
            ),
            modifier = Modifier.padding(top = 4.dp, bottom = 12.dp),
            style = h4.bold()
        )
        AttachmentUploadCard(
            isCv = isCv,
            isLoading = isLoading,
            searchFileAction = searchFileAction
        )
        // The subtitle and privacy-policy line appear only for CVs, so a document sheet ends at
        // the card.
        if (isCv) {
            Text(
                text = stringResource(id = R.string.jobs_af_cv_subtitle),
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                style = p5
            )
            // Builds annotated text from the policy string, passing the link phrase id as the
            // phrase to make bold.
            val annotatedString = stringResourceBold(
                textId = R.string.jobs_af_cv_policy,
                boldPhraseId = listOf(R.string.jobs_af_cv_policy_link)
            )
            // The clickable wraps the whole text block, so a tap anywhere on the line, not only on
            // the bold phrase, calls openPrivacyPolicyAction.
            Text(
                annotatedString,
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
                    .clickable { openPrivacyPolicyAction() },
                style = p5
            )
        }
    }
}

/**
 * Bordered card reused for both kinds of attachment. isLoading defaults to false, so callers that
 * never pass it always get the upload button.
 */
@Composable
fun AttachmentUploadCard(
    isCv: Boolean,
    isLoading: Boolean = false,
    searchFileAction: (Boolean) -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        shape = RoundedCornerShape(4.dp),
        backgroundColor = tokens.fields.backgroundBrandFieldsActive,
        border = BorderStroke(
            1.dp,
            color = tokens.global.backgroundBrandPrimary
        ),
        elevation = 0.dp
    ) {
        Column(
            modifier = Modifier.padding(top = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // While loading, the upload button is swapped for the progress section, so
            // searchFileAction cannot be triggered again until the caller sets isLoading back to
            // false.
            if (isLoading) {
                LoadingAttachmentSection(isCv = isCv)
            } else {
                UploadFileSection(isCv = isCv, searchFileAction = searchFileAction)
            }

            // The supported-file text depends on isCv, while the size-limit line below uses the CV
            // string in both cases.
            val fileTypesMessage = stringResource(
                id = if (isCv) {
                    R.string.jobs_af_cv_supported_files
                } else {
                    R.string.jobs_af_doc_supported_files
                }
            )
            Text(
                text = fileTypesMessage,
                modifier = Modifier.padding(top = 16.dp),
                style = p5
            )
            Text(
                text = stringResource(id = R.string.jobs_af_cv_max_file_size),
                modifier = Modifier.padding(top = 2.dp, bottom = 16.dp),
                style = p5
            )
        }
    }
}

/**
 * Emits the icon and button straight into the caller's Column, which centres them and stacks them
 * vertically.
 */
@Composable
fun UploadFileSection(isCv: Boolean, searchFileAction: (Boolean) -> Unit) {
    Image(
        painter = painterResource(if (isCv) R.drawable.ic_jobs_cv else R.drawable.olx_jobs_ic_attachment),
        contentDescription = null,
        modifier = Modifier.size(32.dp)
    )
    OlxPrimaryButton(
        modifier = Modifier.padding(top = 12.dp),
        text = stringResource(id = R.string.upload_files)
    ) {
        // Passes isCv back so a single callback can tell whether a CV or a document was requested.
        searchFileAction(isCv)
    }
}

/**
 * Also emits into the parent Column. The 32dp indicator matches the size of the idle icon it
 * replaces.
 */
@Composable
fun LoadingAttachmentSection(isCv: Boolean) {
    EllipsisProgressIndicator(Modifier.size(32.dp))
    Text(
        text = stringResource(id = if (isCv) R.string.jobs_af_cv_uploading else R.string.jobs_af_doc_uploading),
        modifier = Modifier.padding(top = 16.dp),
        style = p3.bold()
    )
}

/**
 * Idle CV preview; the no-op lambdas make every tap do nothing.
 */
@PreviewLightDark
@Composable
fun UploadAttachmentBottomSheetCVPreview() {
    OlxTheme {
        UploadAttachmentBottomSheet(
            isCv = true,
            searchFileAction = {},
            closeAction = {},
            openPrivacyPolicyAction = {}
        )
    }
}

/**
 * Idle document preview, which shows no subtitle or policy line.
 */
@PreviewLightDark
@Composable
fun UploadAttachmentBottomSheetDocPreview() {
    OlxTheme {
        UploadAttachmentBottomSheet(
            isCv = false,
            searchFileAction = {},
            closeAction = {},
            openPrivacyPolicyAction = {}
        )
    }
}

/**
 * CV loading preview, with the progress indicator and uploading text in place of the icon and
 * button.
 */
@PreviewLightDark
@Composable
fun UploadAttachmentBottomSheetCVLoadingPreview() {
    OlxTheme {
        UploadAttachmentBottomSheet(
            isCv = true,
            isLoading = true,
            searchFileAction = {},
            closeAction = {},
            openPrivacyPolicyAction = {}
        )
    }
}

/**
 * Document loading preview, using the document uploading string and no policy line.
 */
@PreviewLightDark
@Composable
fun UploadAttachmentBottomSheetDocLoadingPreview() {
    OlxTheme {
        UploadAttachmentBottomSheet(
            isCv = false,
            isLoading = true,
            searchFileAction = {},
            closeAction = {},
            openPrivacyPolicyAction = {}
        )
    }
}
