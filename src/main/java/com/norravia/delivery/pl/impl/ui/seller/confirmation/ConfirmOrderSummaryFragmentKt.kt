/*
 * Provides a data binding adapter that sets a TextView's text from an optional account string and
 * clears the text when the value is null.
 */
@file:JvmName("ConfirmOrderSummaryFragmentKt")

package com.norravia.delivery.pl.impl.ui.seller.confirmation

import android.widget.TextView
import androidx.databinding.BindingAdapter

// Shows the account number with a "PL" prefix, grouped in blocks of four characters.
@BindingAdapter("iban")
fun TextView.bindIbanText(iban: String?) {
    if (iban == null) {
        text = null
        return
    }

    val accountNumber = buildString {
        if (!iban.startsWith("PL")) {
            append("PL")
        }

        append(iban)
    }

    val groupedAccountNumber = buildString {

        accountNumber.forEachIndexed { index, c ->
            append(c)
            // For "PL12345678" (10 chars), spaces follow indices 3 and 7, giving "PL12 3456 78";
            // the length check stops a trailing space after a full last group.
            if ((index + 1) % 4 == 0 && index + 1 < accountNumber.length) {
                append(" ")
            }
        }
    }

    text = groupedAccountNumber
}
