/*
 * Drives the business-details part of the user profile. fetchData loads a BusinessDataModel from
 * BusinessDataRepository into a state flow backed by SavedStateHandle. CTA clicks map a
 * verification status to a declaration step and send it as a one-shot event. State is read as a
 * StateFlow, while navigation goes through a Channel read as a Flow. The CTA handler reads the
 * current state as Loaded, so it relies on fetchData having set that state first.
 */
package com.norravia.useraccounts.profile.user.overview.business.details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.norravia.common.core.android.flow.MutableSaveStateFlow
import com.norravia.common.core.getOrNull
import com.norravia.common.util.Tracker
import com.norravia.useraccounts.datacollection.BusinessDeclarationStep.COUNTRY_SELECTION
import com.norravia.useraccounts.datacollection.BusinessDeclarationStep.DATA_CONFIRMATION
import com.norravia.useraccounts.datacollection.BusinessDeclarationStep.DATA_REFRESH
import com.norravia.useraccounts.datacollection.DataCollectionUtils
import com.norravia.useraccounts.datacollection.ShowBusinessDeclarationStepsContract.Params
import com.norravia.useraccounts.profile.data.model.BusinessDataModel
import com.norravia.useraccounts.profile.data.model.BusinessVerificationStatus
import com.norravia.useraccounts.profile.data.model.BusinessVerificationStatus.DATA_MISMATCH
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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
internal class UserProfileBusinessDetailsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val repository: BusinessDataRepository,
    private val dataCollectionUtils: Optional<DataCollectionUtils>,
    internal val tracker: Tracker
) : UserProfileViewModel<UserProfileBusinessDetailsViewModel.State>() {

    /**
     * The state starts at Init and is stored under a fixed key. The last argument decides which
     * values are saved, and Loading implements LoadingState, so it is filtered out.
     */
    internal val _state = MutableSaveStateFlow<State>(
        savedStateHandle,
        "UserProfileBusinessDetailsViewModel.State",
        MutableStateFlow(State.Init),
        // loading states are not persisted
        { it !is LoadingState }
    )

    override val state: StateFlow<State> = _state.asStateFlow()

    /**
     * With the default capacity, send suspends until a collector receives the event. receiveAsFlow
     * gives each event to one collector, so events are not replayed the way state is.
     */
    internal val _event = Channel<Event>()

    val event: Flow<Event> = _event.receiveAsFlow()

    /**
     * An absent Optional and a null result both count as disabled.
     */
    private fun isDataCollectionEnabled(): Boolean = dataCollectionUtils.getOrNull()?.isEnabled() ?: false

    sealed interface Event : Serializable {
        data class ShowBusinessDeclaration(val params: Params) : Event

        data object ShowOmnibusDeclaration : Event
    }

    sealed interface State : Serializable {
        data object Init : State

        object Loading : State, LoadingState

        /**
         * A null model is set when data collection is disabled.
         */
        data class Loaded(val model: BusinessDataModel?) : State

        data class Error(override val throwable: Throwable) : State, ErrorState
    }

    /**
     * The parameterless override loads without forcing a refresh.
     */
    override fun fetchData() {
        fetchData(false)
    }

    fun onBusinessDetailsCTAClick(status: BusinessVerificationStatus) {
        viewModelScope.launch {
            // Each handled status records its own tracker event before a step is chosen. INVALID
            // and DATA_MISMATCH both start at country selection, VERIFIED goes to confirmation and
            // CONFIRMED to refresh. Any other status yields null, so nothing is tracked or sent.
            val step = when (status) {
                BusinessVerificationStatus.INVALID -> {
                    tracker.trackEvent("my_olx_profile_company_details_tin_edit")
                    COUNTRY_SELECTION
                }

                BusinessVerificationStatus.DATA_MISMATCH -> {
                    tracker.trackEvent("my_olx_profile_company_details_mismatch")
                    COUNTRY_SELECTION
                }

                BusinessVerificationStatus.VERIFIED -> {
                    tracker.trackEvent("my_olx_profile_company_details_confirm")
                    DATA_CONFIRMATION
                }

                BusinessVerificationStatus.CONFIRMED -> {
                    tracker.trackEvent("my_olx_profile_company_details_updated")
                    DATA_REFRESH
                }

                else -> null
            }

            step?.let {
                // The cast expects the state to be Loaded when the CTA is clicked.
                val loadedState = (_state.value as State.Loaded)

                // Only a mismatch prefills the declaration with the stored country and tax id. For
                // example, a model whose address is null passes a null country.
                val params = if (status == DATA_MISMATCH) {
                    Params(
                        it,
                        loadedState.model?.address?.country,
                        loadedState.model?.taxId
                    )
                } else {
                    Params(
                        it
                    )
                }

                _event.send(Event.ShowBusinessDeclaration(params))
            }
        }
    }

    fun fetchData(refresh: Boolean) {
        viewModelScope.launch {
            // When collection is disabled, the repository is never called and the screen shows
            // Loaded(null).
            if (!isDataCollectionEnabled()) {
                _state.value = State.Loaded(null)
                return@launch
            }
            _state.value = State.Loading

            runCatching {
                // Loaded is set inside the block, so it is applied only when getData returns.
                repository.getData(refresh).also {
                    _state.value = State.Loaded(it)
                }
            }.onFailure {
                // This failure is matched against the UserNotDeclared instance. It sends the
                // omnibus declaration event instead of an Error, so the state stays at Loading.
                if (it == BusinessDataExceptions.UserNotDeclared) {
                    _event.send(Event.ShowOmnibusDeclaration)
                } else {
                    _state.value = State.Error(it)
                }
            }
        }
    }
}
