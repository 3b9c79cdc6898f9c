package com.syletia.jobs.applyform.impl.network.rest

import com.syletia.jobs.applyform.impl.applyform.domain.model.attachments.ApolloJobsAttachment
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The file store that the apply form uploads CVs and attachments to (ApplyFormConfig.getApolloUrl),
 * signed in with the jobs upload token.
 */
interface ApolloJobsRestService {

    @POST("v1/files")
    suspend fun uploadJobsFileToApollo(@Body file: RequestBody): ApolloJobsAttachment
}
