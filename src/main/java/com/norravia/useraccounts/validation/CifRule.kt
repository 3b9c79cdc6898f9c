/*
 * Rule whose anchored pattern accepts one to ten digits only, with the taxid validation string as
 * error text.
 */
package com.norravia.useraccounts.validation

import android.content.Context
import com.norravia.delivery.pl.validation.Rule
import com.norravia.ui.R

object CifRule : Rule.RegexRule("^[0-9]{1,10}$") {
    override fun getErrorMessage(context: Context): String =
        context.getString(R.string.uacc_data_field_validation_taxid)
}
