/*
 * Drives a confirmation screen for business data. On creation it fetches data in one of three
 * ways, chosen by the saved "mode" argument. Depending on the verification status, it then either
 * publishes the data as screen content or emits a one-shot navigation or error event. Screen state
 * lives in a flow backed by the SavedStateHandle, so it survives recreation. Events travel through
 * a Channel that delivers each one to a single collector. submit() acknowledges the shown data and
 * raises the submitting flag on the Content state around that call.
 */
package com.norravia.useraccounts.ui.steps.confirmation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.core.android.flow.MutableSaveStateFlow
import com.norravia.common.core.android.flow.mutateDerived
import com.norravia.useraccounts.profile.data.model.AddressVerificationStatus
import com.norravia.useraccounts.profile.data.model.BusinessDataModel
import com.norravia.useraccounts.profile.data.model.BusinessVerificationStatus
import com.norravia.useraccounts.profile.data.repository.BusinessDataRepository
import com.norravia.useraccounts.profile.data.repository.exception.BusinessDataExceptions
import com.norravia.useraccounts.ui.steps.confirmation.mapper.BusinessDeclarationDataMapper
import com.norravia.useraccounts.ui.steps.confirmation.model.BusinessDataRowItem
import com.norravia.useraccounts.ui.steps.result.BusinessDeclarationResult
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
internal class BusinessDeclarationConfirmationViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val mapper: BusinessDeclarationDataMapper,
    private val repository: BusinessDataRepository
) : ViewModel() {
    // The transient Loading state is never persisted to the saved state.
    private val _state = MutableSaveStateFlow<State>(
        savedStateHandle,
        "BusinessDeclarationConfirmationViewModel.State",
        MutableStateFlow<State>(State.Init)
    ) { stateToSave -> stateToSave !is State.Loading }
    val state: StateFlow<State> = _state

    /**
     * With the default rendezvous capacity, each send suspends until the UI receives the event, so
     * events are not dropped while no collector is active.
     */
    private val _event = Channel<Event>()
    val event: Flow<Event> = _event.receiveAsFlow()

    private val taxId: String? = savedStateHandle["taxId"]
    private val email: String? = savedStateHandle["email"]
    private val phone: String? = savedStateHandle["phone"]
    private val countryCode: String? = savedStateHandle["countryCode"]
    /**
     * The mode argument is mandatory: a missing key fails in requireNotNull, and an unknown name
     * makes valueOf throw, both during construction.
     */
    private val mode: ConfirmationScreenMode = ConfirmationScreenMode.valueOf(requireNotNull(savedStateHandle["mode"]))

    init {
        // A restored Content or LoadingError state skips the fetch, so the screen keeps what it
        // showed before recreation.
        if (_state.value == State.Init) {
            loadData()
        }
    }

    /**
     * SUBMIT_TAX needs taxId and countryCode, ACKNOWLEDGE needs the repository to already hold
     * data, and requireNotNull throws when either is missing. Every exception from here is caught
     * by the runCatching in loadData.
     */
    @Throws(BusinessDataExceptions.General::class)
    private suspend fun fetchData() = when (mode) {
        ConfirmationScreenMode.SUBMIT_TAX -> repository.submitDataForVerification(
            requireNotNull(taxId),
            email,
            phone,
            requireNotNull(countryCode)
        )
        ConfirmationScreenMode.ACKNOWLEDGE -> requireNotNull(repository.getData())
        ConfirmationScreenMode.REFRESH -> repository.refreshData()
    }

    /**
     * Returns true only when the address is UNVERIFIED and either the business is CONFIRMED or no
     * address is stored. For example, VERIFIED with an address present gives false, while VERIFIED
     * with a null address gives true.
     */
    private fun shouldShowAddressForm(data: BusinessDataModel, status: BusinessVerificationStatus) =
        data.addressVerificationStatus == AddressVerificationStatus.UNVERIFIED
            && (status == BusinessVerificationStatus.CONFIRMED || data.address == null)

    fun loadData() {
        viewModelScope.launch {
            // The refresh flag is true only in REFRESH mode.
            _state.value = State.Loading(isRefreshing = mode == ConfirmationScreenMode.REFRESH)
            runCatching {
                val data = fetchData()

                // For UNVERIFIED, INVALID and CONFIRMED, only an event is sent, so the state stays
                // Loading.
                when (val status = data.verificationStatus) {
                    BusinessVerificationStatus.UNVERIFIED -> _event.send(Event.GoToNextStep(BusinessDeclarationResult.TIMEOUT))
                    // INVALID maps to the VAT error when the business has a VAT number, otherwise
                    // to the TIN error.
                    BusinessVerificationStatus.INVALID -> _event.send(Event.GoToNextStep(if (data.hasVat) BusinessDeclarationResult.VAT_DOES_NOT_EXIST else BusinessDeclarationResult.TIN_DOES_NOT_EXIST))
                    BusinessVerificationStatus.CONFIRMED -> {
                        if (shouldShowAddressForm(data, status)) {
                            _event.send(Event.GoAddMissingAddress)
                        } else {
                            _event.send(Event.GoToNextStep(BusinessDeclarationResult.SUCCESS))
                        }
                    }

                    // A mismatch shows the fetched data so the user can review it and then
                    // acknowledge or change the TIN.
                    BusinessVerificationStatus.DATA_MISMATCH -> _state.value = State.Content(
                        companyDetailItems = mapper.mapCompanyDetails(data),
                        contactDetailItems = mapper.mapContactDetails(data),
                        hasVat = data.hasVat,
                        isSubmitting = false
                    )
                    BusinessVerificationStatus.VERIFIED -> {
                        // In SUBMIT_TAX mode, the success event goes out before the
                        // address-or-content decision, and the next send or state change waits
                        // until the UI has received it.
                        if (mode == ConfirmationScreenMode.SUBMIT_TAX) {
                            _event.send(Event.TaxIdSuccessfullySubmitted)
                        }

                        if (shouldShowAddressForm(data, status)) {
                            _event.send(Event.GoAddMissingAddress)
                        } else {
                            _state.value = State.Content(
                                companyDetailItems = mapper.mapCompanyDetails(data),
                                contactDetailItems = mapper.mapContactDetails(data),
                                hasVat = data.hasVat,
                                isSubmitting = false
                            )
                        }
                    }

                    else -> throw IllegalStateException("$status is not supported")
                }
            }.onFailure { error ->
                _state.value = State.LoadingError(error, mode)
                // Every failure becomes LoadingError, but only General exceptions also send an
                // ErrorMessage. Others, such as the unsupported-status IllegalStateException, only
                // change the state.
                if (error is BusinessDataExceptions.General) {
                    _event.send(Event.ErrorMessage(error.message, mode))
                }
            }
        }
    }

    fun onChangeTin() {
        viewModelScope.launch { _event.send(Event.ChangeTin) }
    }

    fun submit() {
        viewModelScope.launch {
            // The flag is raised before acknowledging and cleared afterwards whatever the outcome,
            // because the clearing step runs after runCatching.
            _state.mutateDerived<State.Content> { copy(isSubmitting = true) }
            runCatching {
                repository.acknowledgeData()
                _event.send(Event.GoToNextStep(BusinessDeclarationResult.SUCCESS))
            }.onFailure {
                // Any failure message is forwarded together with the screen's mode.
                _event.send(Event.ErrorMessage(it.message, mode))
            }
            _state.mutateDerived<State.Content> { copy(isSubmitting = false) }
        }
    }

    /**
     * Serializable lets these states be written into the SavedStateHandle.
     */
    sealed interface State : Serializable {
        data class Loading(val isRefreshing: Boolean) : State
        data class Content(
            val companyDetailItems: List<BusinessDataRowItem>,
            val contactDetailItems: List<BusinessDataRowItem>,
            val hasVat: Boolean,
            val isSubmitting: Boolean
        ) : State
        /**
         * Carries the mode so the UI can tell which operation failed and repeat it.
         */
        data class LoadingError(val throwable: Throwable, val mode: ConfirmationScreenMode) : State
        data object Init : State
    }

    sealed interface Event {
        data class GoToNextStep(val result: BusinessDeclarationResult) : Event
        data class ErrorMessage(val message: String?, val mode: ConfirmationScreenMode) : Event
        data object ChangeTin : Event
        data object GoAddMissingAddress : Event
        data object TaxIdSuccessfullySubmitted : Event
    }
}
