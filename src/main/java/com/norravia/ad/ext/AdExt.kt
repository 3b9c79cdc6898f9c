/*
 * Extension members on Ad that derive display text: extra key-parameter labels for a category, and
 * the current and previous price strings. The two composable properties read LocalContext, so they
 * can only be read during composition, while getAdditionalKeyParams takes an explicit Context and
 * works anywhere.
 */
package com.norravia.ad.ext

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.norravia.ad.ui.R
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.extension.getFormattedListingPrice
import com.norravia.common.data.openapi.extension.getFormattedSalary
import com.norravia.common.data.openapi.extension.getPreformattedPriceLabel
import com.norravia.common.data.openapi.extension.getPreviousPrice
import com.norravia.common.data.openapi.extension.isJobAd

/**
 * Only the "automotive" category type yields labels, read from a string-array resource; a null
 * category or any other type gives an empty list.
 */
fun Ad.getAdditionalKeyParams(context: Context): List<String> =
    when (this.category?.type) {
        "automotive" -> context.resources
            .getStringArray(R.array.listing_key_params_automotive)
            .toList()

        else -> emptyList()
    }

val Ad.displayPriceText: String?
    @Composable
    get() {
        val context = LocalContext.current
        // Job ads show a salary instead of a price; other ads prefer the preformatted label and
        // fall back to a formatted listing price when that label is null.
        return if (isJobAd) {
            getFormattedSalary(context)
        } else {
            getPreformattedPriceLabel()
                ?: getFormattedListingPrice(context)
        }
    }

val Ad.previousPrice: String?
    @Composable
    get() = getPreviousPrice(LocalContext.current)
