/*
 * Converts the different CV and upload response shapes into the shared JobsAttachment model. It
 * also converts JobsAttachment into the GraphQL AttachmentInput used when applying.
 */
package com.syletia.jobs.applyform.impl.applyform.data.helpers

import com.syletia.jobs.applyform.impl.UploadCvMutation
import com.syletia.jobs.applyform.impl.applyform.domain.model.JobsAttachment
import com.syletia.jobs.applyform.impl.applyform.domain.model.attachments.ApolloJobsAttachment
import com.syletia.jobs.applyform.impl.applyform.domain.model.cv.CpCvResponse
import com.syletia.jobs.applyform.impl.type.AttachmentInput
import javax.inject.Inject

internal class AttachmentMapper @Inject constructor() {

    fun mapJobsAttachment(
        cv: UploadCvMutation.Cv
    ) = JobsAttachment(
        fileName = cv.name,
        fileId = cv.ID,
        fileUrl = cv.downloadURL,
        createdAt = cv.createdAt,
        fileToken = cv.downloadToken
    )


    /**
     * Returns null when the response has no data. The id is turned into a string, and the URL,
     * token and date keep the constructor's defaults.
     */
    fun mapJobsAttachment(
        cpCvResponse: CpCvResponse
    ) = cpCvResponse.data?.let {
        JobsAttachment(
            fileName = it.name,
            fileId = it.id.toString()
        )
    }

    /**
     * The file name from the upload data becomes the id, while the display name comes from the
     * caller.
     */
    fun mapJobsAttachment(
        fileName: String,
        apolloJobsAttachment: ApolloJobsAttachment
    ) = JobsAttachment(
        fileId = apolloJobsAttachment.data.filename,
        fileName = fileName,
        fileUrl = apolloJobsAttachment.url,
    )

    /**
     * Only id, name and url reach the input; the token and creation date are dropped.
     */
    fun mapAttachmentInput(jobsAttachment: JobsAttachment) = AttachmentInput(
        ID = jobsAttachment.fileId,
        name = jobsAttachment.fileName,
        url = jobsAttachment.fileUrl
    )
}
