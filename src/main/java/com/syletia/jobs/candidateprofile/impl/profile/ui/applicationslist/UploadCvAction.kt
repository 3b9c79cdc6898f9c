/*
 * Uploads a CV file read through the content resolver, posts it as the current CV attachment and
 * then registers it with sendCvGqlUseCase. On upload success the state becomes Loaded and the
 * attachment is posted before the send runs. A non-null send result leads to a CvUploaded event
 * carrying the application. A non-success upload sets ErrorMessage. Any exception, including a
 * missing name or url, sets UploadError with the uri.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.applicationslist

import android.content.ContentResolver
import android.net.Uri
import com.norravia.common.network.Result
import com.syletia.jobs.candidateprofile.impl.applyform.domain.models.JobsAttachment
import com.syletia.jobs.candidateprofile.impl.profile.domain.models.JobsApplication
import com.syletia.jobs.candidateprofile.impl.profile.ui.applicationslist.ApplicationsListViewModel.UiEvent
import com.syletia.jobs.candidateprofile.impl.profile.ui.applicationslist.ApplicationsListViewModel.UiState
import com.syletia.jobs.candidateprofile.impl.utils.CandidateProfileUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun ApplicationsListViewModel.uploadCvAction(
    contentResolver: ContentResolver,
    uri: Uri,
    mime: String?,
    loading: Boolean,
    jobsApplication: JobsApplication?
) {
    kotlin.runCatching {
        val inputStream = contentResolver.openInputStream(uri)
        // A uri that gives no stream yields an empty byte array, so an empty body is still
        // uploaded.
        val attachmentBytes = inputStream?.use { it.readBytes() } ?: byteArrayOf()
        val name = CandidateProfileUtils.getNameFromUri(uri, contentResolver)
        // The mime string becomes the body's media type; a null or unparsable value gives none.
        val requestBody = attachmentBytes.toRequestBody(
            mime.orEmpty().toMediaTypeOrNull()
        )
        val uploadAttachmentData = jobsUploadUseCase(requestBody)
        when (uploadAttachmentData) {
            is Result.Success -> {
                setCVState(UiState.Loaded, loading)
                // A null name or url throws here after Loaded is already set, so the state ends as
                // UploadError and nothing is posted or sent.
                _cvAttachment.postValue(
                    JobsAttachment(
                        name = requireNotNull(name),
                        filename = uploadAttachmentData.data.data.filename,
                        url = requireNotNull(uploadAttachmentData.data.url),
                        isCv = true
                    )
                )

                // A failed send shows an error message. The attachment stays posted, but CvUploaded is
                // only sent when the send succeeds.
                val cvDataResult =
                    jobsApplicationsUseCases.sendCvGqlUseCase(uploadAttachmentData.data, name).getOrNull()
                if (cvDataResult != null) {
                    _uiEvent.send(UiEvent.CvUploaded(jobsApplication))
                } else {
                    setCVState(UiState.ErrorMessage())
                }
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
