/*
 * Formats an ad's price line for display. Job ads show their salary converted from HTML, and other
 * ads show their listing price as plain text. The result comes back paired with a Boolean flag
 * that every branch sets to true.
 */
package com.norravia.listing.recycler.viewholder

import android.content.Context
import android.text.Spanned
import android.text.SpannedString
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.extension.getFormattedListingPrice
import com.norravia.common.data.openapi.extension.getFormattedSalary
import com.norravia.common.data.openapi.extension.isJobAd
import com.norravia.common.extensions.htmlToSpanned

object BasicAd {

    fun getPrice(item: Ad, context: Context): Pair<Spanned?, Boolean> {
        val formatted =
            if (item.isJobAd) {
                val salary = item.getFormattedSalary(context)
                if (salary != null) {
                    salary.htmlToSpanned() as Spanned? to true
                } else {
                    null to true
                }
            } else {
                val price = item.getFormattedListingPrice(context)
                // An empty listing price counts as missing and gives null; the salary branch
                // checks only for null.
                if (price != null && price.isNotEmpty()) {
                    SpannedString(price) to true
                } else {
                    null to true
                }
            }
        return formatted
    }
}
