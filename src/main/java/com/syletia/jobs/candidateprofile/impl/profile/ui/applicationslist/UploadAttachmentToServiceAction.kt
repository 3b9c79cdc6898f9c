/*
 * Reads a file through the content resolver, uploads its bytes with jobsUploadUseCase and, on
 * success, appends the uploaded file to the application's attachments, marked isCv = true.
 * Everything runs in one runCatching block. A non-success Result sets ErrorMessage. Any exception
 * from reading, uploading or the requireNotNull checks sets UploadError with the uri.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.applicationslist

import android.content.ContentResolver
import android.net.Uri
import com.norravia.common.network.Result
import com.syletia.jobs.candidateprofile.impl.applyform.domain.models.JobsAttachment
import com.syletia.jobs.candidateprofile.impl.profile.domain.models.JobsApplication
import com.syletia.jobs.candidateprofile.impl.profile.ui.applicationslist.ApplicationsListViewModel.UiState
import com.syletia.jobs.candidateprofile.impl.utils.CandidateProfileUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun ApplicationsListViewModel.uploadAttachmentToServiceAction(
    contentResolver: ContentResolver,
    uri: Uri,
    extension: String?,
    jobsApplication: JobsApplication?,
    loading: Boolean
) {
    kotlin.runCatching {
        val inputStream = contentResolver.openInputStream(uri)
        // A uri that gives no stream yields an empty byte array, so an empty body is still
        // uploaded; use closes the stream after reading.
        val attachment = inputStream?.use { it.readBytes() } ?: byteArrayOf()
        val name = CandidateProfileUtils.getNameFromUri(uri, contentResolver)
        // The extension string is parsed as the media type; a null or unparsable value gives the
        // body no content type.
        val requestBody = attachment.toRequestBody(
            extension.orEmpty().toMediaTypeOrNull()
        )
        val uploadAttachmentData = jobsUploadUseCase(requestBody)
        when (uploadAttachmentData) {
            is Result.Success -> {
                val fileUrl = uploadAttachmentData.data.url
                val fileName = uploadAttachmentData.data.data.filename
                // If jobsApplication is null nothing is added, yet AttachmentLoaded is still set;
                // a null name or url throws first, leaving the list unchanged.
                jobsApplication?.attachments?.add(
                    JobsAttachment(
                        name = requireNotNull(name),
                        filename = fileName,
                        url = requireNotNull(fileUrl),
                        isCv = true
                    )
                )
                setCVState(UiState.AttachmentLoaded, loading)
            }

            else -> {
                setCVState(UiState.ErrorMessage())
            }
        }
    }.onFailure {
        // Any failure while reading or uploading the file is shown as an upload error
        setCVState(UiState.UploadError(it, uri))
    }
}
