/*
 * Declares the Retrofit endpoints behind the shop feature: shop profiles, listings of a user's
 * ads, flagged ads, result counts and category facets. Every method is a suspend function, so it
 * must be called from a coroutine and returns the parsed body or throws on failure.
 */
package com.norravia.listing.shops.api

import com.norravia.common.coverage.ExcludeGeneratedCoverage
import com.norravia.listing.responses.AdListResponse
import com.norravia.listing.responses.AdsTotalResponse
import com.norravia.listing.shops.domain.models.ShopCategoryFacets
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

@ExcludeGeneratedCoverage
interface ShopsService {
    @GET("shop/")
    suspend fun getShopProfile(@Query("owner_id") ownerId: String): ShopProfileDto

    @GET("shop/{subdomain}")
    suspend fun getShopProfileBySubdomain(@Path("subdomain") subdomain: String): ShopProfileDto

    /**
     * Retrofit leaves out any query parameter whose value is null, so the optional filters only
     * apply when set.
     */
    @GET("offers/")
    suspend fun getShopAdList(
        @Query("user_id") userId: String,
        @Query("limit") limit: Int,
        @Query("query") query: String? = null,
        @Query("category_id") category: String? = null,
        @Query("sort_by") sortBy: String? = null,
        @Query("owner_type") ownerType: String? = null,
    ): AdListResponse

    @GET
    suspend fun getShopAdList(@Url sourceUrl: String): AdListResponse

    @GET("users/{owner_id}/ads/flagged")
    suspend fun getRecommendedAds(@Path("owner_id") ownerId: String): AdListResponse

    @GET("offers/metadata/search/")
    suspend fun getAdsCount(
        @QueryMap options: Map<String, String>?,
        @Query("facets") facets: String? = null
    ): AdsTotalResponse

    /**
     * The fixed query asks for zero offers and up to 200 category buckets; the parameters below
     * are appended to it.
     */
    @GET("offers/?limit=0&facets=[{\"field\":\"category\",\"limit\":200}]")
    suspend fun getCategoryFacets(
        @Query("user_id") ownerId: String,
        @Query("query") query: String? = null,
        @Query("owner_type") ownerType: String? = null
    ): ShopCategoryFacets
}
