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
import javax.inject.Inject

class PreviewOrderApi @Inject constructor() : CheckoutOrderApi {

    /**
     * The overrides repeat the signatures without Retrofit annotations, which matter only on the
     * interface, when Retrofit builds a proxy from it.
     */
    override suspend fun submitPaymentMethod(
        orderId: String,
        paymentMethod: PaymentValidationRequest
    ): SubmitResponse<ValidationErrorResponse> {
        TODO()
    }

    override suspend fun getPaymentMethodData(orderId: String): ServerResponse<PaymentData> {
        TODO()
    }

    override suspend fun submitTermsAndConditionsConsent(
        orderId: String,
        termsAndConditionsConsent: TermsAndConditionsConsentRequest
    ): SubmitResponse<ValidationErrorResponse> {
        TODO()
    }

    override suspend fun termsAndConditionsConsent(orderId: String): ServerResponse<TermsAndConditionsConsent> {
        TODO()
    }

    override suspend fun buyerConfirmation(orderId: String): ServerResponse<FlowConfirmation> {
        TODO()
    }

    /**
     * Kotlin forbids restating a default value on an override, so body inherits the interface's
     * default of Unit, and callers through either type may omit it.
     */
    override suspend fun submitBuyerConfirmation(orderId: String, body: Unit): SubmitResponse<Unit> {
        TODO()
    }

    override suspend fun safeDealInfo(orderId: String): ServerResponse<SafeDealInfo> {
        TODO()
    }

    override suspend fun prefillDecision(orderId: String): ServerResponse<PrefillDecision> {
        TODO()
    }

    override suspend fun submitPrefillDecision(
        orderId: String,
        consent: PrefillDecisionRequest
    ): SubmitResponse<Unit> {
        TODO()
    }

    override suspend fun createOrder(
        params: CreatePurchaseOrderRequest
    ): ServerResponse<CreateOrderResponse> {
        TODO()
    }

    /**
     * Return types must match the interface exactly, including the List<ItemData> type argument,
     * or the override does not compile.
     */
    override suspend fun getOrderNext(orderId: String): ServerResponse<List<ItemData>> {
        TODO()
    }

    override suspend fun businessSellerInfo(orderId: String): ServerResponse<BusinessSellerInfo> {
        TODO()
    }

    override suspend fun getOrderDraft(orderId: String): ServerResponse<GetOrderDraftResponse> {
        TODO()
    }
}
