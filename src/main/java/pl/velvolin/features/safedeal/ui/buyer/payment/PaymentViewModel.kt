/*
 * Runs a card payment through the payment use case and publishes each step as a PaymentState on
 * LiveData. The session sits in the companion object, so every instance shares it, and it must be
 * set before any call, since each call returns early or does nothing without it. initPayment
 * starts the payment, stores its result in the session and asks for its status.
 * handlePaymentUpdate turns each status into a state, asking again after three seconds while the
 * payment is pending. The SMS variant of confirmPayment sends the code before asking for status,
 * and cancelPayment restarts the payment with the stored card.
 */
package pl.velvolin.features.safedeal.ui.buyer.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.dispatchers.AppDispatchers
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.velvolin.extensions.createLiveData
import pl.velvolin.features.safedeal.data.api.delivery.DeliveryApiError
import pl.velvolin.features.safedeal.data.uapay.UaPayError
import pl.velvolin.features.safedeal.data.uapay.payment.confirm.ConfirmParams
import pl.velvolin.features.safedeal.data.uapay.payment.status.Reason
import pl.velvolin.features.safedeal.domain.model.CardModel
import pl.velvolin.features.safedeal.domain.model.ConfirmationModel
import pl.velvolin.features.safedeal.domain.model.PaymentUpdate
import pl.velvolin.features.safedeal.domain.model.SessionModel
import pl.velvolin.features.safedeal.domain.model.Transaction
import pl.velvolin.features.safedeal.domain.model.enums.PaymentStatus
import pl.velvolin.features.safedeal.domain.state.PaymentState
import pl.velvolin.features.safedeal.domain.usecase.UaPayUseCase

/**
 * Prefers fields.details over fields.fieldErrors; a null input gives null, which callers read as
 * no error.
 */
private fun toDeliveryError(uaPayError: UaPayError?): DeliveryApiError? {
    return uaPayError?.let {
        DeliveryApiError(
            code = it.code,
            fieldsErrors = it.fields?.details ?: it.fields?.fieldErrors
        )
    }
}

