/*
 * Parcelable value holding a string resource id for disclaimer text, its asterisk marker and a
 * link.
 */
package com.norravia.delivery.checkout.summary.price

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class Disclaimer(@StringRes val textId: Int, val asterisks: String, val link: String): Parcelable
