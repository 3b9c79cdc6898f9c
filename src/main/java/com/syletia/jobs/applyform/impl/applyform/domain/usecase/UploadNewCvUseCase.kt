package com.syletia.jobs.applyform.impl.applyform.domain.usecase

import android.net.Uri
import com.syletia.jobs.shared.result.failureDefault
import com.norravia.common.network.upload.UploadManagerHelper
import com.syletia.jobs.applyform.impl.applyform.data.repository.ApplyFormRepository
import com.syletia.jobs.applyform.impl.applyform.domain.model.JobsAttachment
import com.syletia.jobs.applyform.impl.applyform.domain.model.attachments.AttachmentUploadError
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope

internal class UploadNewCvUseCase @Inject constructor(
    private val uploadManagerHelper: UploadManagerHelper,
    private val applyFormRepository: ApplyFormRepository,
    private val removeCvUseCase: RemoveCvUseCase,
) {

    suspend operator fun invoke(
        uri: Uri,
        cpCv: JobsAttachment?
    ): Result<JobsAttachment> = coroutineScope {
        // Checks run extension first, then size; a file failing both reports
        // FILE_EXTENSION_NOT_ALLOWED.
        if (uploadManagerHelper.isExtensionSupported(UploadManagerHelper.cvExtensionsSet, uri)) {
            // Maximum CV size: 4 MiB
            if (uploadManagerHelper.isFileSizeCorrect(4194304L, uri)) {
                val cvFileName = uploadManagerHelper.getFileName(uri)
                val cvRequestBody = uploadManagerHelper.getRequestBody(uri)
                // A failed or null upload result skips uploadCvGql and yields failureDefault().
                // An existing CV with a non-blank file id is removed only once the new file is
                // checked and uploaded, so a rejected or failed file keeps the previous CV.
                applyFormRepository.uploadAttachment(
                    fileName = cvFileName,
                    file = cvRequestBody
                ).getOrNull()?.let {
                    if (cpCv?.fileId?.isNotBlank() == true) {
                        removeCvUseCase.invoke()
                    }
                    applyFormRepository.uploadCvGql(it)
                } ?: failureDefault()
            } else {
                // The error enum is passed as the Throwable message text, so callers must match on
                // its toString() value.
                Result.failure(
                    Throwable(
                        AttachmentUploadError.FILE_SIZE_NOT_ALLOWED.toString()
                    )
                )
            }
        } else {
            Result.failure(
                Throwable(
                    AttachmentUploadError.FILE_EXTENSION_NOT_ALLOWED.toString()
                )
            )
        }
    }
}
