/*
 * Runs a card payment through the UaPay use case and reports its progress to the UI. initPayment
 * sends the pay request and stores the returned payment on the session, then status requests
 * repeat through processPayment until the status leads to a confirmation request, a success or an
 * error. A StateFlow exposes the loading state, and single outcomes go out through a Channel read
 * as a Flow. setSession must come first, because every request path returns early or does nothing
 * while the session is null.
 */
package pl.velvolin.features.safedeal.ui.buyer.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.domain.AppCoroutineDispatchers
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.velvolin.features.safedeal.data.uapay.mapToModel
import pl.velvolin.features.safedeal.data.uapay.payment.confirm.ConfirmParams
import pl.velvolin.features.safedeal.domain.model.CardModel
import pl.velvolin.features.safedeal.domain.model.ConfirmationModel
import pl.velvolin.features.safedeal.domain.model.PaymentModel
import pl.velvolin.features.safedeal.domain.model.SessionModel
import pl.velvolin.features.safedeal.domain.model.Transaction
import pl.velvolin.features.safedeal.domain.model.enums.PaymentStatus
import pl.velvolin.features.safedeal.domain.model.error.DeliveryErrorModel
import pl.velvolin.features.safedeal.domain.state.LoadingState
import pl.velvolin.features.safedeal.domain.usecase.UaPayUseCase

