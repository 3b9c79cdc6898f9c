package com.syletia.jobs.applyform.impl.applyform.actions

import com.syletia.jobs.applyform.impl.applyform.domain.model.ApplyFormInput
import com.syletia.jobs.applyform.impl.applyform.domain.model.cp.CpVisibilitySetting

/**
 * The apply form screen's callbacks, handed down from the activity to the form's views.
 */
data class ApplyFormActions(
    val onActivityClose: () -> Unit,
    val onApplyFormInputUpdate: (ApplyFormInput) -> Unit,
    val onSendApplyFormClick: (ApplyFormInput) -> Unit,
    val uploadCvClick: () -> Unit,
    val uploadAttachmentClick: () -> Unit,
    val onOpenCandidateProfile: () -> Unit,
    val onChangeCpVisibility: (CpVisibilitySetting) -> Unit,
    val openPrivacyPolicy: () -> Unit,
    val cvActions: CvActions,
    val attachmentsActions: AttachmentsActions,
    val trackingActions: TrackingActions,
)
