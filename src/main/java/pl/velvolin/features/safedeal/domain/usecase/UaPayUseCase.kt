package pl.velvolin.features.safedeal.domain.usecase

import pl.velvolin.features.safedeal.data.uapay.UaPayResult
import pl.velvolin.features.safedeal.data.uapay.payment.confirm.ConfirmParams
import pl.velvolin.features.safedeal.data.uapay.payment.status.StatusResponse
import pl.velvolin.features.safedeal.data.uapay.purchase.PayResult
import pl.velvolin.features.safedeal.data.uapay.session.SessionResult
import pl.velvolin.features.safedeal.domain.model.CardModel
import pl.velvolin.features.safedeal.domain.model.Transaction

/**
 * The buyer's payment of a transaction through the payment API of the transaction's payment scheme ([version]):
 * a session, the purchase (by card, or on delivery without one), its status, its confirmation and cancelling.
 * Blocking calls that never throw.
 */
interface UaPayUseCase {
    fun createSession(version: Int, clientId: String): UaPayResult<SessionResult>
    fun pay(version: Int, sessionId: String, transaction: Transaction, card: CardModel?): UaPayResult<PayResult>
    fun paymentStatus(version: Int, sessionId: String, paymentId: String): UaPayResult<StatusResponse>
    fun paymentConfirm(version: Int, params: ConfirmParams): UaPayResult<Unit?>
    fun paymentCancel(version: Int, sessionId: String, paymentId: String): UaPayResult<Unit?>
}
