/*
 * Implements SellerConfirmationOrderApi with hard-coded, in-memory responses and makes no network
 * calls. One shared instance holds two fixed item lists and a mutable flag, and getOrderNext
 * returns one list or the other depending on that flag. Every other read method ignores orderId,
 * except getOrderInfo, which copies it into its response. Submit methods ignore their request
 * bodies and return a fixed SubmitResponse, so nothing they receive changes what later reads
 * return.
 */
package com.norravia.delivery.sellerconfirmation.api

import com.norravia.delivery.sectionflow.Errors
import com.norravia.delivery.sectionflow.PriceResponse
import com.norravia.delivery.sectionflow.ServerResponse
import com.norravia.delivery.sectionflow.State
import com.norravia.delivery.sectionflow.SubmitResponse
import com.norravia.delivery.sectionflow.api.models.request.MultipleOrderRequest
import com.norravia.delivery.sectionflow.api.models.request.TermsAndConditionsConsentRequest
import com.norravia.delivery.sectionflow.api.models.response.CostBreakdownResponse
import com.norravia.delivery.sectionflow.api.models.response.CostResponse
import com.norravia.delivery.sectionflow.api.models.response.CostType
import com.norravia.delivery.sectionflow.api.models.response.DurationUnit
import com.norravia.delivery.sectionflow.api.models.response.DurationWindow
import com.norravia.delivery.sectionflow.api.models.response.FieldRequirement
import com.norravia.delivery.sectionflow.api.models.response.FlowConfirmation
import com.norravia.delivery.sectionflow.api.models.response.FlowMetadata
import com.norravia.delivery.sectionflow.api.models.response.ItemData
import com.norravia.delivery.sectionflow.api.models.response.KycInfo
import com.norravia.delivery.sectionflow.api.models.response.MultipleOrder
import com.norravia.delivery.sectionflow.api.models.response.PayoutDetails
import com.norravia.delivery.sectionflow.api.models.response.PayoutMethod
import com.norravia.delivery.sectionflow.api.models.response.PriceItemMeta
import com.norravia.delivery.sectionflow.api.models.response.PriceItemResponse
import com.norravia.delivery.sectionflow.api.models.response.PriceLineItemResponse
import com.norravia.delivery.sectionflow.api.models.response.PriceType
import com.norravia.delivery.sectionflow.api.models.response.SafeDealInfo
import com.norravia.delivery.sectionflow.api.models.response.TermsAndConditions
import com.norravia.delivery.sectionflow.api.models.response.TermsAndConditionsConsent
import com.norravia.delivery.sectionflow.api.models.response.validationerror.ValidationErrorResponse
import com.norravia.delivery.sectionflow.domain.DeliveryOperator
import com.norravia.delivery.sellerconfirmation.api.models.request.PayoutDetailsValidationRequest
import com.norravia.delivery.sellerconfirmation.api.models.request.PayoutValidationRequest
import com.norravia.delivery.sellerconfirmation.api.models.request.PrefillDecisionRequest
import com.norravia.delivery.sellerconfirmation.api.models.response.GetOrderInfoResponse
import com.norravia.delivery.sellerconfirmation.api.models.response.Item
import com.norravia.delivery.sellerconfirmation.api.models.response.PrefillDecision
import com.norravia.delivery.sellerconfirmation.api.models.response.prefill.PayoutData
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class MockSellerConfirmationOrderApi @Inject constructor(): SellerConfirmationOrderApi {

    /**
     * Chooses what getOrderNext returns: false, the starting value, gives inputOrderNext, and true
     * gives summaryOrderNext. It is a public var, so any holder of the shared instance can switch
     * it.
     */
    var inputSubmitted = false

    /**
     * Computed once while the object is constructed; if getOrThrow throws, constructing this class
     * fails with that exception.
     */
    val inputOrderNext: List<ItemData> = confirmationNext().getOrThrow()

    /**
     * Returned once inputSubmitted is true, in this order. The fulfillment, seller confirmation,
     * safe deal, cost breakdown and prefill decision entries are COMPLETED and the rest are
     * REQUIRED. The payout methods entry allows six methods.
     */
    val summaryOrderNext: List<ItemData> = listOf(
        ItemData.Fulfillment(id = "123", state = State.COMPLETED),
        ItemData.SellerConfirmation(state = State.COMPLETED),
        ItemData.PayoutMethods(
            state = State.REQUIRED,
            allowedMethods = listOf(
                PayoutMethod.FAN_COURIER_CASH_ON_RECEIVING_BANK_TRANSFER,
                PayoutMethod.FAN_COURIER_CASH_ON_RECEIVING_CASH_IN_ENVELOPE,
                PayoutMethod.POSTA_ROMANA_CASH_ON_RECEIVING_CASH_IN_ENVELOPE,
                PayoutMethod.INPOST_BANK_TRANSFER_BANK_TRANSFER,
                PayoutMethod.POCZTA_BANK_TRANSFER_BANK_TRANSFER,
                PayoutMethod.RUCH_BANK_TRANSFER_BANK_TRANSFER)
        ),
        ItemData.PayoutDetails(
            state = State.REQUIRED,
            fieldRequirement = FieldRequirement.REQUIRED,
        ),
        ItemData.BusinessSellerInfo(State.REQUIRED),
        ItemData.SellerInvoice(State.REQUIRED, orderId = "123"),
        ItemData.MultipleOrder(State.REQUIRED),
        ItemData.SafeDeal(State.COMPLETED),
        ItemData.TermsAndConditions(State.REQUIRED),
        ItemData.TermsAndConditionsConsent(State.REQUIRED),
        ItemData.CostBreakdown(State.COMPLETED),
        ItemData.PrefillDecision(State.COMPLETED),
    )

    /**
     * Returns the stored list instances themselves, so the result depends only on the flag at call
     * time; for example, before anything sets inputSubmitted, callers get inputOrderNext.
     */
    override suspend fun getOrderNext(orderId: String): ServerResponse<List<ItemData>> {
        return ServerResponse(data = if (inputSubmitted) summaryOrderNext else inputOrderNext)
    }

    override suspend fun submitTermsAndConditionsConsent(
        orderId: String,
        termsAndConditionsConsent: TermsAndConditionsConsentRequest
    ): SubmitResponse<ValidationErrorResponse> {
        // Always wraps a new ValidationErrorResponse in Errors, so the result is the same whatever
        // consent is sent.
        return SubmitResponse(Errors(ValidationErrorResponse()))
    }

    override suspend fun termsAndConditionsConsent(
        orderId: String
    ): ServerResponse<TermsAndConditionsConsent> {
        // Always reports consentGiven as true, because no earlier submit call is recorded
        // anywhere.
        return ServerResponse(
            data = TermsAndConditionsConsent(
                consentGiven = true,
                metadata = TermsAndConditionsConsent.Metadata(
                    offerTermsOfService = "",
                    processingPersonalData = ""
                )
            )
        )
    }

    /**
     * Delegates to payoutMethodSelection without passing orderId, so every order gets whatever
     * that function produces.
     */
    override suspend fun getPayoutMethodData(orderId: String): ServerResponse<PayoutData> {
        return payoutMethodSelection()
    }

    override suspend fun submitPayoutMethod(
        orderId: String,
        payoutMethod: PayoutValidationRequest
    ): SubmitResponse<ValidationErrorResponse> {
        // Forwards to a parameterless submitPayoutMethod overload; the order id and the chosen
        // payout method are dropped.
        return submitPayoutMethod()
    }

    override suspend fun submitSellerConfirmation(
        orderId: String,
        body: Unit
    ): SubmitResponse<Unit> {
        // Returns Errors wrapping Unit and changes no state, so inputSubmitted keeps its current
        // value.
        return SubmitResponse(Errors(Unit))
    }

    override suspend fun payoutDetails(orderId: String): ServerResponse<PayoutDetails> {
        // Returns one fixed iban for every order; values sent through submitPayoutDetails are
        // never reflected here.
        return ServerResponse(data = PayoutDetails(iban = "RO53RZBR0000060009520959"))
    }

    override suspend fun submitPayoutDetails(
        orderId: String,
        payoutDetails: PayoutDetailsValidationRequest
    ): SubmitResponse<ValidationErrorResponse> {
        // Same fixed result as the consent submit: an empty ValidationErrorResponse wrapped in
        // Errors, whatever details are sent.
        return SubmitResponse(Errors(ValidationErrorResponse()))
    }

    override suspend fun kycInfo(orderId: String): ServerResponse<KycInfo> {
        // Both kybLink and kycLink get the same fixed address.
        return ServerResponse(data = KycInfo(metadata = KycInfo.Metadata(
            kybLink = "https://kyc.marketplace.example/", kycLink = "https://kyc.marketplace.example/")
        ))
    }

    override suspend fun multipleOrder(orderId: String): ServerResponse<MultipleOrder> {
        // Consent is always reported as given, since submitMultipleOrder records nothing.
        return ServerResponse(data = MultipleOrder(consentGiven = true))
    }

    override suspend fun safeDealInfo(orderId: String): ServerResponse<SafeDealInfo> {
        // The waiting windows are 24 and 48 hours, the same values sellerConfirmation returns, so
        // readers of either method see matching times.
        return ServerResponse(data = SafeDealInfo(meta = SafeDealInfo.Meta(
            link = "https://help.marketplace.example/",
            buyerWaitingTime = DurationWindow(duration = 24, unit = DurationUnit.HOURS),
            deliveryWaitingTime = DurationWindow(duration = 48, unit = DurationUnit.HOURS),
        )))
    }

    override suspend fun getOrderInfo(orderId: String): ServerResponse<GetOrderInfoResponse> {
        // Builds a fixed item (id 123, price amount 100 in PLN) but copies orderId into
        // orderFlowSessionId, making this the only read whose output depends on its argument. The
        // first Item argument is passed positionally as null.
        return ServerResponse(
            data = GetOrderInfoResponse(
                item = Item(
                    null,
                    photoUrl = "https://www.google.com",
                    price = PriceResponse(amount = 100, currency = "PLN"),
                    id = 123,
                    name = "Mock item",
                ),
                orderFlowSessionId = orderId
            )
        )
    }

    override suspend fun getCostBreakdown(orderId: String): ServerResponse<CostBreakdownResponse> {
        // Amounts are fixed literals, not derived from one another. The ITEM line of 123_456_789
        // plus the SELLER_FEE line of -123_456_789 sums to 0, while the TOTAL line is set
        // independently to 123_456_789. Only the seller fee line carries Tooltip meta.
        return ServerResponse(
            data = CostBreakdownResponse(
                cost = CostBreakdownResponse.Cost(
                    total = PriceLineItemResponse(
                        item = PriceItemResponse(PriceType.TOTAL),
                        cost = CostResponse(CostType.FINAL, PriceResponse(123_456_789, "XX")),
                    ),
                    lowerLayerLineItems = listOf(
                        PriceLineItemResponse(
                            item = PriceItemResponse(PriceType.ITEM),
                            cost = CostResponse(CostType.FINAL, PriceResponse(123_456_789, "XX")),
                        ),
                        PriceLineItemResponse(
                            item = PriceItemResponse(PriceType.SELLER_FEE),
                            cost = CostResponse(CostType.FINAL, PriceResponse(-123_456_789, "XX")),
                            meta = listOf(PriceItemMeta.Tooltip)
                        ),
                    ),
                )
            )
        )
    }

    override suspend fun sellerConfirmation(orderId: String): ServerResponse<FlowConfirmation> {
        // Metadata holds a 24-hour buyer window and a 48-hour delivery window; the second
        // FlowConfirmation argument is passed positionally as null.
        return ServerResponse(
            data = FlowConfirmation(
                metadata = FlowMetadata(
                    buyerWaitingTime = DurationWindow(
                        duration = 24,
                        unit = DurationUnit.HOURS,
                    ),
                    deliveryWaitingTime = DurationWindow(
                        duration = 48,
                        unit = DurationUnit.HOURS,
                    )
                ),
                null
            )
        )
    }

    override suspend fun prefillDecision(orderId: String): ServerResponse<PrefillDecision> {
        // Always true, since submitPrefillDecision stores nothing.
        return ServerResponse(data = PrefillDecision(consentGiven = true))
    }

    override suspend fun submitPrefillDecision(
        orderId: String,
        consent: PrefillDecisionRequest
    ): SubmitResponse<Unit> {
        // Ignores the consent and returns Errors wrapping Unit, the same result on every call.
        return SubmitResponse(Errors(Unit))
    }

    override suspend fun submitMultipleOrder(
        orderId: String,
        multipleOrderConsent: MultipleOrderRequest
    ): SubmitResponse<Unit> {
        // Ignores the request and returns Errors wrapping Unit; a later multipleOrder call still
        // reports consent as given.
        return SubmitResponse(Errors(Unit))
    }

    override suspend fun termsAndConditions(orderId: String): ServerResponse<TermsAndConditions> {
        // Metadata is built positionally from a fixed DeliveryOperator and three fixed strings, so
        // each string's role follows the parameter order of TermsAndConditions.Metadata.
        return ServerResponse(
            data = TermsAndConditions(
                metadata = TermsAndConditions.Metadata(DeliveryOperator.INPOST, "link1", "link2", "link3")
            )
        )
    }
}
