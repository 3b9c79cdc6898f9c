package com.norravia.useraccounts.profile.user.edit.basic.validation

import android.content.res.Resources
import com.norravia.ui.R
import com.norravia.useraccounts.validation.Validator
import javax.inject.Inject

/**
 * The name shown on the user's profile and ads: letters (any script), spaces, dots, apostrophes
 * and hyphens, at most [MAX_LENGTH] characters once trimmed. Emptiness is checked by
 * ValidatableStringValidator.
 */
class UserNameValidator @Inject constructor(
    private val resources: Resources,
) : Validator<String> {

    override fun validate(value: String): Validator.Result {
        val name = value.trim()
        return if (name.length <= MAX_LENGTH && name.all { it.isLetter() || it in ALLOWED_SIGNS }) {
            Validator.Result.Valid
        } else {
            Validator.Result.Error(resources.getString(R.string.uacc_data_field_validation_error))
        }
    }

    private companion object {
        const val MAX_LENGTH = 50
        const val ALLOWED_SIGNS = " .'-"
    }
}
