/*
 * Declares the Retrofit endpoints the delivery feature calls on its backend: user contact and
 * addresses, offers and sellers, service points, order creation, transactions, contracts and
 * seller identity checks. Retrofit builds each HTTP request from the method's annotations. Suspend
 * methods run the request and return the decoded body. Methods that return Call leave running the
 * request and handling errors to the caller. Several endpoints come in versioned variants side by
 * side, and the caller picks which one to use.
 */
package com.norravia.delivery.pl.impl.data.remote

import com.norravia.delivery.pl.impl.domain.models.Address
import com.norravia.delivery.pl.impl.domain.models.BillingAddress
import com.norravia.delivery.pl.impl.domain.models.ConsentedSavedUserData
import com.norravia.delivery.pl.impl.domain.models.Contract
import com.norravia.delivery.pl.impl.domain.models.OfferBasicsResponse
import com.norravia.delivery.pl.impl.domain.models.Order
import com.norravia.delivery.pl.impl.domain.models.ReusableAddressCreateResponse
import com.norravia.delivery.pl.impl.domain.models.ReusableAddressList
import com.norravia.delivery.pl.impl.domain.models.ReusableAddressSaveRequest
import com.norravia.delivery.pl.impl.domain.models.SellerInfoResponse
import com.norravia.delivery.pl.impl.domain.models.ServicePointList
import com.norravia.delivery.pl.impl.domain.models.ServicePointResponse
import com.norravia.delivery.pl.impl.domain.models.Sla
import com.norravia.delivery.pl.impl.domain.models.SuggestedCheckoutDataResponse
import com.norravia.delivery.pl.impl.domain.models.TransactionList
import com.norravia.delivery.pl.impl.domain.models.TransactionResponse
import com.norravia.delivery.pl.impl.domain.models.UserContact
import com.norravia.delivery.pl.impl.domain.models.kyc.KYCBusinessInfo
import com.norravia.delivery.pl.impl.domain.models.kyc.OverviewKycStatus
import com.norravia.delivery.pl.impl.domain.models.kyc.PayUKycData
import com.norravia.delivery.pl.impl.domain.models.kyc.PayUTier2RedirectUrl
import com.norravia.delivery.pl.impl.domain.models.kyc.SellerConfirmationKycStatus
import com.norravia.delivery.pl.impl.domain.models.kyc.SellerType
import com.norravia.delivery.pl.impl.domain.models.v2.KycRetry
import com.norravia.delivery.pl.impl.domain.models.v2.KycStatus
import com.norravia.delivery.pl.impl.domain.models.v2.MarketPayContract
import com.norravia.delivery.pl.impl.domain.models.v2.MarketPayOrder
import com.norravia.delivery.pl.impl.domain.models.v2.PaymentRedirect
import com.norravia.delivery.pl.impl.domain.models.v3.OfferV3
import com.norravia.delivery.pl.impl.domain.models.v4.OrderPrices
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.UUID

interface DeliveryApi {

    @GET("users/me/contact")
    suspend fun getUserContact(): UserContact

    @GET("users/me/addresses/billing")
    suspend fun getBillingAddress(): BillingAddress

    /**
     * orderId goes into the path and the seller type into the query string. Retrofit URL-encodes
     * the path value, so an id with reserved characters still stays in one segment.
     */
    @POST("users/me/addresses/billing/{orderId}")
    suspend fun createBillingAddress(
        @Path("orderId") orderId: String,
        @Body address: BillingAddress,
        @Query("userType") userType: SellerType
    ): BillingAddress.Response

    @GET("users/me/addresses/reusable")
    suspend fun getReusableAddresses(): ReusableAddressList

    /**
     * Each entry of operators is sent as its own operators[] parameter. For example, [a, b]
     * becomes operators[]=a&operators[]=b, and an empty list adds no parameter.
     */
    @GET("v2/users/me/addresses/reusable")
    suspend fun getConsentedSavedUserData(
        @Query("context") context: String,
        @Query("operators[]") operators: List<String>
    ): ConsentedSavedUserData

    @POST("users/me/addresses/reusable")
    suspend fun createReusableAddress(@Body address: ReusableAddressSaveRequest): ReusableAddressCreateResponse

    /**
     * The leading slash makes this path absolute, so it drops any path segment of the base URL and
     * resolves from the host root.
     */
    @GET("/ads/{adId}/offer")
    suspend fun getOfferBasics(@Path("adId") adId: String): OfferBasicsResponse

    @POST("users/me/addresses/")
    suspend fun createAddress(@Body address: Address): Address

    @GET("offers/{offerId}/seller")
    suspend fun getSellerByOfferId(@Path("offerId") offerId: String): SellerInfoResponse

    /**
     * Unlike most methods here, this one is not suspend. It returns a Call that the caller must
     * execute or enqueue. The list expands to repeated operators= parameters, without brackets.
     */
    @GET("users/me/suggested-checkout-data")
    fun getSuggestedCheckoutData(@Query("operators") operators: List<String>): Call<SuggestedCheckoutDataResponse>

    @GET("offers/{offerId}/deadlines")
    suspend fun getOfferDeadline(@Path("offerId") offerId: String): Sla

