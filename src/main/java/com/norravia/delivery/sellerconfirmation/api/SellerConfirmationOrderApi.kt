/*
 * Declares the Retrofit service for one sales order's seller-confirmation flow, where each suspend
 * method's orderId fills the {id} or {salesOrderId} placeholder of a path under
 * order/v1/sales-order. The twelve GET methods read sections into ServerResponse wrappers. The six
 * POST methods send a @Body to a matching .../submit path and get a SubmitResponse, typed as
 * ValidationErrorResponse for terms consent, payout details and payout option, and as Unit
 * otherwise. Only getCostBreakdown's path starts with a slash, so Retrofit resolves it from the
 * base URL's host root and drops any path segments the base URL carries.
 */
package com.norravia.delivery.sellerconfirmation.api

import com.norravia.delivery.sectionflow.ServerResponse
import com.norravia.delivery.sectionflow.SubmitResponse
import com.norravia.delivery.sectionflow.api.models.request.MultipleOrderRequest
import com.norravia.delivery.sectionflow.api.models.request.TermsAndConditionsConsentRequest
import com.norravia.delivery.sectionflow.api.models.response.CostBreakdownResponse
import com.norravia.delivery.sectionflow.api.models.response.FlowConfirmation
import com.norravia.delivery.sectionflow.api.models.response.ItemData
import com.norravia.delivery.sectionflow.api.models.response.KycInfo
import com.norravia.delivery.sectionflow.api.models.response.MultipleOrder
import com.norravia.delivery.sectionflow.api.models.response.PayoutDetails
import com.norravia.delivery.sectionflow.api.models.response.SafeDealInfo
import com.norravia.delivery.sectionflow.api.models.response.TermsAndConditions
import com.norravia.delivery.sectionflow.api.models.response.TermsAndConditionsConsent
import com.norravia.delivery.sectionflow.api.models.response.validationerror.ValidationErrorResponse
import com.norravia.delivery.sellerconfirmation.api.models.request.PayoutDetailsValidationRequest
import com.norravia.delivery.sellerconfirmation.api.models.request.PayoutValidationRequest
import com.norravia.delivery.sellerconfirmation.api.models.request.PrefillDecisionRequest
import com.norravia.delivery.sellerconfirmation.api.models.response.GetOrderInfoResponse
import com.norravia.delivery.sellerconfirmation.api.models.response.PrefillDecision
import com.norravia.delivery.sellerconfirmation.api.models.response.prefill.PayoutData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Data requester to get and manage order data.
 */
interface SellerConfirmationOrderApi {
  /**
   * Get order basic info
   */
  @GET("order/v1/sales-order/{salesOrderId}")
  suspend fun getOrderInfo(
    @Path("salesOrderId") orderId: String
  ): ServerResponse<GetOrderInfoResponse>

  /**
   * Get payout details for an order.
   */
  @GET("order/v1/sales-order/{id}/payout-details")
  suspend fun payoutDetails(@Path("id") orderId: String): ServerResponse<PayoutDetails>

  /**
   * Get multiple order opt-in decision.
   */
  @GET("order/v1/sales-order/{id}/keep-ps-optin-decision")
  suspend fun multipleOrder(@Path("id") orderId: String): ServerResponse<MultipleOrder>

  /**
   * Get prefill decision.
   */
  @GET("order/v1/sales-order/{id}/prefill-decision")
  suspend fun prefillDecision(@Path("id") orderId: String): ServerResponse<PrefillDecision>

  /**
   * Get terms and conditions consent.
   */
  @GET("order/v1/sales-order/{id}/terms-and-conditions-consent")
  suspend fun termsAndConditionsConsent(@Path("id") orderId: String): ServerResponse<TermsAndConditionsConsent>

  /**
   * Returns seller confirmation info.
   */
  @GET("order/v1/sales-order/{id}/seller-confirmation")
  suspend fun sellerConfirmation(
    @Path("id") orderId: String
  ): ServerResponse<FlowConfirmation>

  /**
   * Returns cost breakdown.
   */
  @GET("/order/v1/sales-order/{id}/cost-breakdown")
  suspend fun getCostBreakdown(
    @Path("id") orderId: String
  ): ServerResponse<CostBreakdownResponse>

  /**
   * Returns subsequent steps.
   */
  @GET("order/v1/sales-order/{salesOrderId}/confirmation/next")
  suspend fun getOrderNext(
    @Path("salesOrderId") orderId: String
  ): ServerResponse<List<ItemData>>

  /**
   * Returns kyc info.
   */
  @GET("order/v1/sales-order/{id}/kyc-info")
  suspend fun kycInfo(
    @Path("id") orderId: String
  ): ServerResponse<KycInfo>

  /**
   * Returns safe-deal info.
   */
  @GET("order/v1/sales-order/{id}/safedeal-info")
  suspend fun safeDealInfo(
    @Path("id") orderId: String
  ): ServerResponse<SafeDealInfo>

  /**
   * Returns terms and conditions.
   */
  @GET("order/v1/sales-order/{id}/terms-and-conditions")
  suspend fun termsAndConditions(
    @Path("id") orderId: String
  ): ServerResponse<TermsAndConditions>

  /**
   * Returns payout data for the current order.
   */
  @GET("order/v1/sales-order/{id}/payout-option-selection")
  suspend fun getPayoutMethodData(
    @Path("id") orderId: String
  ): ServerResponse<PayoutData>

  /**
   * Submit prefill decision.
   */
  @POST("order/v1/sales-order/{id}/prefill-decision/submit")
  suspend fun submitPrefillDecision(
    @Path("id") orderId: String,
    @Body consent: PrefillDecisionRequest
  ): SubmitResponse<Unit>

  /**
   * Submit multiple order opt-in decision.
   */
  @POST("order/v1/sales-order/{id}/keep-ps-optin-decision/submit")
  suspend fun submitMultipleOrder(
    @Path("id") orderId: String,
    @Body multipleOrderConsent: MultipleOrderRequest
  ): SubmitResponse<Unit>

  /**
   * Submit terms and conditions consent.
   */
  @POST("order/v1/sales-order/{id}/terms-and-conditions-consent/submit")
  suspend fun submitTermsAndConditionsConsent(
    @Path("id") orderId: String,
    @Body termsAndConditionsConsent: TermsAndConditionsConsentRequest
  ): SubmitResponse<ValidationErrorResponse>

  /**
   * Submits the seller confirmation itself, and unlike the other submits it has no request model.
   * The body defaults to Unit, so callers pass only orderId, while Retrofit still sends a POST
   * whose body is encoded by whichever converter accepts Unit. Like the prefill and multiple-order
   * submits, it returns SubmitResponse<Unit>, so a rejected confirmation cannot be read here as a
   * ValidationErrorResponse.
   */
  @POST("order/v1/sales-order/{id}/seller-confirmation/submit")
  suspend fun submitSellerConfirmation(
    @Path("id") orderId: String,
    @Body body: Unit = Unit
  ): SubmitResponse<Unit>

  /**
   * Submit payout details.
   */
  @POST("order/v1/sales-order/{id}/payout-details/submit")
  suspend fun submitPayoutDetails(
    @Path("id") orderId: String,
    @Body payoutDetails: PayoutDetailsValidationRequest
  ): SubmitResponse<ValidationErrorResponse>

  /**
   * Submit payout option for seller.
   */
  @POST("order/v1/sales-order/{id}/payout-option-selection/submit")
  suspend fun submitPayoutMethod(
    @Path("id") orderId: String,
    @Body payoutOption: PayoutValidationRequest
  ): SubmitResponse<ValidationErrorResponse>
}
