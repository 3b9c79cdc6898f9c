/*
 * Bundles the callbacks an apply form needs: input changes and sending receive the current
 * ApplyFormInput, the two upload callbacks take no arguments, and CV and attachment handling sit
 * in their own nested action holders.
 */
package com.syletia.jobs.applyform.impl.applyform

import com.syletia.jobs.applyform.impl.applyform.domain.model.ApplyFormInput

data class ApplyFormActions(
    val onApplyFormInputChangedAction: (ApplyFormInput) -> Unit,
    val sendApplyFormAction: (ApplyFormInput) -> Unit,
    val onUploadCvAction: () -> Unit,
    val onUploadAttachmentAction: () -> Unit,
    val cvActions: CvActions,
    val attachmentsActions: AttachmentsActions
) {
    companion object {
        /**
         * Each call builds a new instance whose callbacks do nothing, with nested holders from
         * their own empty factories.
         */
        fun getEmptyActions() =
            ApplyFormActions(
                onApplyFormInputChangedAction = {},
                sendApplyFormAction = {},
                onUploadCvAction = {},
                onUploadAttachmentAction = {},
                cvActions = CvActions.getEmptyActions(),
                attachmentsActions = AttachmentsActions.getEmptyActions()
            )
    }
}
