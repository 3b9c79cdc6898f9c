/*
 * Holds the editable business address as one state object and updates it one field at a time as
 * the user types. Each BusinessDataAddressSetter handler reads the current state inside mutate. It
 * runs the new text through ValidatableStringValidator against that field's previous
 * ValidatableString, then writes back a copy with only that field replaced. Required flags come
 * from the form configuration, and verification forces them on for every field that goes through
 * isFieldRequired. The state lives in a MutableSaveStateFlow on the SavedStateHandle and is
 * exposed read-only.
 */
package com.norravia.useraccounts.profile.user.edit.business.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.norravia.common.core.android.flow.MutableSaveStateFlow
import com.norravia.common.core.android.flow.mutate
import com.norravia.useraccounts.datacollection.BusinessDeclarationField
import com.norravia.useraccounts.datacollection.FormConfiguration
import com.norravia.useraccounts.profile.user.edit.business.setter.BusinessDataAddressSetter
import com.norravia.useraccounts.profile.user.edit.business.state.EditUserBusinessDataAddressState
import com.norravia.useraccounts.validation.ValidatableString
import com.norravia.useraccounts.validation.ValidatableStringValidator
import java.util.Optional
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class EditUserBusinessDataAddressSectionViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    optionalFormConfiguration: Optional<FormConfiguration>,
    private val validatableStringValidator: ValidatableStringValidator,
    @Named("DATA_COLLECTION_VERIFICATION_ENABLED")
    private val verificationEnabled: Provider<Boolean>,
) : BusinessDataAddressSetter {
    /**
     * Optional.get throws NoSuchElementException when the Optional is empty, so this view model
     * can only be built when a FormConfiguration is bound.
     */
    private val formConfiguration = optionalFormConfiguration.get()

    // With verification enabled every address field is required.
    private fun isFieldRequired(field: BusinessDeclarationField): Boolean {
        // The provider is read on every call, so the initial state captures the flag at
        // construction; a later change reaches only a county rebuilt in onCountyChanged.
        return verificationEnabled.get() || formConfiguration.isRequired(field)
    }

    /**
     * Fields start empty, with required flags taken from isFieldRequired; apartmentNumber is given
     * no required flag here, countryCode starts null and the country field starts enabled.
     */
    private val _state = MutableSaveStateFlow(
        savedStateHandle,
        "EditUserBusinessDataAddressSectionViewModel.State",
        MutableStateFlow(
            EditUserBusinessDataAddressState(
                street = ValidatableString(
                    isRequired = isFieldRequired(BusinessDeclarationField.STREET),
                ),
                streetNumber = ValidatableString(
                    isRequired = isFieldRequired(BusinessDeclarationField.STREET_NUMBER),
                ),
                apartmentNumber = ValidatableString(),
                zipCode = ValidatableString(
                    isRequired = isFieldRequired(BusinessDeclarationField.ZIP_CODE),
                ),
                city = ValidatableString(
                    isRequired = isFieldRequired(BusinessDeclarationField.CITY),
                ),
                county = ValidatableString(
                    isRequired = isFieldRequired(BusinessDeclarationField.COUNTY),
                ),
                country = ValidatableString(
                    isRequired = isFieldRequired(BusinessDeclarationField.COUNTRY),
                ),
                countryCode = null,
                countryEnabled = true,
            )
        ),
    )
    /**
     * Read-only view of the state; every write goes through the setters below.
     */
    val state: StateFlow<EditUserBusinessDataAddressState> = _state.asStateFlow()

    /**
     * Passing the previous ValidatableString lets the validator keep that field's required flag
     * while it checks the new text; copy carries every other field over unchanged.
     */
    override fun onStreetChanged(value: String) {
        _state.mutate { current ->
            current.copy(street = validatableStringValidator.validate(current.street, value))
        }
    }

    override fun onStreetNumberChanged(value: String) {
        _state.mutate { current ->
            current.copy(
                streetNumber = validatableStringValidator.validate(current.streetNumber, value)
            )
        }
    }

    /**
     * A null value sets apartmentNumber to null. A later non-null value is then validated
     * against a fresh ValidatableString.
     */
    override fun onApartmentNumberChanged(value: String?) {
        _state.mutate { current ->
            current.copy(
                apartmentNumber = value?.let {
                    // Reuses the existing apartment ValidatableString when one is present, so the
                    // new text is checked against it rather than against a fresh default.
                    validatableStringValidator.validate(
                        current.apartmentNumber ?: ValidatableString(),
                        value
                    )
                }
            )
        }
    }

    override fun onZipCodeChanged(value: String) {
        val requiredFields = formConfiguration.requiredFields

        _state.mutate { current ->
            current.copy(zipCode = validatableStringValidator.validate(current.zipCode, value))
        }
    }

    override fun onCityChanged(value: String) {
        _state.mutate { current ->
            current.copy(city = validatableStringValidator.validate(current.city, value))
        }
    }

    /**
     * Same as the apartment number: after county is set to null, a later non-null value is
     * validated against a fresh ValidatableString.
     */
    override fun onCountyChanged(value: String?) {
        _state.mutate { current ->
            current.copy(
                county = value?.let {
                    // Unlike the apartment number, a rebuilt county asks isFieldRequired again, so
                    // it reflects the verification flag at this moment: with verification on it is
                    // required even if COUNTY is optional in the configuration.
                    validatableStringValidator.validate(
                        current.county ?: ValidatableString(
                            isRequired = isFieldRequired(BusinessDeclarationField.COUNTY),
                        ),
                        value
                    )
                }
            )
        }
    }

    /**
     * Stored as given with no validation and without touching country; a null stays null.
     */
    override fun onCountryCodeChanged(value: String?) {
        _state.mutate { current ->
            current.copy(countryCode = value)
        }
    }

    override fun onCountryChanged(value: String) {
        _state.mutate { current ->
            current.copy(country = validatableStringValidator.validate(current.country, value))
        }
    }

    /**
     * Only flips the flag; the country value and its validation result stay as they were.
     */
    override fun setCountryEnabled(enabled: Boolean) {
        _state.mutate { current ->
            current.copy(countryEnabled = enabled)
        }
    }
}
