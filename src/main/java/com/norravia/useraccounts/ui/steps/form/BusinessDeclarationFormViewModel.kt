/*
 * Backs a business declaration form whose state holds each entry field as a ValidatableString and
 * lives in the SavedStateHandle. Navigation arguments seed that state once: email, phone, country
 * code, country name, and whether an empty tax id is allowed. Each on...Changed handler passes the
 * new text through the validator and replaces one field. submit trims the values and sends them to
 * the repository. It reports the outcome as a one-shot Event and sets isInProgress to true before
 * the call and back to false after it.
 */
package com.norravia.useraccounts.ui.steps.form

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.core.android.flow.MutableSaveStateFlow
import com.norravia.common.core.android.flow.mutate
import com.norravia.useraccounts.profile.data.model.SubmitBusinessDataModel
import com.norravia.useraccounts.profile.data.repository.BusinessDataRepository
import com.norravia.useraccounts.ui.steps.result.BusinessDeclarationResult
import com.norravia.useraccounts.validation.ValidatableString
import com.norravia.useraccounts.validation.ValidatableStringValidator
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
internal class BusinessDeclarationFormViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val validatableStringValidator: ValidatableStringValidator,
    private val businessDataRepository: BusinessDataRepository
) : ViewModel() {
    /**
     * The public state property below is assigned from this during construction, so this block
     * runs as soon as the view model is created. A missing countryCode, countryName or
     * emptyTaxIdAllowed argument makes requireNotNull throw at that point. email and phone may be
     * absent and stay null.
     */
    private val _state by lazy {
        val email = savedStateHandle.get<String>("email")
        val phone = savedStateHandle.get<String>("phone")
        val countryCode = requireNotNull(savedStateHandle.get<String>("countryCode"))
        val countryName = requireNotNull(savedStateHandle.get<String>("countryName"))
        MutableSaveStateFlow(
            savedStateHandle,
            "BusinessDeclarationNoTinFormViewModel.State",
            MutableStateFlow(
                requireNotNull(savedStateHandle.get<Boolean>("emptyTaxIdAllowed")).let { emptyTaxIdAllowed ->
                    INITIAL_STATE.copy(
                        // No tax id field when an empty one is allowed
                        tin = if (emptyTaxIdAllowed) null else INITIAL_STATE.tin,
                        phone = phone,
                        email = email,
                        countryCode = countryCode,
                        countryName = countryName,
                        isInProgress = false
                    )
                }
            )
        )
    }
    val state: StateFlow<State> = _state

    /**
     * A Channel created with no capacity argument is a rendezvous channel, so send suspends until
     * a collector takes the event. receiveAsFlow hands each event to only one collector, so an
     * error or navigation event is not replayed after it is consumed.
     */
    private val _event = Channel<Event>()
    val event: Flow<Event> = _event.receiveAsFlow()

    fun onApartmentNumberChanged(value : String) {
        // The validator gets the previous ValidatableString and the raw text and returns the
        // replacement. mutate swaps in the copied State, which leaves every other field unchanged.
        _state.mutate {
            copy(
                apartmentNumber = validatableStringValidator.validate(apartmentNumber, value)
            )
        }
    }

    fun onCityChanged(value : String) {
        _state.mutate {
            copy(
                city = validatableStringValidator.validate(city, value)
            )
        }
    }

    fun onCountyChanged(value : String) {
        _state.mutate {
            copy(
                county = validatableStringValidator.validate(county, value)
            )
        }
    }

    fun onHouseNumberChanged(value : String) {
        _state.mutate {
            copy(
                houseNumber = validatableStringValidator.validate(houseNumber, value)
            )
        }
    }

    /**
     * requireNotNull throws when tin is null, so this handler must only be called when
     * emptyTaxIdAllowed was false and the tax id field exists.
     */
    fun onIdChanged(value : String) {
        _state.mutate {
            copy(
                tin = validatableStringValidator.validate(requireNotNull(tin), value)
            )
        }
    }

    fun onNameChanged(value : String) {
        _state.mutate {
            copy(
                name = validatableStringValidator.validate(name, value)
            )
        }
    }

    fun onPostalCodeChanged(value : String) {
        _state.mutate {
            copy(
                postalCode = validatableStringValidator.validate(postalCode, value)
            )
        }
    }

    fun onStreetChanged(value : String) {
        _state.mutate {
            copy(
                street = validatableStringValidator.validate(street, value)
            )
        }
    }

    fun submit() {
        viewModelScope.launch {
            // isInProgress is set before the request starts, so observers see the busy state for
            // the whole call.
            _state.mutate { copy(isInProgress = true) }
            runCatching {
                // The request uses the state as it is at this moment, so any edits made while the
                // request runs are not sent. Every text value is trimmed; for example, "  12 " is
                // sent as "12".
                _state.value.let { state ->
                    businessDataRepository.createV2Data(
                        model = SubmitBusinessDataModel(
                            name = state.name.value.trim(),
                            taxId = state.tin?.value?.trim(),
                            email = state.email,
                            phone = state.phone,
                            countryCode = state.countryCode,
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
                }
            }.onSuccess {
                // Because the channel is a rendezvous channel, this suspends until the UI collects
                // the event, and isInProgress stays true until then.
                _event.send(Event.GoToNextStep(BusinessDeclarationResult.SUCCESS))
            }.onFailure {
                // The message of the failure may be null, and the Error event passes it on as it
                // is.
                _event.send(Event.Error(it.message))
            }
            // This runs after either outcome, because runCatching keeps a failure from skipping
            // it.
            _state.mutate { copy(isInProgress = false) }
        }
    }

    data class State(
        val tin: ValidatableString?,
        val name: ValidatableString,
        val street: ValidatableString,
        val houseNumber: ValidatableString,
        val apartmentNumber: ValidatableString,
        val postalCode: ValidatableString,
        val city: ValidatableString,
        val county: ValidatableString,
        val phone: String?,
        val email: String?,
        val countryCode: String,
        val countryName: String,
        val isInProgress: Boolean,
    ) : Serializable {
        /**
         * A null tin counts as valid, because the tax id is not asked for in that case. Every
         * other field, including apartmentNumber, must report isValid.
         */
        fun isValid(): Boolean {
            return (tin == null || tin.isValid) &&
                    name.isValid &&
                    street.isValid &&
                    houseNumber.isValid &&
                    apartmentNumber.isValid &&
                    postalCode.isValid &&
                    city.isValid &&
                    county.isValid
        }
    }

    /**
     * These are one-off outcomes of submit, delivered through the event flow rather than kept in
     * State.
     */
    sealed interface Event {
        data class Error(val message: String?): Event
        data class GoToNextStep(val result: BusinessDeclarationResult): Event
    }

    companion object {
        /**
         * Every field except apartmentNumber starts in the required-empty error state, so isValid
         * is false until the user fills those fields. apartmentNumber starts as a plain
         * ValidatableString(). The empty phone, email and country values are replaced by the
         * navigation arguments in _state.
         */
        val INITIAL_STATE = State(
            tin = ValidatableString.createRequiredEmptyErrorState(),
            name = ValidatableString.createRequiredEmptyErrorState(),
            street = ValidatableString.createRequiredEmptyErrorState(),
            houseNumber = ValidatableString.createRequiredEmptyErrorState(),
            apartmentNumber = ValidatableString(),
            postalCode = ValidatableString.createRequiredEmptyErrorState(),
            city = ValidatableString.createRequiredEmptyErrorState(),
            county = ValidatableString.createRequiredEmptyErrorState(),
            phone = "",
            email = "",
            countryCode = "",
            countryName = "",
            isInProgress = false
        )
    }
}
