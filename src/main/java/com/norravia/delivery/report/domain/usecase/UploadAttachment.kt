/*
 * Uploads the file behind a URI string as an attachment to a dispute: the file repository supplies
 * its name and stream, the claim repository sends them, and any thrown failure becomes a failed
 * Result.
 */
package com.norravia.delivery.report.domain.usecase

import com.norravia.delivery.report.domain.ClaimRepository
import com.norravia.delivery.report.domain.FileRepository
import com.norravia.delivery.report.domain.model.DraftAttachment
import javax.inject.Inject

internal class UploadAttachment @Inject constructor(
    private val fileRepository: FileRepository,
    private val claimRepository: ClaimRepository
) {
    suspend operator fun invoke(uri: String, disputeId: String): Result<DraftAttachment> =
        runCatching {
            // If the name can't be read, the URI itself is used as the file name.
            val fileName = fileRepository.getName(uri).getOrNull() ?: uri
            val inputStream = fileRepository.getInputStream(uri).getOrThrow()
            claimRepository.uploadAttachment(disputeId, inputStream, fileName)
                .also { inputStream.close() }
                .getOrThrow()
        }
}
