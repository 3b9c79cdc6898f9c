/*
 * Supplies the change-password form validators. The getters build a new validator on each read.
 */
package pl.velvolin.settings.profile.cognito.password.validator

import com.norravia.useraccounts.profile.password.validator.ChangePasswordValidators
import javax.inject.Inject
import pl.norravia.validators.Validable
import pl.norravia.validators.multi.MultiValidatorHelper

class LoginChangePasswordValidators @Inject constructor() : ChangePasswordValidators {
    /**
     * The current password only has to be present.
     */
    override val currentPasswordValidator: Validable<String>
        get() = MultiValidatorHelper.Builder()
            .withRequired(true)
            .build()

    /**
     * The new password must be present and at least eight characters long, so a seven-character
     * value fails.
     */
    override val newPasswordValidator: Validable<String>
        get() = MultiValidatorHelper.Builder()
            .withRequired(true)
            .withMinLength(8)
            .build()
}
