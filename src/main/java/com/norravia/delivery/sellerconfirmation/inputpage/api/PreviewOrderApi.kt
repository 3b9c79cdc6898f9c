/*
 * Implements OrderApi without any network work: every override throws NotImplementedError as soon
 * as it is called. The empty @Inject constructor lets a dependency injector build it wherever an
 * OrderApi is requested. Holding the reference is harmless, but any endpoint call ends in that
 * error.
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
import javax.inject.Inject

class PreviewOrderApi @Inject constructor(
) : OrderApi {

    /**
     * NotImplementedError extends Error, not Exception, so a catch (e: Exception) around this call
     * will not stop it.
     */
    override suspend fun createOrder(params: CreatePurchaseOrderRequest): ServerResponse<CreateOrderResponse> {
        throw NotImplementedError()
    }

    override suspend fun getOrderDraft(orderId: String): ServerResponse<GetOrderDraftResponse> {
        throw NotImplementedError()
    }

    /**
     * Throws like the other overrides, so a list of next items is never produced.
     */
    override suspend fun getOrderNext(orderId: String): ServerResponse<List<ItemData>> {
        throw NotImplementedError()
    }

    override suspend fun businessSellerInfo(orderId: String): ServerResponse<BusinessSellerInfo> {
        throw NotImplementedError()
    }

    override suspend fun prefillDecision(orderId: String): ServerResponse<PrefillDecision> {
        throw NotImplementedError()
    }

    /**
     * Both arguments are ignored, and the throw happens before any suspension, so the caller's
     * coroutine fails at once.
     */
    override suspend fun submitPrefillDecision(
        orderId: String,
        consent: PrefillDecisionRequest
    ): SubmitResponse<Unit> {
        throw NotImplementedError()
    }

    override suspend fun getPaymentMethodData(orderId: String): ServerResponse<PaymentData> {
        throw NotImplementedError()
    }

    /**
     * Callers that expect PaymentMethodErrors back get no response object at all, only the thrown
     * error.
     */
    override suspend fun submitPaymentMethod(
        orderId: String,
        paymentMethod: PaymentValidationRequest
    ): SubmitResponse<PaymentMethodErrors> {
        throw NotImplementedError()
    }

    override suspend fun buyerConfirmation(orderId: String): ServerResponse<BuyerConfirmation> {
        throw NotImplementedError()
    }

    /**
     * The override restates no default for body; Kotlin inherits the Unit default from OrderApi,
     * so callers through either type may leave it out.
     */
    override suspend fun submitBuyerConfirmation(
        orderId: String,
        body: Unit
    ): SubmitResponse<Unit> {
        throw NotImplementedError()
    }
}
