/*
 * Rule built from the PatternsCompat email-address pattern source, giving the incorrect-email
 * string as its error message.
 */
package com.norravia.useraccounts.validation

import android.content.Context
import androidx.core.util.PatternsCompat
import com.norravia.delivery.pl.validation.Rule
import com.norravia.ui.R

object EmailRule : Rule.RegexRule(PatternsCompat.EMAIL_ADDRESS.pattern()) {
    override fun getErrorMessage(context: Context): String =
        context.getString(R.string.validation_email_incorrect)
}