class PaymentViewModel(
    private val uaPayUseCase: UaPayUseCase,
    private val dispatchers: AppDispatchers
) : ViewModel() {

    /**
     * Built lazily through the createLiveData extension on first access.
     */
    private val stateLiveData: MutableLiveData<PaymentState> by lazy { createLiveData<PaymentState>() }

    /**
     * Session data filled with needed information
     */
    var session: SessionModel?
        get() = Companion.session
        set(value) {
            // Writes the companion field, so the new session is seen by every instance of this
            // class.
            Companion.session = value;
        }

    /**
     * Additional confirmation action when needed
     */
    var confirmation: ConfirmationModel? = null

    /**
     * Observable state for all payment operations. Check PaymentState for details
     */
    val state: LiveData<PaymentState>
        get() = stateLiveData

    /**
     * Provides comission group if any required
     */
    fun getCommissionsGroup(): String {
        // Gives an empty string when there is no session or no payment result yet.
        return Companion.session?.payResult?.comissionGroup ?: ""
    }

    /**
     * Sums up the payment process
     */
    fun confirmPayment() {
        val session = Companion.session
        val paymentId = session?.payResult?.paymentId ?: ""
        stateLiveData.postValue(PaymentState.Loading)
        viewModelScope.launch {
            requestPaymentStatus(paymentId)
        }
    }

    /**
     * Returns without posting anything unless initPayment has already stored a payment result in
     * the session.
     */
    fun confirmPayment(smsCode: String) {
        val session = Companion.session ?: return
        val payResult = session.payResult ?: return
        val confirmParams = ConfirmParams(
            session.id,
            payResult.paymentId,
            smsCode,
            payResult.comissionGroup
        )

        stateLiveData.postValue(PaymentState.Loading)
        viewModelScope.launch {
            withContext(dispatchers.dispatcher) {
                uaPayUseCase.confirmPayment(confirmParams)
            }.let {
                // Any error ends the coroutine here, so the status is only requested after a
                // confirmation without an error.
                toDeliveryError(it.error)?.apply {
                    stateLiveData.postValue(PaymentState.Error(this))
                    return@launch;
                }
            }
            requestPaymentStatus(payResult.paymentId)
        }
    }

    /**
     * Cancels the current payment and starts it again with the stored card
     */
    suspend fun cancelPayment(commissionGroup: String) {
        // Suspends, so it runs inside the caller's coroutine, which is initPayment's when a start
        // is retried.
        val session = Companion.session ?: return
        val paymentId = session.payResult?.paymentId
        if(paymentId == null) {
            return
        }
        withContext(dispatchers.dispatcher) {
            uaPayUseCase.cancelPayment(session.id, paymentId)
        }
        // With payResult cleared, a retried start that again gets PAY_IS_NOT_ALLOWED posts the
        // error instead of cancelling again, so the retry happens at most once.
        session.payResult = null
        // Without a stored card, the session is left with no payment result and no new state is
        // posted.
        session.card?.apply {
            initPayment(session.transaction, this, commissionGroup)
        }
    }

    private fun handlePaymentUpdate(paymentUpdate: PaymentUpdate) {
        when (paymentUpdate.status) {
            PaymentStatus.REJECTED -> postRejection(paymentUpdate.reason)
            PaymentStatus.PENDING -> {
                // Ask for the status again after a short delay
                val timer = Timer()
                // The task cancels its own timer so the timer thread ends after this single run.
                val task = object : TimerTask() {
                    override fun run() {
                        timer.cancel()
                        requestPaymentStatus(paymentUpdate.paymentId)
                    }
                }
                // Waits 3000 ms before asking again; each further PENDING reply schedules another
                // wait the same way.
                timer.schedule(task, 3000)
            }
            PaymentStatus.NEEDS_CONFIRMATION -> stateLiveData.postValue(PaymentState.NeedsConfirmation(paymentUpdate.confirmation))
            PaymentStatus.FINISHED -> stateLiveData.postValue(PaymentState.Finished)
            else -> stateLiveData.postValue(PaymentState.Error(DeliveryApiError()))
        }

    }

    /**
     * Launches its own coroutine, so plain code such as the timer task can call it; it returns
     * silently when there is no session.
     */
    private fun requestPaymentStatus(paymentId: String) {
        val session = Companion.session ?: return
        viewModelScope.launch {
            withContext(dispatchers.dispatcher) {
                uaPayUseCase.getPaymentStatus(session.id, paymentId)
            }.let { apiResult ->
                apiResult.error?.let { uapayError ->
                    toDeliveryError(uapayError)?.apply {
                        // toDeliveryError is non-null for every non-null error, so any error
                        // posted here stops the handling.
                        stateLiveData.postValue(PaymentState.Error(this))
                        return@launch
                    }
                }
                // When the result has neither an error nor data, no state is posted.
                apiResult.data?.run {
                    handlePaymentUpdate(update)
                }
            }
        }
    }

    private fun postRejection(reason: Reason?) {
        // A missing reason gives an error whose code and message are empty strings.
        val error = DeliveryApiError(reason?.code ?: "", reason?.message ?: "")
        stateLiveData.postValue(PaymentState.Error(error))
    }

    /**
     * Does nothing when the session or transaction is null, and stores both the transaction and
     * card first so cancelPayment can restart with them.
     */
    fun initPayment(transaction: Transaction?, card: CardModel, commissionGroup: String){
        val session = Companion.session
        if (session != null && transaction != null) {
            session.transaction = transaction
            session.card = card
            stateLiveData.postValue(PaymentState.Loading)
            viewModelScope.launch {
                withContext(dispatchers.dispatcher) {
                    uaPayUseCase.startPayment(session.id, transaction, card, commissionGroup)
                }.let {
                    toDeliveryError(it.error)?.apply {
                        // When an earlier payment exists, this code is handled by cancelling it.
                        // cancelPayment then calls initPayment again with the stored card, so the
                        // start is retried instead of an error being shown.
                        if(this.code == "PAY_IS_NOT_ALLOWED" && session.payResult?.paymentId != null){
                            cancelPayment(commissionGroup)
                            return@launch
                        } else {
                            card.error = null // Reset card errors
                            stateLiveData.postValue(PaymentState.Error(this))
                            return@launch
                        }
                    }
                    it.data?.run {
                        // Writes through Companion.session, not the captured local, so the result
                        // goes to whichever session is current when the reply arrives.
                        Companion.session?.payResult = this
                        requestPaymentStatus(this.paymentId)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Lives at class level, so it outlasts any single view model and is shared by all of them.
         */
        private var session: SessionModel? = null
    }
}