@HiltViewModel
class CardPaymentViewModel @Inject constructor(
    internal val uaPayUseCase: UaPayUseCase,
    private val dispatchers: AppCoroutineDispatchers,
) : ViewModel() {
    var confirmationModel: ConfirmationModel? = null

    /**
     * Set to Loading when a request starts. It returns to NotLoading only on NEEDS_CONFIRMATION,
     * FINISHED or an error, so it stays Loading throughout status polling.
     */
    private val _state = MutableStateFlow<LoadingState>(LoadingState.NotLoading)
    val state: StateFlow<LoadingState> = _state.asStateFlow()

    /**
     * A Channel created with no capacity is a rendezvous channel, so each send suspends until a
     * collector takes the event. With receiveAsFlow, each event goes to only one collector.
     */
    private val _events = Channel<PaymentEvent>()
    val events: Flow<PaymentEvent> = _events.receiveAsFlow()

    /**
     * Sends the cancel request without waiting for it. The result is ignored and the loading state
     * is left as it is. Nothing is sent when there is no session or the session's payment has no
     * id.
     */
    fun cancelPayment() {
        _session?.let { sessionModel ->
            sessionModel.payment?.id?.let { paymentId ->
                viewModelScope.launch {
                    withContext(dispatchers.io) {
                        uaPayUseCase.paymentCancel(
                            sessionModel.transaction.paymentSchemeVersion,
                            sessionModel.id,
                            paymentId
                        )
                    }
                }
            }
        }
    }

    /**
     * Shows loading and starts a status request for the payment already stored on the session.
     * requestPaymentStatus itself returns without a request when no session is set.
     */
    fun confirmPayment() {
        val sessionModel = _session
        val paymentId = sessionModel?.payment?.id ?: ""
        _state.value = LoadingState.Loading
        viewModelScope.launch {
            requestPaymentStatus(paymentId)
        }
    }

    /**
     * Falls back to an empty string when there is no session or no payment yet.
     */
    val paymentKey: String
        get() = _session?.payment?.key ?: ""

    val session: SessionModel?
        get() = _session

    /**
     * The session lives in the companion object, so setting it here replaces it for every instance
     * of this view model.
     */
    fun setSession(model: SessionModel) {
        _session = model
    }

    /**
     * Returns without touching the state when the session or the transaction is missing. The card
     * is stored on the session so that later status errors can clear its CVV.
     */
    fun initPayment(transaction: Transaction?, card: CardModel?) {
        val sessionModel = _session
        if (sessionModel == null) {
            return
        }
        transaction ?: return
        sessionModel.card = card
        _state.value = LoadingState.Loading
        viewModelScope.launch {
            val response = withContext(dispatchers.io) {
                uaPayUseCase.pay(
                    transaction.paymentSchemeVersion,
                    sessionModel.id,
                    transaction,
                    card
                )
            }
            val deliveryError = response.error?.let { error ->
                error.mapToModel()
            }
            if (deliveryError == null) {
                // Storing the payment lets cancelPayment and the SMS confirmPayment find its id
                // and key. Polling then starts from this payment's id.
                response.data?.let {
                    _session?.payment = it
                    val paymentId = it.id
                    requestPaymentStatus(paymentId)
                }
            } else {
                // A PAY_IS_NOT_ALLOWED error cancels the session's earlier payment and sends an
                // error event.
                if (deliveryError.code == NOT_ALLOWED) {
                    // Cancels only when the session already holds a payment id; an error response
                    // carries no payment, so the id is the one of the session's earlier payment.
                    cancelPayment()
                    sendError(deliveryError)
                } else {
                    // This card is the same object stored on the session above, so clearing its
                    // CVV also clears it there.
                    card?.cvv = null
                    sendError(deliveryError)
                }
            }
        }
    }

    /**
     * Builds ConfirmParams from the session id, the payment id and key, and the SMS code. It
     * returns before showing loading if there is no session or no stored payment. On success it
     * resumes status polling for the same payment.
     */
    fun confirmPayment(smsCode: String) {
        val sessionModel = _session ?: return
        val payment = sessionModel.payment ?: return
        val params = ConfirmParams(sessionModel.id, payment.id, smsCode, payment.key)
        _state.value = LoadingState.Loading
        viewModelScope.launch {
            val response = withContext(dispatchers.io) {
                uaPayUseCase.paymentConfirm(
                    sessionModel.transaction.paymentSchemeVersion,
                    params
                )
            }
            val deliveryError = response.error?.let { error ->
                error.mapToModel()
            }
            if (deliveryError == null) {
                requestPaymentStatus(payment.id)
            } else {
                sendError(deliveryError)
            }
        }
    }

    /**
     * Runs in its own coroutine, so the delay here never holds up the request that produced this
     * status. Statuses not listed fall to else and leave the state unchanged.
     */
    private fun processPayment(payment: PaymentModel) {
        viewModelScope.launch {
            when (payment.status) {
                PaymentStatus.PENDING,
                PaymentStatus.NEEDS_COMPLETE -> {
                    // Poll the status again after a short delay
                    // After the delay requestPaymentStatus launches a fresh status request;
                    // PENDING or NEEDS_COMPLETE keeps re-arming this every REQUEST_DELAY
                    // (1000 ms) until the status changes or an error comes back.
                    delay(REQUEST_DELAY)
                    requestPaymentStatus(payment.paymentId)
                }

                // HELD is handled like a failure: the session card's CVV is cleared and the
                // payment's own error is sent.
                PaymentStatus.UNKNOWN,
                PaymentStatus.ERROR,
                PaymentStatus.HELD,
                PaymentStatus.REJECTED -> {
                    session?.card?.cvv = null
                    sendError(payment.error)
                }

                // The state is set before the event because send suspends until a collector
                // receives it.
                PaymentStatus.NEEDS_CONFIRMATION -> {
                    _state.value = LoadingState.NotLoading
                    _events.send(PaymentEvent.NeedsConfirmation(payment.confirmation))
                }

                PaymentStatus.FINISHED -> {
                    _state.value = LoadingState.NotLoading
                    _events.send(PaymentEvent.Success)
                }
                else -> Unit
            }
        }
    }

    /**
     * Each call makes one status request. The polling loop comes from processPayment calling back
     * here. The session is read once at the start and used for the whole request.
     */
    private fun requestPaymentStatus(paymentId: String) {
        val sessionModel = _session ?: return
        viewModelScope.launch {
            val response = withContext(dispatchers.io) {
                uaPayUseCase.paymentStatus(
                    sessionModel.transaction.paymentSchemeVersion,
                    sessionModel.id,
                    paymentId
                )
            }
            val deliveryError = response.error?.let { error ->
                error.mapToModel()
            }
            if (deliveryError == null) {
                response.data?.let {
                    processPayment(it.toModel())
                }
            } else {
                sessionModel.card?.cvv = null
                sendError(deliveryError)
            }
        }
    }

    /**
     * Sets the state to NotLoading before the suspending send, so the UI stops loading even while
     * the event waits for a collector.
     */
    private suspend fun sendError(error: DeliveryErrorModel) {
        _state.value = LoadingState.NotLoading
        _events.send(PaymentEvent.Error(error))
    }

    companion object {
        // Shared by all instances of this view model
        private var _session: SessionModel? = null
        /**
         * Compared with the code of the mapped error from the pay response.
         */
        private const val NOT_ALLOWED = "PAY_IS_NOT_ALLOWED"
        private const val REQUEST_DELAY = 1000L
    }
}
