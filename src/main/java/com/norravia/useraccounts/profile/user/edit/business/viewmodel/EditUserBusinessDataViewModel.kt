/*
 * Holds the state of the edit-business-data screen, assembled from an address section view model
 * and a details section view model. Their two state flows are combined into one Content state.
 * fetchData loads repository data and pushes it into those sections through their setters, and the
 * resulting emissions turn Loading into Content. submit reads the current Content, sends it to the
 * repository, and reports the outcome as one-shot events on a channel. The UI's field callbacks
 * are forwarded unchanged to the section that owns each field.
 */
package com.norravia.useraccounts.profile.user.edit.business.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.core.android.flow.MutableSaveStateFlow
import com.norravia.common.core.android.flow.mutateDerived
import com.norravia.common.util.Tracker
import com.norravia.useraccounts.profile.data.model.SubmitBusinessDataModel
import com.norravia.useraccounts.profile.data.repository.BusinessDataRepository
import com.norravia.useraccounts.profile.data.repository.exception.BusinessDataExceptions
import com.norravia.useraccounts.profile.user.edit.business.setter.BusinessDataAddressSetter
import com.norravia.useraccounts.profile.user.edit.business.setter.BusinessDataDetailsSetter
import com.norravia.useraccounts.profile.user.edit.business.state.EditUserBusinessDataAddressState
import com.norravia.useraccounts.profile.user.edit.business.state.EditUserBusinessDataDetailsState
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.Serializable
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Implements both setter interfaces purely by delegation, so the screen talks to a single view
 * model while each section keeps its own validation state.
 */
