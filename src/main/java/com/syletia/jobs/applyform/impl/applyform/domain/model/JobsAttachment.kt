/*
 * Describes one attachment file, and isSent is its only mutable field.
 */
package com.syletia.jobs.applyform.impl.applyform.domain.model

data class JobsAttachment(
    val fileName: String,
    val fileId: String,
    val fileUrl: String = "",
    val fileToken: String = "",
    val createdAt: String = "",
    var isSent: Boolean = false
) {
    /**
     * Needs a non-blank fileId and fileName; fileUrl and fileToken are not checked.
     */
    fun isJobsAttachmentHasFile(): Boolean {
        return fileId.isNotBlank() && fileName.isNotBlank()
    }
}
