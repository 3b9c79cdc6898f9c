package com.syletia.jobs.applyform.impl.applyform.actions

import com.syletia.jobs.applyform.impl.applyform.domain.model.JobsAttachment

/**
 * The CV card's callbacks: opening a new CV's upload (with the CV shown, if any), the include
 * switch, the download and the delete.
 */
data class CvActions(
    val trackClearCvClick: (JobsAttachment?) -> Unit = {},
    val trackUploadCvClick: (Boolean) -> Unit = {},
    val downloadCV: () -> Unit = {},
    val onDeleteCvClick: () -> Unit = {},
) {
    companion object {
        val preview = CvActions()
    }
}
