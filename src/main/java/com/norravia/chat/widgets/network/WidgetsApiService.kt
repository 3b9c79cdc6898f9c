package com.norravia.chat.widgets.network

import com.norravia.chat.widgets.message.models.CustomSingleClosedQuestionRequest
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface WidgetsApiService {
    /** The destination is the question's own address, as its message gives it. */
    @POST
    suspend fun postCustomSingleClosedQuestionAnswer(
        @Url destination: String,
        @Body request: CustomSingleClosedQuestionRequest
    )
}
