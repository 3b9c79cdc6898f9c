/*
 * Parcelable fee: a currency and an amount that may be null.
 */
package com.norravia.delivery.pl.impl.domain.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ServiceFee(
    val amount: Int?,
    val currency: String
) : Parcelable
