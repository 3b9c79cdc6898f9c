/*
 * Supplies a factory for email validators that combine an optional required check, email format
 * enforcement and a cap of 50 characters.
 */
package com.norravia.useraccounts.profile.validator

import pl.norravia.validators.multi.MultiValidatorHelper
import pl.norravia.validators.multi.StringMultiValidator

internal object Validators {

    private const val EMAIL_MAX_LENGTH = 50

    fun getEmailValidator(required: Boolean): StringMultiValidator =
        MultiValidatorHelper.Builder()
            .withRequired(required)
            .withEnforceEmail()
            .withMaxLength(EMAIL_MAX_LENGTH)
            .build()
}
