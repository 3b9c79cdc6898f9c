/*
 * Declares the checkout's purchase-order HTTP endpoints as a Retrofit interface, with each suspend
 * function mapped to a GET or POST under order/v1/purchase-order. Every endpoint but createOrder
 * binds the caller's order id into the path. Reads are wrapped in ServerResponse, and submits
 * return SubmitResponse. Buyer confirmation, prefill decision and payment method selection each
 * pair a GET that loads data with a POST to the same path plus /submit.
 */
package com.norravia.delivery.checkout.inputpage.api

import com.norravia.delivery.checkout.inputpage.api.models.request.CreatePurchaseOrderRequest
import com.norravia.delivery.checkout.inputpage.api.models.request.PaymentValidationRequest
import com.norravia.delivery.checkout.inputpage.api.models.request.PrefillDecisionRequest
import com.norravia.delivery.checkout.inputpage.api.models.response.BusinessSellerInfo
import com.norravia.delivery.checkout.inputpage.api.models.response.CreateOrderResponse
import com.norravia.delivery.checkout.inputpage.api.models.response.GetOrderDraftResponse
import com.norravia.delivery.checkout.inputpage.api.models.response.PrefillDecision
import com.norravia.delivery.checkout.inputpage.api.models.response.SafeDealInfo
import com.norravia.delivery.checkout.inputpage.api.models.response.prefill.PaymentData
import com.norravia.delivery.checkout.success.BuyerConfirmation
import com.norravia.delivery.sectionflow.api.base.ServerResponse
import com.norravia.delivery.sectionflow.api.base.SubmitResponse
import com.norravia.delivery.sectionflow.api.models.response.ItemData
import com.norravia.delivery.sectionflow.api.models.response.validationerror.PaymentMethodErrors
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface OrderApi {

    @GET("order/v1/purchase-order/{purchaseOrderId}")
    suspend fun getOrderDraft(@Path("purchaseOrderId") orderId: String): ServerResponse<GetOrderDraftResponse>

    @GET("order/v1/purchase-order/{id}/business-seller-info")
    suspend fun businessSellerInfo(@Path("id") orderId: String): ServerResponse<BusinessSellerInfo>

    @GET("order/v1/purchase-order/{id}/buyer-confirmation")
    suspend fun buyerConfirmation(@Path("id") orderId: String): ServerResponse<BuyerConfirmation>

    /**
     * The default Unit body lets callers pass only the order id, because this submit takes no data
     * from the caller.
     */
    @POST("order/v1/purchase-order/{id}/buyer-confirmation/submit")
    suspend fun submitBuyerConfirmation(
        @Path("id") orderId: String,
        @Body body: Unit = Unit
    ): SubmitResponse<Unit>

    @GET("order/v1/purchase-order/{id}/safedeal-info")
    suspend fun safeDealInfo(@Path("id") orderId: String): ServerResponse<SafeDealInfo>

    @GET("order/v1/purchase-order/{id}/prefill-decision")
    suspend fun prefillDecision(@Path("id") orderId: String): ServerResponse<PrefillDecision>

    /**
     * Sends the buyer's answer to the question loaded by prefillDecision, and a successful
     * response carries no payload.
     */
    @POST("order/v1/purchase-order/{id}/prefill-decision/submit")
    suspend fun submitPrefillDecision(
        @Path("id") orderId: String,
        @Body consent: PrefillDecisionRequest
    ): SubmitResponse<Unit>

    /**
     * Returns a list of ItemData from the order's next path rather than a single object.
     */
    @GET("order/v1/purchase-order/{purchaseOrderId}/next")
    suspend fun getOrderNext(@Path("purchaseOrderId") orderId: String): ServerResponse<List<ItemData>>

    /**
     * This is the only endpoint without an id path segment, and the whole order to create travels
     * in the request body.
     */
    @POST("order/v1/purchase-order")
    suspend fun createOrder(@Body params: CreatePurchaseOrderRequest): ServerResponse<CreateOrderResponse>

    @GET("order/v1/purchase-order/{id}/payment-method-selection")
    suspend fun getPaymentMethodData(@Path("id") orderId: String): ServerResponse<PaymentData>

    /**
     * Unlike the other submits, this SubmitResponse is typed with PaymentMethodErrors, so
     * validation failures for the chosen payment method come back as structured errors.
     */
    @POST("order/v1/purchase-order/{id}/payment-method-selection/submit")
    suspend fun submitPaymentMethod(
        @Path("id") orderId: String,
        @Body paymentMethod: PaymentValidationRequest
    ): SubmitResponse<PaymentMethodErrors>
}
