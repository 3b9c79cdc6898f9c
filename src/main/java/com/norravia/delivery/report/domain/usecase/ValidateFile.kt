/*
 * Decides whether one more file may be attached by checking the current attachment count and the
 * file's size against the report form's configured limits.
 */
package com.norravia.delivery.report.domain.usecase

import com.norravia.delivery.report.domain.FileRepository
import com.norravia.delivery.report.domain.config.ReportFormConfig
import javax.inject.Inject

class ValidateFile @Inject constructor(
    private val fileRepository: FileRepository,
    private val reportFormConfig: ReportFormConfig,
) {
    /**
     * A size that can't be read gives false.
     */
    suspend operator fun invoke(uri: String, numberOfAttachments: Int): Boolean =
        fileRepository.getSizeInBytes(uri).getOrNull()?.let { size ->
            val maxNumberOfAttachmentsLimitReached =
                numberOfAttachments >= reportFormConfig.maxNumberOfAttachments
            // A file exactly at the maximum size still passes.
            val maxFileSizeLimitReached =
                size > reportFormConfig.maxFileSizeInBytes
            return !maxNumberOfAttachmentsLimitReached && !maxFileSizeLimitReached
        } ?: false
}
