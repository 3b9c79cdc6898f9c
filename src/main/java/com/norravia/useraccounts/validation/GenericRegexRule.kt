/*
 * Wraps any caller-given pattern in a Rule, passing true as the second argument, and always
 * reports the generic field error.
 */
package com.norravia.useraccounts.validation

import android.content.Context
import com.norravia.delivery.pl.validation.Rule
import com.norravia.ui.R

class GenericRegexRule(regex: String) : Rule.RegexRule(regex, true) {

    override fun getErrorMessage(context: Context): String =
        context.getString(R.string.uacc_data_field_validation_error)
}
