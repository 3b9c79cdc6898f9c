/*
 * Drives the dialog for rejecting a transaction. The first read of reasons loads the rejection
 * reasons for the set user type and transaction status. The chosen position, or the custom text,
 * becomes the reason sent to the use case. Every load or reject attempt moves state through
 * Loading to Idle, Error or Succes. Set userType and transaction before reasons is first read.
 */
package pl.velvolin.features.safedeal.ui.dialog.transaction

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.domain.AppCoroutineDispatchers
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.velvolin.features.safedeal.domain.model.Transaction
import pl.velvolin.features.safedeal.domain.model.enums.UserType
import pl.velvolin.features.safedeal.domain.state.RejectTransactionState
import pl.velvolin.features.safedeal.domain.usecase.RejectTransactionUseCase
import pl.velvolin.features.safedeal.extension.toDeliveryModelError

@HiltViewModel
class RejectTransactionViewModel @Inject constructor(
    private val dispatchers: AppCoroutineDispatchers,
    private val useCase: RejectTransactionUseCase,
) : ViewModel() {

    /**
     * If this is read before it is set, the load fails inside runCatching and state turns into
     * Error.
     */
    lateinit var userType: UserType
    var transaction: Transaction? = null

    private val _state = MutableStateFlow<RejectTransactionState?>(null)
    val state: StateFlow<RejectTransactionState?> = _state.asStateFlow()

    private val _reasons = MutableStateFlow<List<String>?>(null)
    /**
     * Lazy, so the load starts only on the first read and runs once; later reads never reload.
     */
    val reasons: StateFlow<List<String>?> by lazy {
        loadRejectionReasons()
        _reasons.asStateFlow()
    }

    val selectedReasonPosition = MutableStateFlow(0)
    val customReason = MutableStateFlow<String?>(null)
    private val _userWillProvideCustomReason = MutableStateFlow(false)
    val userWillProvideCustomReason: StateFlow<Boolean> = _userWillProvideCustomReason.asStateFlow()

    private fun loadRejectionReasons() {
        viewModelScope.launch(dispatchers.io) {
            _state.value = RejectTransactionState.Loading
            runCatching {
                // A null transaction makes requireNotNull throw, and the failure is reported as an
                // Error state.
                _reasons.value = useCase.loadReasons(userType, requireNotNull(transaction).status)
                _state.value = RejectTransactionState.Idle
            }.onFailure {
                _state.value = RejectTransactionState.Error(it.toDeliveryModelError())
            }
        }
    }

    private fun rejectTransaction() {
        // Without a user type the request is dropped silently and state does not change.
        if (!::userType.isInitialized) {
            return
        }
        transaction?.let {
            val position = selectedReasonPosition.value
            val reasonsList = reasons.value
            // With 3 reasons, positions 0 to 2 pick a listed reason and position 3 sends the
            // custom text, or "" if none was entered.
            val reason = if (reasonsList != null && position < reasonsList.size) {
                reasonsList[position]
            } else {
                customReason.value.orEmpty()
            }

            viewModelScope.launch {
                _state.value = RejectTransactionState.Loading

                // Only the use-case call runs on the io dispatcher; state is set back in
                // viewModelScope's context.
                val res = withContext(dispatchers.io) {
                    useCase.rejectTransaction(it.ad.id, it.id, userType, reason)
                }

                res.exceptionOrNull()?.let { exception ->
                    _state.value = RejectTransactionState.Error(exception.toDeliveryModelError())
                } ?: run {
                    _state.value = RejectTransactionState.Succes
                }
            }
        }
    }

    // A position past the last listed reason stands for a custom reason, which must be entered before submitting.
    fun submitOrSwitchToCustomAnswer(): Boolean {
        // Does nothing and returns false until the reasons have loaded.
        val reasonsList = reasons.value ?: return false
        // With 3 reasons (lastIndex 2), the first call at position 3 only turns on custom mode and
        // returns false; the next call submits.
        val shouldSubmit = selectedReasonPosition.value <= reasonsList.lastIndex || userWillProvideCustomReason.value
        if (shouldSubmit) rejectTransaction()
        else _userWillProvideCustomReason.value = true
        return shouldSubmit
    }

}
