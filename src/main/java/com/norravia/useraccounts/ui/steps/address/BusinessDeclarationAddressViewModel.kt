/*
 * Runs an address-entry step for business data. On first creation it loads the country list and
 * the stored business data, then builds a Content state that holds one validatable value per
 * address field. Each field edit goes through the validator, and submit sends the trimmed address
 * back to the business data repository. State is kept in a save-state flow so it can be restored
 * after recreation. One-off navigation and error events go through a channel, and after a
 * successful update the stored verification status picks the next screen.
 */
package com.norravia.useraccounts.ui.steps.address

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.core.android.flow.MutableSaveStateFlow
import com.norravia.common.core.android.flow.mutateDerived
import com.norravia.useraccounts.data.model.CountryModel
import com.norravia.useraccounts.data.repository.CountryRepository
import com.norravia.useraccounts.profile.data.model.BusinessVerificationStatus
import com.norravia.useraccounts.profile.data.model.SubmitBusinessDataModel
import com.norravia.useraccounts.profile.data.repository.BusinessDataRepository
import com.norravia.useraccounts.ui.steps.result.BusinessDeclarationResult
import com.norravia.useraccounts.validation.ValidatableString
import com.norravia.useraccounts.validation.ValidatableStringValidator
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
internal class BusinessDeclarationAddressViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val validatableStringValidator: ValidatableStringValidator,
    private val businessDataRepository: BusinessDataRepository,
    private val countryRepository: CountryRepository,
) : ViewModel() {

    /**
     * Loading is never written to the saved state; Init, Content and Error states can be.
     */
    private val _state = MutableSaveStateFlow<State>(
        savedStateHandle,
        key = "BusinessDeclarationAddressViewModel.State",
        value = MutableStateFlow(State.Init),
        shouldBeSaved = { it !is State.Loading }
    )
    val state: StateFlow<State> = _state

    /**
     * Each sent event is delivered to a single collector of the flow below; send suspends until
     * the channel can take the event.
     */
    private val _event = Channel<Event>()
    val event: Flow<Event> = _event.receiveAsFlow()

    init {
        // Only an Init state triggers a load, so a restored Content or Error state is shown as it
        // is rather than reloaded.
        if (_state.value == State.Init) {
            fetchData()
        }
    }

    private fun getCountry(countryList: List<CountryModel>, countryCode: String): CountryModel {
        // single throws if no country, or more than one, has this code; fetchData catches that and
        // shows the Error state.
        return countryList.single { it.code == countryCode }
    }

    fun fetchData() {
        viewModelScope.launch {
            // Loading is set before the suspending repository calls, so the UI reflects the
            // pending load.
            _state.value = State.Loading
            try {
                val countries = countryRepository.getCountries()
                val data = businessDataRepository.getData()
                // If the data or its country code is null, requireNotNull throws, which ends in
                // the Error state; the verification status below is handled the same way.
                val countryCode = requireNotNull(data?.countryCode)
                val countryName = getCountry(countryList = countries.countries, countryCode).name
                val taxIdVerificationStatus = requireNotNull(data?.verificationStatus)
                val declarationAddress = data?.address
                State.Content(
                    street = ValidatableString.fromNullableString(declarationAddress?.street),
                    houseNumber = ValidatableString.fromNullableString(declarationAddress?.number),
                    // The apartment number is optional
                    apartmentNumber = ValidatableString.fromNullableString(declarationAddress?.apartmentNumber, false),
                    postalCode = ValidatableString.fromNullableString(declarationAddress?.zipCode),
                    city = ValidatableString.fromNullableString(declarationAddress?.city),
                    county = ValidatableString.fromNullableString(declarationAddress?.county),
                    countryCode = countryCode,
                    countryName = countryName,
                    isInProgress = false,
                    taxIdVerificationStatus = taxIdVerificationStatus
                )
            } catch (e: Throwable) {
                // Any failure in the block above becomes the Error state, and the value of the
                // whole try expression is assigned once below.
                State.Error(e)
            }.let {
                _state.value = it
            }
        }
    }

    fun onApartmentNumberChange(value: String) {
        // The validator takes the field's previous value and the new raw text and returns the
        // updated field; the other change handlers follow the same pattern.
        _state.mutateDerived<State.Content> {
            it.copy(
                apartmentNumber = validatableStringValidator.validate(
                    it.apartmentNumber,
                    value
                )
            )
        }
    }

    fun onCityChange(value: String) {
        _state.mutateDerived<State.Content> {
            it.copy(city = validatableStringValidator.validate(it.city, value))
        }
    }

    fun onCountyChange(value: String) {
        _state.mutateDerived<State.Content> {
            it.copy(county = validatableStringValidator.validate(it.county, value))
        }
    }

    fun onHouseNumberChange(value: String) {
        _state.mutateDerived<State.Content> {
            it.copy(houseNumber = validatableStringValidator.validate(it.houseNumber, value))
        }
    }

    fun onPostalCodeChange(value: String) {
        _state.mutateDerived<State.Content> {
            it.copy(postalCode = validatableStringValidator.validate(it.postalCode, value))
        }
    }

    fun onStreetChange(value: String) {
        _state.mutateDerived<State.Content> {
            it.copy(street = validatableStringValidator.validate(it.street, value))
        }
    }

    fun submit() {
        viewModelScope.launch {
            // The in-progress flag is raised before the request starts.
            _state.mutateDerived<State.Content> { it.copy(isInProgress = true) }
            val maybeError: Throwable? = runCatching {
                // A non-Content state makes this cast throw, and runCatching turns that into
                // maybeError like any request failure.
                val state = _state.value as State.Content
                businessDataRepository.updateData(
                    SubmitBusinessDataModel(
                        address = SubmitBusinessDataModel.Address(
                            street = state.street.value.trim(),
                            number = state.houseNumber.value.trim(),
                            apartmentNumber = state.apartmentNumber.value.trim(),
                            city = state.city.value.trim(),
                            county = state.county.value.trim(),
                            zipCode = state.postalCode.value.trim(),
                            country = state.countryName.trim(),
                            countryCode = state.countryCode
                        )
                    )
                )
            }.exceptionOrNull()
            if (maybeError == null) {
                // The status loaded in fetchData decides the route: CONFIRMED goes to the result
                // screen with SUCCESS, and every other status goes to the confirmation step.
                when ((_state.value as State.Content).taxIdVerificationStatus) {
                    BusinessVerificationStatus.CONFIRMED -> {
                        _event.send(Event.GoToResult(BusinessDeclarationResult.SUCCESS))
                    }

                    else -> {
                        _event.send(Event.GoToConfirmation)
                    }
                }
            } else {
                // The message can be null, and the event carries it as it is.
                _event.send(Event.Error(maybeError.message))
            }
            // The flag is cleared only after the event send returns, so it stays true while send
            // is suspended.
            _state.mutateDerived<State.Content> {
                it.copy(isInProgress = false)
            }
        }
    }

    /**
     * States are Serializable so they can be kept in the SavedStateHandle.
     */
    sealed interface State : Serializable {

        data object Init : State

        data object Loading : State

        data class Error(val throwable: Throwable) : State

        data class Content(
            val street: ValidatableString,
            val houseNumber: ValidatableString,
            val apartmentNumber: ValidatableString,
            val postalCode: ValidatableString,
            val city: ValidatableString,
            val county: ValidatableString,
            val countryCode: String,
            val countryName: String,
            val isInProgress: Boolean,
            val taxIdVerificationStatus: BusinessVerificationStatus
        ) : State {
            /**
             * True only when all six text fields are valid; the country code and name are not
             * checked.
             */
            val isValid: Boolean
                get() = street.isValid && houseNumber.isValid && apartmentNumber.isValid
                        && postalCode.isValid && city.isValid && county.isValid
        }
    }

    /**
     * One-off outcomes of submit, sent through the event channel rather than kept in state.
     */
    sealed interface Event {
        data object GoToConfirmation : Event
        data class GoToResult(val declarationResult: BusinessDeclarationResult) : Event
        data class Error(val message: String?) : Event
    }
}
