/*
 * Declares the delivery backend's HTTP endpoints, from whose annotations Retrofit builds the
 * implementation. Every function but retryKyc returns a Call that sends nothing until the caller
 * runs execute or enqueue, after which the response body is converted to the given model. retryKyc
 * is a suspend function that returns the parsed body directly and throws on a failed request. Path
 * parameters fill the braces in each URL, and Query parameters are appended as named query fields.
 */
package com.norravia.delivery.data.remote

import com.norravia.delivery.domain.models.Address
import com.norravia.delivery.domain.models.BuyerShipmentMethodList
import com.norravia.delivery.domain.models.Contract
import com.norravia.delivery.domain.models.Offer
import com.norravia.delivery.domain.models.OfferDetails
import com.norravia.delivery.domain.models.OfferEligibility
import com.norravia.delivery.domain.models.Order
import com.norravia.delivery.domain.models.OrderPrices
import com.norravia.delivery.domain.models.ServicePointList
import com.norravia.delivery.domain.models.ServicePointResponse
import com.norravia.delivery.domain.models.ShipmentMethodPrice
import com.norravia.delivery.domain.models.Sla
import com.norravia.delivery.domain.models.TransactionList
import com.norravia.delivery.domain.models.TransactionResponse
import com.norravia.delivery.domain.models.UserContact
import com.norravia.delivery.domain.models.v2.KycRetry
import com.norravia.delivery.domain.models.v2.KycStatus
import com.norravia.delivery.domain.models.v2.MarketPayContract
import com.norravia.delivery.domain.models.v2.MarketPayOffer
import com.norravia.delivery.domain.models.v2.MarketPayOrder
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface DeliveryApi {
    /**
     * Paging is chosen by page.size and page.timestamp, so getTransactions(t, 20, ts) requests
     * users/me/transactions/t?page.size=20&page.timestamp=ts.
     */
    @GET("users/me/transactions/{transactionType}")
    fun getTransactions(
        @Path("transactionType") type: String,
        @Query("page.size") pageSize: Int,
        @Query("page.timestamp") pageTimestamp: String,
    ): Call<TransactionList>

    @GET("transactions/{orderId}")
    fun getTransaction(
        @Path("orderId") orderId: String,
    ): Call<TransactionResponse>

    @POST("orders")
    fun createOrder(
        @Body order: Order,
    ): Call<Order>

    /**
     * Returning Call<Unit> tells the caller only whether the request succeeded; the response body
     * is not read into any model.
     */
    @POST("v2/orders")
    fun createOrderV2(
        @Body offer: MarketPayOrder,
    ): Call<Unit>

    @POST("orders/{orderId}/reject")
    fun rejectOrder(
        @Path("orderId") orderId: String,
    ): Call<Unit>

    @POST("offers")
    fun createOffer(
        @Body offer: Offer,
    ): Call<Offer>

    @POST("v2/offers")
    fun createOfferV2(
        @Body offer: MarketPayOffer,
    ): Call<Offer>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, not below any path in
     * the base URL.
     */
    @GET("/offers/{offerId}")
    fun getOffer(
        @Path("offerId") offerId: String,
    ): Call<OfferDetails>

    /**
     * canDeliverTo is sent as true or false, while codPossible is passed through as whatever
     * string the caller gives.
     */
    @GET("operators/{operator}/service-points")
    fun getPointsOfService(
        @Path("operator") operator: String,
        @Query("filter.canDeliverTo") canDeliverTo: Boolean,
        @Query("filter.codPossible") codPossible: String,
    ): Call<ServicePointList>

    @GET("service-points/{pointId}")
    fun getPointOfServiceDetails(
        @Path("pointId") pointId: String,
    ): Call<ServicePointResponse>

    @GET("offers/{offerId}/shipment-methods")
    fun getBuyerOfferShipments(
        @Path("offerId") offerId: String,
    ): Call<BuyerShipmentMethodList>

    /**
     * The argument named delivererPreferredShipmentMethod fills the {shipmentMethodId} segment.
     */
    @GET("shipment-methods/{shipmentMethodId}/suggested-price")
    fun getSuggestedPrice(
        @Path(value = "shipmentMethodId") delivererPreferredShipmentMethod: String,
    ): Call<ShipmentMethodPrice>

    /**
     * price and categoryId are strings sent as query fields next to the adId path segment.
     */
    @GET("ads/{adId}/offer-eligibility")
    fun getOfferDeliveryEligibility(
        @Path("adId") adId: String,
        @Query("price") price: String,
        @Query("categoryId") categoryId: String,
    ): Call<OfferEligibility>

    @POST("contracts")
    fun createContract(
        @Body order: Contract,
    ): Call<Contract>

    @POST("v2/contracts")
    fun createContractV2(
        @Body order: MarketPayContract,
    ): Call<Contract>

    @GET("users/me/contact")
    fun getUserContact(): Call<UserContact>

    /**
     * Get order price breakdown.
     */

    @GET("v3/offers/{offerId}/order-preview/price")
    fun getOrderPricePreview(
        @Path("offerId") offerId: String,
        @Query("itemPrice") itemPrice: Int,
    ): Call<OrderPrices>

    @GET("offers/{offerId}/deadlines")
    fun getOfferDeadline(
        @Path("offerId") offerId: String,
    ): Call<Sla>

    @POST("users/me/addresses/")
    fun createAddress(
        @Body address: Address,
    ): Call<Address>

    /**
     * This path is also resolved from the host root because of its leading slash, and being
     * suspend, the call must be made from a coroutine.
     */
    @POST("/v2/users/me/kyc/retry")
    suspend fun retryKyc(
        @Body kycRetry: KycRetry,
    ): KycStatus
}
