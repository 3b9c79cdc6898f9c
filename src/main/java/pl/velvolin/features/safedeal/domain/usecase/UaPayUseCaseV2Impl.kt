/*
 * Implements UaPayUseCase for version two. Session creation goes straight to DeliveryService,
 * while payment status, pay, confirm and cancel are delegated unchanged to the injected
 * UaPayUseCaseImpl. Every method returns a UaPayResult with a success slot and an error slot.
 * createSession fills it by catching exceptions, routing them through ApiResult, and copying the
 * failure message into a UaPayError.
 */
package pl.velvolin.features.safedeal.domain.usecase

import app.core.delivery.shared.data.uapay.UaPayResult
import app.core.delivery.shared.domain.ApiResult
import app.core.delivery.shared.domain.uapay.UaPayUseCase
import app.core.delivery.shared.domain.uapay.UaPayUseCaseImpl
import app.core.delivery.shared.errors.toApiResult
import pl.velvolin.features.safedeal.data.uapay.UaPayEmpty
import pl.velvolin.features.safedeal.data.uapay.UaPayError
import pl.velvolin.features.safedeal.data.uapay.payment.confirm.ConfirmParams
import pl.velvolin.features.safedeal.data.uapay.payment.status.StatusResponse
import pl.velvolin.features.safedeal.data.uapay.purchase.PayResult
import pl.velvolin.features.safedeal.data.uapay.session.SessionResult
import pl.velvolin.features.safedeal.domain.model.CardModel
import pl.velvolin.features.safedeal.domain.model.Transaction
import pl.velvolin.features.safedeal.domain.service.DeliveryService

/**
 * Use Cases for UaPay V2.
 */
class UaPayUseCaseV2Impl(
    private val deliveryService: DeliveryService,
    private val uaPayUseCaseImpl: UaPayUseCaseImpl
) : UaPayUseCase {

    override suspend fun createSession(): UaPayResult<SessionResult> {
        // Wrapping the call in an ApiResult first lets one when handle both outcomes: the Success
        // branch sets only success, and the Failure branch sets only error.
        return when (val result = try {
            ApiResult.Success(deliveryService.createSession())
        } catch (exception: Exception) {
            exception.toApiResult()
        }) {
            is ApiResult.Success -> UaPayResult(success = result.value, error = null)
            is ApiResult.Failure -> UaPayResult(success = null, error = UaPayError(result.error.message))
        }
    }

    /**
     * Unlike createSession, these methods are not suspend and add no error handling of their own.
     */
    override fun getPaymentStatus(sessionId: String, paymentId: String): UaPayResult<StatusResponse> =
        uaPayUseCaseImpl.getPaymentStatus(sessionId, paymentId)

    override fun pay(
        sessionId: String,
        transactionModel: Transaction,
        model: CardModel?,
        token: String?
    ): UaPayResult<PayResult> = uaPayUseCaseImpl.pay(sessionId, transactionModel, model, token)

    override fun confirmPayment(params: ConfirmParams): UaPayResult<UaPayEmpty> = uaPayUseCaseImpl.confirmPayment(params)

    override fun cancelPayment(
        sessionId: String,
        paymentId: String
    ): UaPayResult<UaPayEmpty> = uaPayUseCaseImpl.cancelPayment(sessionId, paymentId)
}
