package com.syletia.jobs.applyform.impl.applyform.domain.model.attachments

/**
 * Why an upload was refused; the upload use cases fail with the entry's name as the message.
 */
enum class AttachmentUploadError {
    FILE_EXTENSION_NOT_ALLOWED,
    FILE_SIZE_NOT_ALLOWED,
    OTHER
}
