/*
 * Retrofit service that declares the monetization HTTP endpoints as suspend functions, with
 * relative paths resolved against the Retrofit base URL. Most calls return the parsed body and
 * throw on a non-2xx status. The two invoice PUTs instead return a Response wrapper, so the caller
 * reads the status itself. The endpoints cover paid categories and packets, products and pricing,
 * transactions, a provider phone number, packet experiments, variants and zones, the wallet,
 * postpaid limits, invoicing data and CSAT eligibility.
 */
package com.syletia.olx.monetization.data.repository

import com.norravia.common.network.EmptyResponse
import com.syletia.olx.monetization.data.entity.PaidCategoriesResponse
import com.syletia.olx.monetization.data.entity.PhoneNumber
import com.syletia.olx.monetization.data.entity.PhoneNumberResponse
import com.syletia.olx.monetization.data.entity.PostpaidLimits
import com.syletia.olx.monetization.data.entity.PricingListResponse
import com.syletia.olx.monetization.data.entity.TransactionRequest
import com.syletia.olx.monetization.data.entity.TransactionResponse
import com.syletia.olx.monetization.data.entity.UserWalletResponse
import com.syletia.olx.monetization.data.model.Packets
import com.syletia.olx.monetization.domain.model.CSATvasEligible
import com.syletia.olx.monetization.domain.model.ExperimentsResponse
import com.syletia.olx.monetization.domain.model.Invoices
import com.syletia.olx.monetization.domain.model.LastInactiveProduct
import com.syletia.olx.monetization.domain.model.PaidProducts
import com.syletia.olx.monetization.domain.model.Products
import com.syletia.olx.monetization.domain.model.TopUpAccountList
import com.syletia.olx.monetization.domain.model.TransactionStatus
import com.syletia.olx.monetization.domain.model.UserPayments
import com.syletia.olx.monetization.domain.model.Variants
import com.syletia.olx.monetization.domain.model.Zones
import com.syletia.olx.monetization.invoice.model.InvoicingCountries
import com.syletia.olx.monetization.invoice.pl.model.Invoice as InvoicePL
import com.syletia.olx.monetization.invoice.ro.model.Invoice as InvoiceRO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface MonetizationApi {

    @GET("paid-categories/")
    suspend fun getPaidCategories(): PaidCategoriesResponse

    /**
     * Paging uses an offset and a limit, so offset 20 with limit 20 asks for items 21 to 40.
     */
    @GET("users/me/payments")
    suspend fun getPayments(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): UserPayments

    /**
     * Retrofit expands the list into one repeated parameter per element, so ["a","b"] becomes
     * types[]=a&types[]=b.
     */
    @GET("users/me/paid-products")
    suspend fun getPaidProducts(
        @Query("types[]") paidProductTypes: List<String>
    ): PaidProducts

    @GET("users/me/paid-products/last-inactive-ads-package")
    suspend fun getLastInactiveProduct(
    ): LastInactiveProduct

    @GET("topupaccount-list/")
    suspend fun getTopUps(): TopUpAccountList

    @GET("paid-categories/{category_id}/")
    suspend fun getPackets(
        @Path("category_id") categoryId: Int
    ): Packets

    /**
     * Retrofit omits null query values, so by default only the product types are sent.
     */
    @GET("products/")
    suspend fun getProducts(
        @Query("product_types[]") productType: List<String>,
        @Query("feature_types[]") featureType: List<String>? = null,
        @Query("ad_id") adId: Int? = null,
    ): Products

    /**
     * The id is a String here, while TransactionType carries Int ids, so callers convert it before
     * building the path.
     */
    @GET("transaction/{transaction_id}/user-status/")
    suspend fun getTransactionStatus(
        @Path("transaction_id") transactionId: String
    ): TransactionStatus

    @Headers("X-API-Products-Version: v2")
    @GET("pricing/")
    suspend fun getPricings(
        @Query("product_ids[]") productIds: List<@JvmSuppressWildcards String>,
        @Query("ad_id") adId: Int? = null,
        @Query("zone_id") zoneId: String? = null,
        @Query("invoicing_b2c") invoicing: Boolean = false,
        @Query("take_rate") takeRate: Boolean = false
    ): PricingListResponse

    @POST("transaction/")
    suspend fun postTransaction(
        @Body body: TransactionRequest
    ): TransactionResponse

    @GET("providers/qiwionline/phonenumber/")
    suspend fun getPhoneNumber(): PhoneNumberResponse

    /**
     * With no return type, the response body is ignored and the call only throws on failure.
     */
    @POST("providers/qiwionline/phonenumber/")
    suspend fun postPhoneNumber(
        @Body body: PhoneNumber
    )

    /**
     * adId has no default, so every caller must pass it, and a null value drops it from the query.
     */
    @GET("nnlpacket/experiments/")
    suspend fun getExperiments(
        @Query("packet_id") packetId: String,
        @Query("experiment_type") experimentType: String,
        @Query("ad_id") adId: Int?
    ): ExperimentsResponse

    /**
     * A null header argument sends no version header at all, unlike getPricings, which always
     * sends v2.
     */
    @GET("nnlpacket/variants/")
    suspend fun getVariants(
        @Query("packet_id") packetId: String,
        @Query("ad_id") adId: Int?,
        @Query("zone_id") zoneId: String?,
        @Query("take_rate") takeRate: Boolean = false,
        @Header("X-API-Products-Version") header: String? = null,
    ): Variants

    @GET("nnlpacket/zones/")
    suspend fun getZones(
        @Query("packet_id") packetId: String,
        @Query("ad_id") adId: Int?,
    ): Zones

    @GET("users/me/wallet/summary/")
    suspend fun userWalletSummary(): UserWalletResponse

    @GET("users/me/postpaid/limits/")
    suspend fun postpaidUserLimits(): PostpaidLimits

    /**
     * Pages are selected by page number, not by the offset and limit used in getPayments.
     */
    @GET("invoicing/invoiceslist")
    suspend fun getInvoicing(
        @Query("user") userId: String,
        @Query("page") currentPage: Int
    ): Invoices

    @GET("invoicing/countries/")
    suspend fun getInvoicingCountries(): InvoicingCountries

    /**
     * The metadata version is fixed inside the path string, so every call sends
     * metadata-version=v2.
     */
    @GET("users/me/ro/invoice-data/?metadata-version=v2")
    suspend fun getInvoiceRO(): InvoiceRO

    /**
     * The Response wrapper exposes the status code for this empty-body update.
     */
    @PUT("users/me/ro/invoice-data/")
    suspend fun putInvoiceRO(@Body body: InvoiceRO): Response<EmptyResponse>

    @GET("users/me/pl/invoice-data/")
    suspend fun getInvoicePL(): InvoicePL

    /**
     * Like the RO update, the caller checks the status code of the returned Response.
     */
    @PUT("users/me/pl/invoice-data/")
    suspend fun putInvoicePL(@Body body: InvoicePL): Response<EmptyResponse>

    @GET("surveyfeed/csat-vas-eligible")
    suspend fun isCSATvasEligible(): CSATvasEligible
}
