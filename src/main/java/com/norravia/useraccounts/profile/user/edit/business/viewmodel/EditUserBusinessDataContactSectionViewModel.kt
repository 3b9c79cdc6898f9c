/*
 * Holds the business contact phone and email and revalidates each one as it changes. Each
 * BusinessDataContactSetter handler copies the state with one field replaced. That field is
 * validated by ValidatableStringValidator together with a field-specific EmailValidator or
 * PhoneValidator. The state is kept in a MutableSaveStateFlow on the SavedStateHandle and exposed
 * read-only through state.
 */
package com.norravia.useraccounts.profile.user.edit.business.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.norravia.common.core.android.flow.MutableSaveStateFlow
import com.norravia.common.core.android.flow.mutate
import com.norravia.useraccounts.datacollection.BusinessDeclarationField
import com.norravia.useraccounts.datacollection.FormConfiguration
import com.norravia.useraccounts.profile.user.edit.business.setter.BusinessDataContactSetter
import com.norravia.useraccounts.profile.user.edit.business.state.EditUserBusinessDataContactState
import com.norravia.useraccounts.validation.ValidatableString
import com.norravia.useraccounts.validation.ValidatableStringValidator
import com.norravia.useraccounts.validation.common.EmailValidator
import com.norravia.useraccounts.validation.common.PhoneValidator
import java.util.Optional
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class EditUserBusinessDataContactSectionViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    optionalFormConfiguration: Optional<FormConfiguration>,
    private val validatableStringValidator: ValidatableStringValidator,
    private val emailValidator: EmailValidator,
    private val phoneValidator: PhoneValidator,
) : BusinessDataContactSetter {
    /**
     * Optional.get throws when no FormConfiguration is bound, so this view model can only be built
     * when one is.
     */
    private val formConfiguration = optionalFormConfiguration.get()

    /**
     * Required flags come from the form configuration alone; unlike the address section, no
     * verification flag can force them on.
     */
    private val _state = MutableSaveStateFlow(
        savedStateHandle,
        "EditUserBusinessDataContactSectionViewModel.State",
        MutableStateFlow(
            EditUserBusinessDataContactState(
                phone = ValidatableString(isRequired = formConfiguration.isRequired(BusinessDeclarationField.PHONE)),
                email = ValidatableString(isRequired = formConfiguration.isRequired(BusinessDeclarationField.EMAIL)),
            ),
        ),
    )
    val state: StateFlow<EditUserBusinessDataContactState> = _state.asStateFlow()

    /**
     * The previous email ValidatableString is the base, and emailValidator supplies the format
     * check for the new text; phone is left as it was.
     */
    override fun onEmailChanged(value: String) {
        _state.mutate { current ->
            current.copy(
                email = validatableStringValidator.validate(
                    string = current.email,
                    newValue = value,
                    validator = emailValidator,
                ),
            )
        }
    }

    /**
     * Mirrors onEmailChanged but uses phoneValidator; only phone is replaced.
     */
    override fun onPhoneChanged(value: String) {
        _state.mutate { current ->
            current.copy(
                phone = validatableStringValidator.validate(
                    string = current.phone,
                    newValue = value,
                    validator = phoneValidator,
                ),
            )
        }
    }
}
