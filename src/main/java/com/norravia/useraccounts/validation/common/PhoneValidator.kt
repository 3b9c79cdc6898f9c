/*
 * Turns a throwing phone-pattern check into a Validator result: any exception from the pattern
 * validator becomes an Error with the localized invalid-phone message, otherwise the value is
 * Valid.
 */
package com.norravia.useraccounts.validation.common

import android.content.res.Resources
import com.norravia.ui.R
import com.norravia.useraccounts.validation.Validator
import javax.inject.Inject
import pl.norravia.validators.pattern.enforce.EnforcePhonePatternStringValidator

class PhoneValidator @Inject internal constructor(
    private val resources: Resources,
    private val phonePatternValidator: EnforcePhonePatternStringValidator
) : Validator<String> {

    override fun validate(value: String): Validator.Result {
        // runCatching catches every Throwable, so the specific cause is dropped and only the
        // generic message is shown.
        return runCatching {
            phonePatternValidator.validate(value)
        }.exceptionOrNull()?.let {
            Validator.Result.Error(
                resources.getString(R.string.invalid_phone_no)
            )
        } ?: Validator.Result.Valid
    }
}
