/*
 * Validates a picked file and uploads it as an application attachment. The checks run in order and
 * stop at the first failure: the extension against the attachment set, then the size, and only
 * then are the file name and request body read for the upload.
 */
package com.syletia.jobs.applyform.impl.applyform.domain.usecase

import android.net.Uri
import com.syletia.jobs.shared.result.failureDefault
import com.norravia.common.network.upload.UploadManagerHelper
import com.syletia.jobs.applyform.impl.applyform.data.repository.ApplyFormRepository
import com.syletia.jobs.applyform.impl.applyform.domain.model.JobsAttachment
import com.syletia.jobs.applyform.impl.applyform.domain.model.attachments.AttachmentUploadError
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope

internal class UploadNewAttachmentUseCase @Inject constructor(
    private val uploadManagerHelper: UploadManagerHelper,
    private val applyFormRepository: ApplyFormRepository
) {

    suspend operator fun invoke(uri: Uri): Result<JobsAttachment> = coroutineScope {
        if (!uploadManagerHelper.isExtensionSupported(
                UploadManagerHelper.attachmentExtensionsSet,
                uri
            )
        ) {
            // Each validation failure carries the AttachmentUploadError name as its Throwable
            // message, so callers can tell the two rejection reasons apart by the message text.
            Result.failure(
                Throwable(AttachmentUploadError.FILE_EXTENSION_NOT_ALLOWED.toString())
            )
        } else if (!uploadManagerHelper.isFileSizeCorrect(
                // 4 MiB
                4194304L,
                uri
            )
        ) {
            Result.failure(Throwable(AttachmentUploadError.FILE_SIZE_NOT_ALLOWED.toString()))
        } else {
            // A failed upload or a null result becomes failureDefault(), and the repository's
            // error is dropped.
            applyFormRepository.uploadAttachment(
                uploadManagerHelper.getFileName(uri),
                uploadManagerHelper.getRequestBody(uri)
            ).getOrNull()?.let {
                Result.success(it)
            } ?: failureDefault()
        }
    }
}
