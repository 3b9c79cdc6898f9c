/*
 * Holds the business name, an optional tax id and a VAT flag that plays no part in isValid.
 */
package com.norravia.useraccounts.profile.user.edit.business.state

import com.norravia.useraccounts.validation.ValidatableString
import java.io.Serializable

data class EditUserBusinessDataDetailsState(
    val name: ValidatableString,
    val taxId: ValidatableString?,
    val hasVat: Boolean
) : Serializable {
    // A missing tax id counts as valid
    val isValid: Boolean
        get() = name.isValid && taxId?.isValid != false
}
