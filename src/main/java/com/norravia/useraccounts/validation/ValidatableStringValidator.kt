package com.norravia.useraccounts.validation

import android.content.res.Resources
import javax.inject.Inject

/**
 * Gives a field its new value with the error that value earns: a required field left blank gets the
 * empty-field error first; an optional field left blank is valid; else the first validator's error.
 */
class ValidatableStringValidator @Inject constructor(
    private val resources: Resources,
) {

    fun validate(
        string: ValidatableString,
        newValue: String,
        validator: Validator<String>,
    ): ValidatableString = validate(string, newValue, listOf(validator))

    fun validate(
        validatableString: ValidatableString,
        newValue: String,
        validators: List<Validator<String>> = listOf(),
    ): ValidatableString = validatableString.copy(
        value = newValue,
        errorText = when {
            !validatableString.isRequired && newValue.isBlank() -> null
            validatableString.isRequired && newValue.isBlank() ->
                resources.getString(com.norravia.ui.R.string.dlv_user_error_empty_field)
            else -> validators.firstNotNullOfOrNull { it.validate(newValue).toError()?.errorText }
        },
    )
}
