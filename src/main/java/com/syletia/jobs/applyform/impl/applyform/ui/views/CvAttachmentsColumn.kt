/*
 * Shows the CV card and then the attachments card for the apply form. It wraps the caller's
 * ApplyFormActions so that some clicks first pick a bottom sheet type and open the modal sheet,
 * then forward to the original handler. Form changes leave only as copies of applyFormInput passed
 * to onApplyFormInputUpdate.
 */
package com.syletia.jobs.applyform.impl.applyform.ui.views

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import com.syletia.jobs.applyform.impl.applyform.actions.ApplyFormActions
import com.syletia.jobs.applyform.impl.applyform.actions.AttachmentsActions
import com.syletia.jobs.applyform.impl.applyform.actions.CvActions
import com.syletia.jobs.applyform.impl.applyform.domain.model.ApplyFormBottomSheetType
import com.syletia.jobs.applyform.impl.applyform.domain.model.ApplyFormInput
import com.syletia.jobs.applyform.impl.applyform.domain.model.JobsAttachment
import com.syletia.jobs.applyform.impl.applyform.ui.sections.attachments.AttachmentsCard
import com.syletia.jobs.applyform.impl.applyform.ui.sections.cv.CVCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Keeps no state of its own. Each recomposition rebuilds the wrappers around the current
 * applyFormInput, so every copy starts from the latest input. sheetState.show() suspends, so it is
 * launched in coroutineScope, after onChangeModalType has set the sheet type.
 */
@Composable
fun CvAttachmentsColumn(
    coroutineScope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    applyFormInput: ApplyFormInput,
    attachment: JobsAttachment?,
    onChangeModalType: (ApplyFormBottomSheetType) -> Unit,
    actions: ApplyFormActions
) {
    val isCvAttached = applyFormInput.isCvAttached
    // Clearing opens the CV sheet and then tracks the click. Uploading stores the reported flag in
    // the input before tracking it. Deleting sets isCvAttached to false before forwarding.
    // Downloading only forwards.
    CVCard(
        cpCv = attachment,
        isCvAttached = isCvAttached,
        cvActions = CvActions(
            trackClearCvClick = { cvAttached ->
                onChangeModalType(ApplyFormBottomSheetType.CV_ATTACHMENT_BOTTOM_SHEET)
                coroutineScope.launch { sheetState.show() }
                actions.cvActions.trackClearCvClick(cvAttached)
            },
            trackUploadCvClick = {
                actions.onApplyFormInputUpdate(
                    applyFormInput.copy(
                        isCvAttached = it
                    )
                )
                actions.cvActions.trackUploadCvClick(it)
            },
            downloadCV = { actions.cvActions.downloadCV() },
            onDeleteCvClick = {
                actions.onApplyFormInputUpdate(
                    applyFormInput.copy(
                        isCvAttached = false
                    )
                )
                actions.cvActions.onDeleteCvClick()
            }
        ),
        trackingActions = actions.trackingActions
    )
    // Cleaning an attachment opens the attachments sheet before forwarding. Deleting forwards
    // without changing applyFormInput here.
    AttachmentsCard(
        attachmentsList = applyFormInput.attachmentsInputList,
        attachmentsActions = AttachmentsActions(
            onCleanAttachmentClicked = {
                onChangeModalType(ApplyFormBottomSheetType.ATTACHMENTS_BOTTOM_SHEET)
                coroutineScope.launch { sheetState.show() }
                actions.attachmentsActions.onCleanAttachmentClicked(it)
            },
            onDeleteAttachmentClick = {
                actions.attachmentsActions.onDeleteAttachmentClick(it)
            }
        ),
        trackingActions = actions.trackingActions
    )
}
