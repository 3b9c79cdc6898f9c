package com.syletia.jobs.applyform.impl.applyform.actions

import com.syletia.jobs.applyform.impl.applyform.domain.model.JobsAttachment

/**
 * The attachments card's callbacks: opening a new attachment's upload (null) and deleting one.
 */
data class AttachmentsActions(
    val onCleanAttachmentClicked: (JobsAttachment?) -> Unit = {},
    val onDeleteAttachmentClick: (JobsAttachment) -> Unit = {},
)