    /**
     * With encoded = true, adCreatedAt is sent without further percent-encoding, so the caller
     * must pass it already encoded. With the default null, the parameter is left out of the URL.
     */
    @GET("v4/offers/{offerId}/order-preview/price")
    suspend fun getOrderPricePreview(
        @Path("offerId") offerId: String,
        @Query("itemPrice") itemPrice: Int,
        @Query(encoded = true, value = "adCreatedAt") adCreatedAt: String? = null,
    ): OrderPrices

    /**
     * A null operator leaves that parameter out of the query. codPossible is a string, so its
     * value is sent exactly as given.
     */
    @GET("/service-points")
    suspend fun getNearByPointsOfService(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("operator") operator: String?,
        @Query("filter.canDeliverTo") canDeliverTo: Boolean,
        @Query("filter.codPossible") codPossible: String
    ): ServicePointList

    @GET("operators/{operator}/service-points")
    suspend fun getPointsOfService(
        @Path("operator") operator: String,
        @Query("filter.canDeliverTo") canDeliverTo: Boolean,
        @Query("filter.codPossible") codPossible: String
    ): ServicePointList

    @GET("service-points/{pointId}")
    suspend fun getPointOfServiceDetails(@Path("pointId") pointId: String): ServicePointResponse

    @POST("orders")
    suspend fun createOrder(@Body order: Order): Order

    /**
     * This returns a Call with no body. The caller runs it and reads the response status itself,
     * because a Call does not throw on error status codes.
     */
    @POST("v2/orders")
    fun createOrderV2(@Body offer: MarketPayOrder): Call<Unit>

    /**
     * This uses the same calling style as createOrderV2, but the response body decodes into a
     * payment redirect.
     */
    @POST("v3/orders")
    fun createOrderV3(@Body offer: OfferV3): Call<PaymentRedirect>

    /**
     * Paging uses a page size and a timestamp, and a null pageTimestamp is omitted from the query.
     */
    @GET("users/me/transactions/{transactionType}")
    suspend fun getTransactions(
        @Path("transactionType") transactionType: String,
        @Query("page.size") pageSize: Int,
        @Query("page.timestamp") pageTimestamp: String?
    ): TransactionList

    @GET("v2/users/me/transactions/{transactionType}")
    suspend fun getTransactionsV2(
        @Path("transactionType") transactionType: String,
        @Query("page.size") pageSize: Int,
        @Query("page.timestamp") pageTimestamp: String?
    ): TransactionList

    @GET("transactions/{orderId}")
    suspend fun getTransaction(@Path("orderId") orderId: String): TransactionResponse

    @GET("v2/transactions/{orderId}")
    suspend fun getTransactionV2(@Path("orderId") orderId: String): TransactionResponse

    /**
     * Suspend methods with no return value complete on a success status and throw on any other, so
     * callers detect failure by catching the exception.
     */
    @PUT("/ask-for-delivery/{adId}")
    suspend fun askForDelivery(@Path("adId") adId: String)

    @POST("transactions/{orderId}/cancel")
    suspend fun cancelOrder(@Path("orderId") orderId: String)

    @POST("orders/{orderId}/reject")
    suspend fun rejectOrder(@Path("orderId") orderId: String)

    @POST("safedeal/order/{orderId}/accept")
    suspend fun acceptDelivery(@Path("orderId") orderId: String)

    /**
     * Like createContractV2, this returns a Call for the caller to run, and both versions decode
     * the reply into the same Contract type.
     */
    @POST("contracts")
    fun createContract(@Body contract: Contract): Call<Contract>

    @POST("v2/contracts")
    fun createContractV2(@Body contract: MarketPayContract): Call<Contract>

    @GET("v2/users/me/kyc")
    suspend fun isKycRequiredInOverview(): OverviewKycStatus

    @POST("v2/users/me/kyc/retry")
    suspend fun retryKyc(@Body kycRetry: KycRetry): KycStatus

    /**
     * These header defaults are evaluated on every call. Each request therefore gets a fresh
     * random correlation id and the fixed tenant value, unless the caller passes its own.
     */
    @GET("v1/api/kyc/confirm")
    suspend fun checkKycAndPsp(
        @Header("X-OLX-Tenant-ID") tenantHeader: String = "olx-pl",
        @Header("X-OLX-Correlation-ID") correlationId: String = UUID.randomUUID().toString()
    ): SellerConfirmationKycStatus

    /**
     * This returns nothing on success. The variant below sends the same body to a different path
     * and gets back a redirect URL.
     */
    @PUT("v1/api/kyc/1")
    suspend fun postKycTier1Data(
        @Body kycData: PayUKycData,
        @Header("X-OLX-Tenant-ID") tenantHeader: String = "olx-pl",
        @Header("X-OLX-Correlation-ID") correlationId: String = UUID.randomUUID().toString()
    )

    @PUT("v1/api/kyc/2/1")
    suspend fun postKycTier1DataAndContinue(
        @Body kycData: PayUKycData,
        @Header("X-OLX-Tenant-ID") tenantHeader: String = "olx-pl",
        @Header("X-OLX-Correlation-ID") correlationId: String = UUID.randomUUID().toString()
    ): PayUTier2RedirectUrl

    @GET("v1/api/kyc/invoicing")
    suspend fun getBusinessSellerKYCData(
        @Header("X-OLX-Tenant-ID") tenantHeader: String = "olx-pl",
        @Header("X-OLX-Correlation-ID") correlationId: String = UUID.randomUUID().toString()
    ): KYCBusinessInfo
}
