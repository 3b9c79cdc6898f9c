/*
 * Declares the checkout endpoints of a purchase order as suspending Retrofit calls, most keyed by
 * the order id in the URL path. A step is read with a GET and sent back with a POST to the
 * matching /submit path. Reads come wrapped in ServerResponse and submits in SubmitResponse, typed
 * with ValidationErrorResponse for the payment and terms submits and with Unit otherwise.
 */
package com.norravia.delivery.checkout.inputpage.api

import com.norravia.delivery.checkout.inputpage.api.models.request.CreatePurchaseOrderRequest
import com.norravia.delivery.checkout.inputpage.api.models.request.PaymentValidationRequest
import com.norravia.delivery.checkout.inputpage.api.models.request.PrefillDecisionRequest
import com.norravia.delivery.checkout.inputpage.api.models.response.BusinessSellerInfo
import com.norravia.delivery.checkout.inputpage.api.models.response.CreateOrderResponse
import com.norravia.delivery.checkout.inputpage.api.models.response.GetOrderDraftResponse
import com.norravia.delivery.checkout.inputpage.api.models.response.PrefillDecision
import com.norravia.delivery.checkout.inputpage.api.models.response.prefill.PaymentData
import com.norravia.delivery.sectionflow.ServerResponse
import com.norravia.delivery.sectionflow.SubmitResponse
import com.norravia.delivery.sectionflow.api.models.request.TermsAndConditionsConsentRequest
import com.norravia.delivery.sectionflow.api.models.response.FlowConfirmation
import com.norravia.delivery.sectionflow.api.models.response.ItemData
import com.norravia.delivery.sectionflow.api.models.response.SafeDealInfo
import com.norravia.delivery.sectionflow.api.models.response.TermsAndConditionsConsent
import com.norravia.delivery.sectionflow.api.models.response.validationerror.ValidationErrorResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface CheckoutOrderApi {

    @POST("order/v1/purchase-order/{id}/payment-method-selection/submit")
    suspend fun submitPaymentMethod(
        @Path("id") orderId: String,
        @Body paymentMethod: PaymentValidationRequest,
    ): SubmitResponse<ValidationErrorResponse>

    @GET("order/v1/purchase-order/{id}/payment-method-selection")
    suspend fun getPaymentMethodData(@Path("id") orderId: String): ServerResponse<PaymentData>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * part of the base URL, unlike the relative paths of the other calls; the same holds for the
     * GET below.
     */
    @POST("/order/v1/purchase-order/{id}/terms-and-conditions-consent/submit")
    suspend fun submitTermsAndConditionsConsent(
        @Path("id") orderId: String,
        @Body termsAndConditionsConsent: TermsAndConditionsConsentRequest,
    ): SubmitResponse<ValidationErrorResponse>

    @GET("/order/v1/purchase-order/{id}/terms-and-conditions-consent")
    suspend fun termsAndConditionsConsent(@Path("id") orderId: String): ServerResponse<TermsAndConditionsConsent>

    @GET("order/v1/purchase-order/{id}/buyer-confirmation")
    suspend fun buyerConfirmation(@Path("id") orderId: String): ServerResponse<FlowConfirmation>

    /**
     * The body defaults to Unit so callers pass only the order id, and the response carries no
     * payload type, hence SubmitResponse<Unit>.
     */
    @POST("order/v1/purchase-order/{id}/buyer-confirmation/submit")
    suspend fun submitBuyerConfirmation(@Path("id") orderId: String, @Body body: Unit = Unit): SubmitResponse<Unit>

    @GET("order/v1/purchase-order/{id}/safedeal-info")
    suspend fun safeDealInfo(@Path("id") orderId: String): ServerResponse<SafeDealInfo>

    @GET("order/v1/purchase-order/{id}/prefill-decision")
    suspend fun prefillDecision(@Path("id") orderId: String): ServerResponse<PrefillDecision>

    @POST("order/v1/purchase-order/{id}/prefill-decision/submit")
    suspend fun submitPrefillDecision(
        @Path("id") orderId: String,
        @Body consent: PrefillDecisionRequest,
    ): SubmitResponse<Unit>

    /**
     * The only call with no order id in the path; it posts just the ad id wrapped in
     * CreatePurchaseOrderRequest.
     */
    @POST("order/v1/purchase-order")
    suspend fun createOrder(
        @Body params: CreatePurchaseOrderRequest,
    ): ServerResponse<CreateOrderResponse>

    @GET("order/v1/purchase-order/{purchaseOrderId}/next")
    suspend fun getOrderNext(@Path("purchaseOrderId") orderId: String): ServerResponse<List<ItemData>>

    @GET("order/v1/purchase-order/{id}/business-seller-info")
    suspend fun businessSellerInfo(@Path("id") orderId: String): ServerResponse<BusinessSellerInfo>

    @GET("order/v1/purchase-order/{purchaseOrderId}")
    suspend fun getOrderDraft(@Path("purchaseOrderId") orderId: String): ServerResponse<GetOrderDraftResponse>
}