@HiltViewModel
internal class EditUserBusinessDataViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val addressViewModel: EditUserBusinessDataAddressSectionViewModel,
    private val detailsViewModel: EditUserBusinessDataDetailsSectionViewModel,
    private val repository: BusinessDataRepository,
    private val tracker: Tracker,
    @Named("DATA_COLLECTION_VERIFICATION_ENABLED")
    private val verificationEnabled: Provider<Boolean>
) : ViewModel(), BusinessDataAddressSetter, BusinessDataDetailsSetter {

    /**
     * Serializable so that the MutableSaveStateFlow below can store values in the SavedStateHandle
     * across process death.
     */
    sealed interface State : Serializable {
        data object Init : State
        data object Loading : State
        data class LoadingError(val throwable: Throwable) : State
        data class Content(
            val addressState: EditUserBusinessDataAddressState,
            val detailsState: EditUserBusinessDataDetailsState,
            val isUpdating: Boolean
        ) : State {
            /**
             * Submitting is meaningful only when both sections report valid; either section alone
             * being invalid makes the whole form invalid.
             */
            fun isValid() = addressState.isValid && detailsState.isValid
        }
    }

    /**
     * Events are delivered through a channel rather than state so that a Success or Error is
     * handled once and not replayed on recomposition or restoration.
     */
    sealed interface Event {
        data object Success : Event
        data class Error(val message: String? = null) : Event
    }

    // Loading and in-progress updates are not saved for restoration
    private val _state = MutableSaveStateFlow<State>(
        savedStateHandle,
        "EditUserBusinessDataViewModel.State",
        MutableStateFlow<State>(State.Init)
    ) { state ->
        state != State.Loading && (state as? State.Content)?.isUpdating != true
    }
    /**
     * Reading state for the first time starts a fetch only if nothing was restored. A restored
     * Content or LoadingError skips the fetch, so a LoadingError needs an explicit fetchData call
     * to retry.
     */
    val state: StateFlow<State> by lazy {
        if (_state.value is State.Init) {
            fetchData()
        }
        _state.asStateFlow()
    }

    /**
     * Channel() has rendezvous capacity, so each send suspends until a collector takes the event.
     * receiveAsFlow hands each event to a single collector.
     */
    private val _event = Channel<Event>()
    val event: Flow<Event> = _event.receiveAsFlow()

    init {
        // combine waits until both sections have emitted once. Each combined Content carries
        // isUpdating = false, and submit sets that flag separately.
        viewModelScope.launch {
            combine(
                addressViewModel.state,
                detailsViewModel.state
            ) { addressState, detailsState -> State.Content(addressState, detailsState, false) }
                .collectLatest { stateContent ->
                    if (_state.value is State.Init || _state.value is State.LoadingError) return@collectLatest
                    _state.value = stateContent
                }
        }
    }

    fun fetchData() {
        viewModelScope.launch {
            // Setting Loading first is what opens the collector above to the emissions caused by
            // the setter calls below.
            _state.value = State.Loading
            runCatching {
                // A null result throws IllegalStateException, which runCatching turns into
                // LoadingError like any repository failure.
                val data = checkNotNull(repository.getData())
                with(detailsViewModel) {
                    setupVat(data.hasVat)
                    onNameChanged(data.name)
                    onTaxIdChanged(data.taxId)
                }
                // When the data has no address, the address section keeps whatever values it
                // already held.
                data.address?.let { address ->
                    with(addressViewModel) {
                        onStreetChanged(address.street)
                        onStreetNumberChanged(address.number)
                        onApartmentNumberChanged(address.apartmentNumber)
                        onCityChanged(address.city)
                        onZipCodeChanged(address.zipCode)
                        onCountyChanged(address.county)
                        onCountryChanged(address.country)
                        onCountryCodeChanged(address.countryCode)
                        // The country field is editable only while verification is disabled. The
                        // Provider is read on each fetch, not cached.
                        setCountryEnabled(!verificationEnabled.get())
                    }
                }
            }.onFailure { throwable ->
                _state.value = State.LoadingError(throwable)
            }
        }
    }

    fun submit() {
        tracker.event("my_olx_profile_company_details_save")
        viewModelScope.launch {
            _state.mutateDerived<State.Content> { copy(isUpdating = true) }
            runCatching {
                // If the state is not Content, this cast throws inside runCatching and is reported
                // as an Error without a message.
                val contentState = _state.value as State.Content
                repository.updateData(
                    model = SubmitBusinessDataModel(
                        name = contentState.detailsState.name.value,
                        taxId = contentState.detailsState.taxId?.value,
                        address = SubmitBusinessDataModel.Address(
                            street = contentState.addressState.street.value,
                            number = contentState.addressState.streetNumber.value,
                            apartmentNumber = contentState.addressState.apartmentNumber?.value,
                            city = contentState.addressState.city.value,
                            county = contentState.addressState.county?.value ?: "",
                            zipCode = contentState.addressState.zipCode.value,
                            country = contentState.addressState.country.value,
                            countryCode = contentState.addressState.countryCode
                        ),
                    )
                )
                // Success is sent only after updateData returns without throwing. The send
                // suspends until the UI collects, so isUpdating stays true until then.
                _event.send(Event.Success)
            }.onFailure { throwable ->
                when (throwable) {
                    is BusinessDataExceptions.General -> _event.send(Event.Error(throwable.message))
                    else -> _event.send(Event.Error())
                }
            }
            // Runs after both the success and the failure path, so the updating flag is always
            // cleared once the event has been taken.
            _state.mutateDerived<State.Content> { copy(isUpdating = false) }
        }
    }

    /**
     * Each setter only forwards to its section; the screen state changes later, when the combine
     * collector receives that section's new state.
     */
    override fun onApartmentNumberChanged(value: String?) =
        addressViewModel.onApartmentNumberChanged(value)

    override fun onCityChanged(value: String) =
        addressViewModel.onCityChanged(value)

    override fun onCountryChanged(value: String) =
        addressViewModel.onCountryChanged(value)

    override fun onCountryCodeChanged(value: String?) =
        addressViewModel.onCountryCodeChanged(value)

    override fun onCountyChanged(value: String?) =
        addressViewModel.onCountyChanged(value)

    override fun onNameChanged(value: String) =
        detailsViewModel.onNameChanged(value)

    override fun onStreetChanged(value: String) =
        addressViewModel.onStreetChanged(value)

    override fun onStreetNumberChanged(value: String) =
        addressViewModel.onStreetNumberChanged(value)

    override fun onTaxIdChanged(value: String?) =
        detailsViewModel.onTaxIdChanged(value)

    override fun onZipCodeChanged(value: String) =
        addressViewModel.onZipCodeChanged(value)

    override fun setCountryEnabled(enabled: Boolean) =
        addressViewModel.setCountryEnabled(enabled)


    override fun setupVat(hasVat: Boolean) =
        detailsViewModel.setupVat(hasVat)

}
