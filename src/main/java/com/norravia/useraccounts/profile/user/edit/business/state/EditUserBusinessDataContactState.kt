/*
 * Pairs a validatable phone and email, stored together as one serializable state.
 */
package com.norravia.useraccounts.profile.user.edit.business.state

import com.norravia.useraccounts.validation.ValidatableString
import java.io.Serializable

data class EditUserBusinessDataContactState(
    val phone: ValidatableString,
    val email: ValidatableString
) : Serializable {
    /**
     * Neither field is optional.
     */
    val isValid: Boolean get() = phone.isValid && email.isValid
}
