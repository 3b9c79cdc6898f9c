/*
 * Holds the card-management screen state in one StateFlow and starts loading the user's cards as
 * soon as it is created. Each load or delete first publishes Loading, runs its use case on the io
 * dispatcher, then turns the result into a state. A successful delete starts a new fetch, so it
 * ends in Success or LoadError, while a failed delete ends in DeleteError. Calls are not
 * serialised, so if several overlap, the last one to finish sets the final state.
 */
package pl.velvolin.features.safedeal.ui.config

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.domain.AppCoroutineDispatchers
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.velvolin.features.safedeal.domain.model.UserCards
import pl.velvolin.features.safedeal.domain.model.error.DeliveryErrorModel
import pl.velvolin.features.safedeal.domain.usecase.DeleteUserCardUseCase
import pl.velvolin.features.safedeal.domain.usecase.LoadUserCardsUseCase
import pl.velvolin.features.safedeal.extension.toDeliveryModelError

@HiltViewModel
class CardManagementViewModel @Inject constructor(
    private val dispatchers: AppCoroutineDispatchers,
    private val loadUserCardsUseCase: LoadUserCardsUseCase,
    private val deleteUserCardUseCase: DeleteUserCardUseCase,
) : ViewModel() {

    /**
     * Null until the first fetch coroutine publishes Loading.
     */
    private val _state = MutableStateFlow<State?>(null)

    val state = _state.asStateFlow()

    init {
        fetchUserCards()
    }

    /**
     * Returns the launched Job, and isSeller is passed through unchanged from the adapter's
     * callback.
     */
    fun deleteCard(cardId: String, isSeller: Boolean) = viewModelScope.launch {
        _state.value = State.Loading
        withContext(dispatchers.io) { deleteUserCardUseCase(cardId, isSeller) }
            .onSuccess {
                fetchUserCards()
            }
            .onFailure { error ->
                _state.value = State.DeleteError(
                    error.toDeliveryModelError()
                )
            }
    }

    fun fetchUserCards() = viewModelScope.launch {
        _state.value = State.Loading
        withContext(dispatchers.io) { loadUserCardsUseCase() }
            .onSuccess {
                _state.value = State.Success(it)
            }
            .onFailure {
                // The failure cause is dropped here, unlike a delete failure, which is mapped to a
                // DeliveryErrorModel.
                _state.value = State.LoadError
            }
    }

    /**
     * Each state replaces the previous one, so the UI sees only the latest outcome.
     */
    sealed interface State {

        object Loading : State
        data class Success(val data: UserCards) : State
        object LoadError : State
        data class DeleteError(
            val error: DeliveryErrorModel
        ) : State
    }
}
