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
import javax.inject.Inject

// Preview implementation: every call throws NotImplementedError.
class PreviewOrderApi @Inject constructor() : SellerConfirmationOrderApi {
  /**
   * The interface's Retrofit annotations are not repeated on these overrides, because they only
   * matter when Retrofit builds the implementation, and it never builds this class.
   */
  override suspend fun getOrderInfo(orderId: String): ServerResponse<GetOrderInfoResponse> {
    TODO()
  }

  override suspend fun payoutDetails(orderId: String): ServerResponse<PayoutDetails> {
    TODO()
  }

  override suspend fun multipleOrder(orderId: String): ServerResponse<MultipleOrder> {
    TODO()
  }

  override suspend fun prefillDecision(orderId: String): ServerResponse<PrefillDecision> {
    TODO()
  }

  override suspend fun termsAndConditionsConsent(orderId: String): ServerResponse<TermsAndConditionsConsent> {
    TODO()
  }

  override suspend fun sellerConfirmation(orderId: String): ServerResponse<FlowConfirmation> {
    TODO()
  }

  override suspend fun getOrderNext(orderId: String): ServerResponse<List<ItemData>> {
    TODO()
  }

  override suspend fun kycInfo(orderId: String): ServerResponse<KycInfo> {
    TODO()
  }

  override suspend fun safeDealInfo(orderId: String): ServerResponse<SafeDealInfo> {
    TODO()
  }

  override suspend fun termsAndConditions(orderId: String): ServerResponse<TermsAndConditions> {
    TODO()
  }

  override suspend fun getCostBreakdown(orderId: String): ServerResponse<CostBreakdownResponse> {
    TODO()
  }

  override suspend fun getPayoutMethodData(orderId: String): ServerResponse<PayoutData> {
    TODO()
  }

  /**
   * The submits keep the interface's parameter types, so replacing this class with the Retrofit
   * implementation needs no change at call sites.
   */
  override suspend fun submitPrefillDecision(
    orderId: String,
    consent: PrefillDecisionRequest
  ): SubmitResponse<Unit> {
    TODO()
  }

  override suspend fun submitMultipleOrder(
    orderId: String,
    multipleOrderConsent: MultipleOrderRequest
  ): SubmitResponse<Unit> {
    TODO()
  }

  override suspend fun submitTermsAndConditionsConsent(
    orderId: String,
    termsAndConditionsConsent: TermsAndConditionsConsentRequest
  ): SubmitResponse<ValidationErrorResponse> {
    TODO()
  }

  /**
   * An override cannot restate a default value, so body = Unit is inherited from the interface and
   * callers may still pass only orderId.
   */
  override suspend fun submitSellerConfirmation(
    orderId: String,
    body: Unit
  ): SubmitResponse<Unit> {
    TODO()
  }

  override suspend fun submitPayoutDetails(
    orderId: String,
    payoutDetails: PayoutDetailsValidationRequest
  ): SubmitResponse<ValidationErrorResponse> {
    TODO()
  }

  /**
   * The second parameter is named payoutMethod here but payoutOption in the interface, so a call
   * with named arguments must use the name that the receiver's static type declares.
   */
  override suspend fun submitPayoutMethod(
    orderId: String,
    payoutMethod: PayoutValidationRequest
  ): SubmitResponse<ValidationErrorResponse> {
    TODO()
  }
}
