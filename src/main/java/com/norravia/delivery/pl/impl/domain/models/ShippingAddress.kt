/*
 * Holds a shipping address that can be serialized and passed between Android components as a
 * Parcelable.
 */
package com.norravia.delivery.pl.impl.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
internal data class ShippingAddress(
    val userId: String? = null,
    val operator: String?= null,
    val brand: String? = null,
    val postCode: String,
    val city: String? = null,
    val companyName: String? = null,
    val streetName: String,
    val streetNumber: String,
    val apartmentNumber: String? = null
) : Parcelable
