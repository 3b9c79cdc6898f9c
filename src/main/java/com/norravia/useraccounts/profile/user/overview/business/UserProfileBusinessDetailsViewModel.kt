/*
 * Loads business profile data for the user-profile screen and exposes it as a state flow that is
 * kept in SavedStateHandle, plus a one-shot event channel. Each fetch first checks whether data
 * collection is enabled; if it is not, the state becomes Loaded with no model and the repository
 * is not called. Otherwise the state moves from Loading to Loaded or Error, except that an
 * undeclared-user failure sends an event and leaves the state at Loading.
 */
package com.norravia.useraccounts.profile.user.overview.business

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.norravia.common.core.android.flow.MutableSaveStateFlow
import com.norravia.common.core.getOrNull
import com.norravia.useraccounts.datacollection.DataCollectionUtils
import com.norravia.useraccounts.profile.data.model.BusinessDataModel
import com.norravia.useraccounts.profile.data.repository.BusinessDataRepository
import com.norravia.useraccounts.profile.data.repository.exception.BusinessDataExceptions
import com.norravia.useraccounts.profile.user.ErrorState
import com.norravia.useraccounts.profile.user.LoadingState
import com.norravia.useraccounts.profile.user.UserProfileViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.Serializable
import java.util.Optional
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
internal class UserProfileBusinessDetailsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val repository: BusinessDataRepository,
    private val dataCollectionUtils: Optional<DataCollectionUtils>,
) : UserProfileViewModel<UserProfileBusinessDetailsViewModel.State>() {

    /**
     * The predicate keeps LoadingState values out of the saved state, so a restored flow does not
     * come back as Loading with no request running.
     */
    private val _state: MutableSaveStateFlow<State> = MutableSaveStateFlow(
        savedStateHandle = savedStateHandle,
        key = "UserProfileBusinessDetailsViewModel.State",
        value = MutableStateFlow(State.Init),
        shouldBeSaved = { it !is LoadingState },
    )
    override val state: StateFlow<State> = _state.asStateFlow()

    /**
     * A rendezvous channel: send suspends until a collector receives, and receiveAsFlow hands each
     * event to only one collector.
     */
    private val _event: Channel<Event> = Channel()
    val event: Flow<Event> = _event.receiveAsFlow()

    override fun fetchData() {
        // Passes refresh = false on to the repository.
        fetchData(false)
    }

    fun fetchData(refresh: Boolean) {
        viewModelScope.launch {
            if (!isDataCollectionEnabled()) {
                _state.value = State.Loaded(null)
                return@launch
            }
            _state.value = State.Loading
            runCatching {
                repository.getData(refresh).let {
                    _state.value = State.Loaded(it)
                }
            }.onFailure {
                if (it is BusinessDataExceptions.UserNotDeclared) {
                    _event.send(Event.ShowOmnibusDeclaration)
                } else {
                    _state.value = State.Error(it)
                }
            }
        }
    }

    /**
     * An empty Optional, or isEnabled() returning false, both count as disabled.
     */
    private fun isDataCollectionEnabled() =
        dataCollectionUtils.getOrNull()?.isEnabled() == true

    /**
     * Serializable so that states can be written into SavedStateHandle.
     */
    interface State : Serializable {
        object Init : State
        object Loading : State, LoadingState
        data class Loaded(val model: BusinessDataModel?) : State
        data class Error(override val throwable: Throwable) : State, ErrorState
    }

    interface Event : Serializable {
        object ShowOmnibusDeclaration : Event
    }

}
