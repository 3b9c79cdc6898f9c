/*
 * Runs a cash-on-delivery payment for a transaction through UaPayUseCase and reports the result to
 * the UI. The current loading state is exposed as a StateFlow, and one-off outcomes go out through
 * a Channel read as a flow. initPayment sets Loading, pays on the IO dispatcher, returns to
 * viewModelScope, and then resets the loading state before sending either a success or an error
 * event.
 */
package pl.velvolin.features.safedeal.ui.buyer.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.domain.AppCoroutineDispatchers
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.velvolin.features.safedeal.data.uapay.mapToModel
import pl.velvolin.features.safedeal.domain.model.SessionModel
import pl.velvolin.features.safedeal.domain.model.Transaction
import pl.velvolin.features.safedeal.domain.model.error.DeliveryErrorModel
import pl.velvolin.features.safedeal.domain.state.LoadingState
import pl.velvolin.features.safedeal.domain.usecase.UaPayUseCase

@HiltViewModel
class CodViewModel @Inject constructor(
    private val uaPayUseCase: UaPayUseCase,
    private val dispatchers: AppCoroutineDispatchers
) : ViewModel() {

    private val _state = MutableStateFlow<LoadingState>(LoadingState.NotLoading)
    val state = _state.asStateFlow()

    /**
     * A default Channel has no buffer, so each send waits until a collector takes the event, and
     * receiveAsFlow gives each event to only one collector.
     */
    private val _events = Channel<PaymentEvent>()
    val events = _events.receiveAsFlow()

    /**
     * A null transaction returns at once, with no state change and no event.
     */
    fun initPayment(transaction: Transaction?, session: SessionModel) {
        transaction?.let { transaction ->
            _state.value = LoadingState.Loading

            viewModelScope.launch {
                val payResult = withContext(dispatchers.io) {
                    uaPayUseCase.pay(
                        transaction.paymentSchemeVersion,
                        session.id,
                        transaction,
                        null
                    )
                }

                // The result counts as success only when it has no error, and payment data is
                // stored even if it is null.
                val error = payResult.error?.mapToModel()
                if (error == null) {
                    // Mutates the caller's session object, which is the same instance the success
                    // event carries.
                    session.payment = payResult.data
                    _state.value = LoadingState.NotLoading
                    _events.send(PaymentEvent.Success(session = session))
                } else {
                    _state.value = LoadingState.NotLoading
                    _events.send(PaymentEvent.Error(error = error))
                }
            }
        }
    }

    /**
     * Inside this class, this nested type is used instead of the package-level PaymentEvent, and
     * its success case carries the session.
     */
    sealed class PaymentEvent {
        class Success(val session: SessionModel) : PaymentEvent()
        class Error(val error: DeliveryErrorModel) : PaymentEvent()
    }
}
