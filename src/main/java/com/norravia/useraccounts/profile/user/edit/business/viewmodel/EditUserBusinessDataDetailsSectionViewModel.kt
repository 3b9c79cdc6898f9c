/*
 * Holds the editable business name, tax id and VAT flag for one profile-edit section, kept in a
 * state flow backed by the SavedStateHandle under a fixed key. Each setter callback replaces the
 * whole state through mutate with a copied value. Name and tax id text go through the validator,
 * while the VAT flag is stored as given. The required flags for both strings come from the form
 * configuration.
 */
package com.norravia.useraccounts.profile.user.edit.business.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.norravia.common.core.android.flow.MutableSaveStateFlow
import com.norravia.common.core.android.flow.mutate
import com.norravia.useraccounts.datacollection.BusinessDeclarationField
import com.norravia.useraccounts.datacollection.FormConfiguration
import com.norravia.useraccounts.profile.user.edit.business.setter.BusinessDataDetailsSetter
import com.norravia.useraccounts.profile.user.edit.business.state.EditUserBusinessDataDetailsState
import com.norravia.useraccounts.validation.ValidatableString
import com.norravia.useraccounts.validation.ValidatableStringValidator
import java.util.Optional
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class EditUserBusinessDataDetailsSectionViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    optionalFormConfiguration: Optional<FormConfiguration>,
    private val validatableStringValidator: ValidatableStringValidator,
) : BusinessDataDetailsSetter {

    /**
     * The Optional must hold a configuration, because get() throws on an empty Optional and
     * construction then fails.
     */
    private val formConfiguration = optionalFormConfiguration.get()
    /**
     * The starting state marks name and taxId as required per the form configuration and sets VAT
     * off.
     */
    private val _state = MutableSaveStateFlow(
        savedStateHandle,
        "EditUserBusinessDataDetailsSectionViewModel.State",
        MutableStateFlow(
            EditUserBusinessDataDetailsState(
                name = ValidatableString(
                    isRequired = formConfiguration.isRequired(BusinessDeclarationField.NAME),
                ),
                taxId = ValidatableString(
                    isRequired = formConfiguration.isRequired(BusinessDeclarationField.TAX_ID),
                ),
                hasVat = false,
            ),
        ),
    )
    /**
     * Observers get a read-only view, so state changes only through the setter methods below.
     */
    val state: StateFlow<EditUserBusinessDataDetailsState> = _state.asStateFlow()

    /**
     * The validator receives the current name and the new text, and its result replaces name, so
     * validation state follows every keystroke.
     */
    override fun onNameChanged(value: String) = _state.mutate {
        copy(name = validatableStringValidator.validate(name, value))
    }

    override fun onTaxIdChanged(value: String?) = _state.mutate {
        // A null value clears taxId entirely instead of validating; a later non-null value then
        // validates against a fresh ValidatableString with the configured required flag.
        copy(
            taxId = value?.let {
                validatableStringValidator.validate(
                    taxId ?: ValidatableString(
                        isRequired = formConfiguration.isRequired(BusinessDeclarationField.TAX_ID),
                    ),
                    value,
                )
            },
        )
    }

    /**
     * This stores only the flag; it neither clears nor revalidates taxId.
     */
    override fun setupVat(hasVat: Boolean) {
        _state.mutate { copy(hasVat = hasVat) }
    }
}
