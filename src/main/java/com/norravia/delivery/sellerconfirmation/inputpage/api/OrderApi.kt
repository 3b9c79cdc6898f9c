/*
 * Declares the purchase-order HTTP endpoints as Retrofit suspend functions, and all but
 * createOrder take the order id in the path. Read calls are GETs that return ServerResponse
 * wrappers, while submit calls are POSTs that return SubmitResponse wrappers. The endpoints cover
 * creating an order, loading its draft and next items, and fetching and submitting the prefill
 * decision, payment method and buyer confirmation steps. Nothing in this interface enforces an
 * order among those calls.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.api

import com.norravia.delivery.sectionflow.api.base.ServerResponse
import com.norravia.delivery.sectionflow.api.base.SubmitResponse
import com.norravia.delivery.sectionflow.api.models.response.ItemData
import com.norravia.delivery.sectionflow.api.models.response.validationerror.PaymentMethodErrors
import com.norravia.delivery.sellerconfirmation.inputpage.api.models.request.CreatePurchaseOrderRequest
import com.norravia.delivery.sellerconfirmation.inputpage.api.models.request.PaymentValidationRequest
import com.norravia.delivery.sellerconfirmation.inputpage.api.models.request.PrefillDecisionRequest
import com.norravia.delivery.sellerconfirmation.inputpage.api.models.response.BusinessSellerInfo
import com.norravia.delivery.sellerconfirmation.inputpage.api.models.response.CreateOrderResponse
import com.norravia.delivery.sellerconfirmation.inputpage.api.models.response.GetOrderDraftResponse
import com.norravia.delivery.sellerconfirmation.inputpage.api.models.response.PrefillDecision
import com.norravia.delivery.sellerconfirmation.inputpage.api.models.response.prefill.PaymentData
import com.norravia.delivery.sellerconfirmation.success.BuyerConfirmation
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface OrderApi {

    /**
     * Only endpoint without an order id in the path; everything it needs travels in the serialized
     * request body.
     */
    @POST("order/v1/purchase-order")
    suspend fun createOrder(
        @Body params: CreatePurchaseOrderRequest,
    ): ServerResponse<CreateOrderResponse>

    /**
     * The {purchaseOrderId} placeholder here and in getOrderNext is filled from orderId, just as
     * {id} is in the later endpoints.
     */
    @GET("order/v1/purchase-order/{purchaseOrderId}")
    suspend fun getOrderDraft(
        @Path("purchaseOrderId") orderId: String,
    ): ServerResponse<GetOrderDraftResponse>

    @GET("order/v1/purchase-order/{purchaseOrderId}/next")
    suspend fun getOrderNext(
        @Path("purchaseOrderId") orderId: String,
    ): ServerResponse<List<ItemData>>

    @GET("order/v1/purchase-order/{id}/business-seller-info")
    suspend fun businessSellerInfo(
        @Path("id") orderId: String
    ): ServerResponse<BusinessSellerInfo>

    @GET("order/v1/purchase-order/{id}/prefill-decision")
    suspend fun prefillDecision(
        @Path("id") orderId: String
    ): ServerResponse<PrefillDecision>

    /**
     * Posts the consent request for the order and returns a SubmitResponse with no payload type
     * beyond Unit.
     */
    @POST("order/v1/purchase-order/{id}/prefill-decision/submit")
    suspend fun submitPrefillDecision(
        @Path("id") orderId: String,
        @Body consent: PrefillDecisionRequest
    ): SubmitResponse<Unit>

    @GET("order/v1/purchase-order/{id}/payment-method-selection")
    suspend fun getPaymentMethodData(
        @Path("id") orderId: String
    ): ServerResponse<PaymentData>

    /**
     * The submit response is typed with PaymentMethodErrors rather than Unit, so its payload uses
     * the validation error model for payment methods.
     */
    @POST("order/v1/purchase-order/{id}/payment-method-selection/submit")
    suspend fun submitPaymentMethod(
        @Path("id") orderId: String,
        @Body paymentMethod: PaymentValidationRequest
    ): SubmitResponse<PaymentMethodErrors>

    @GET("order/v1/purchase-order/{id}/buyer-confirmation")
    suspend fun buyerConfirmation(
        @Path("id") orderId: String
    ): ServerResponse<BuyerConfirmation>

    /**
     * Body defaults to Unit, so callers can call this with the order id alone.
     */
    @POST("order/v1/purchase-order/{id}/buyer-confirmation/submit")
    suspend fun submitBuyerConfirmation(
        @Path("id") orderId: String,
        @Body body: Unit = Unit
    ): SubmitResponse<Unit>
}
