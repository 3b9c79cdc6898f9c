package com.norravia.category

import com.norravia.category.response.CategoriesColorsResponse
import com.norravia.category.response.CategoryResponse
import com.norravia.category.response.PromoCategoryResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Category tree, category colour palette and promoted categories served by the categories (CMT)
 * host. The language is left out of the query when null.
 */
interface CMTService {

    @GET("v1/categories/{brand}")
    suspend fun getCategories(
        @Path("brand") brand: String,
        @Query("language") language: String?,
    ): List<CategoryResponse>

    @GET("v1/categories/colors")
    suspend fun getCategoriesColors(): CategoriesColorsResponse

    @GET("v1/categories/{brand}/promo")
    suspend fun getPromoCategories(
        @Path("brand") brand: String,
        @Query("language") language: String?,
    ): List<PromoCategoryResponse>
}
