package com.syletia.posting

import com.syletia.posting.models.v1.CategoryParameters
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The category catalogue on the content host: the parameters that a category's posting form asks for. */
interface AdPostingService {

    @GET("categories/{categoryId}/parameters")
    suspend fun getCategoryParameters(
        @Path("categoryId") categoryId: String,
        @Query("brand") brandName: String,
        @Query("lang") language: String,
    ): CategoryParameters
}
