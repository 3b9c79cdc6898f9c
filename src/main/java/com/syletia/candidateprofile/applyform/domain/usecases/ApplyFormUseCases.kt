/*
 * Wraps the apply flow's network calls for the candidate profile, returning each as a DataResult.
 * GraphQL queries and mutations go through the Apollo client, while chat and CV operations go
 * through the REST service. Six calls hand checkForEmptyResponse a lambda that yields a payload
 * which may be null, and the other four use wrapSafeCall. The class holds no state of its own
 * beyond its two clients, so the calls can come in any order.
 */
package com.syletia.candidateprofile.applyform.domain.usecases

import app.common.data.result.DataResult
import app.jobs.apply.input.BasicInfoInput
import app.jobs.apply.input.NewApplicationInput
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.coroutines.await
import com.syletia.candidateprofile.ApplicationProfileQuery
import com.syletia.candidateprofile.CanApplyToAdQuery
import com.syletia.candidateprofile.CandidateProfileApplyFormQuery
import com.syletia.candidateprofile.NewApplyMutation
import com.syletia.candidateprofile.SaveBasicInfoMutation
import com.syletia.candidateprofile.UpdateVisibilitySettingsMutation
import com.syletia.candidateprofile.applyform.domain.models.CpCvResponse
import com.syletia.candidateprofile.network.rest.CandidateProfileRestService
import com.syletia.candidateprofile.type.CandidateProfileVisibility
import com.syletia.chat.network.models.MessageDetails
import com.syletia.chat.network.models.MessageSent
import com.syletia.chat.network.models.NewMessage

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

internal class ApplyFormUseCases(
    private val service: ApolloClient,
    private val restApiService: CandidateProfileRestService

) {
    suspend fun getCandidateProfileUseCase(): DataResult<CandidateProfileApplyFormQuery.Data> =
        checkForEmptyResponse {
            // Only the data field is kept, so any GraphQL errors on the response are dropped here,
            // and data may be null.
            service.query(CandidateProfileApplyFormQuery()).await().data
        }

    suspend fun getCanApplyToAdUseCase(adId: String): DataResult<CanApplyToAdQuery.Data> =
        checkForEmptyResponse {
            service.query(CanApplyToAdQuery(adId)).await().data
        }

    /**
     * Unlike the other queries, this returns the whole Apollo Response rather than only its data,
     * so the caller can also read any GraphQL errors.
     */
    suspend fun getApplicationProfile(applicationId: String): DataResult<Response<ApplicationProfileQuery.Data>> =
        wrapSafeCall {
            service.query(ApplicationProfileQuery(applicationId)).await()
        }

    suspend fun sendNewApplication(application: NewApplicationInput): DataResult<NewApplyMutation.Data> = checkForEmptyResponse {
        service.mutate(NewApplyMutation(application)).await().data
    }

    suspend fun updateVisibilitySettingsUseCase(visibility: CandidateProfileVisibility): DataResult<UpdateVisibilitySettingsMutation.Data> =
        checkForEmptyResponse {
            service.mutate(UpdateVisibilitySettingsMutation(visibility)).await().data
        }

    suspend fun updateBasicInfoUseCase(basicInfo: BasicInfoInput): DataResult<SaveBasicInfoMutation.Data> = checkForEmptyResponse {
        service.mutate(SaveBasicInfoMutation(basicInfo)).await().data
    }

    suspend fun sendChatMessageUseCase(
        adId: String?,
        text: String?,
        isAutomated: Boolean
    ): DataResult<MessageSent> {
        return checkForEmptyResponse {
            val outgoingMessage = NewMessage(
                adId = adId,
                body = MessageDetails(
                    text = text,
                    isAutomated = isAutomated
                )
            )
            // The body of the HTTP reply is what checkForEmptyResponse receives, so a missing body
            // reaches it as null.
            restApiService.sendFirstMessage(
                newMessage = outgoingMessage
            ).body()
        }
    }

    suspend fun deleteCvUseCase(): DataResult<Boolean> {
        return wrapSafeCall {
            // Its return value is ignored, and the use case yields true whenever this call returns
            // without throwing.
            restApiService.removeActiveCv()
            true
        }
    }

    suspend fun sendCvUseCase(data: ByteArray?, name: String?, mime: String?): DataResult<CpCvResponse> {
        // Null data becomes an empty byte array. A null mime becomes an empty string, which
        // toMediaTypeOrNull turns into a null media type, so the part is sent without a content
        // type.
        val filePart = (data ?: ByteArray(0)).toRequestBody(mime.orEmpty().toMediaTypeOrNull())
        // The form field is named file, and name becomes the part's filename.
        val file = MultipartBody.Part.createFormData(
            "file",
            name,
            filePart
        )
        return wrapSafeCall {
            restApiService.uploadNewCv(file)
        }
    }

    suspend fun fetchCvUseCase(): DataResult<CpCvResponse> {
        return wrapSafeCall {
            restApiService.getActiveCvInfo()
        }
    }
}
