/*
 * Parcelable value pairing a string resource id with a day count and lowest-price text.
 */
package com.norravia.delivery.checkout.summary.price

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class Note(@StringRes val textId: Int, val days: Int, val lowestPrice: String): Parcelable
