/*
 * Holds one person's address and contact details as a flat record that can be passed between
 * Android components as a Parcelable and encoded with kotlinx.serialization.
 */
package com.norravia.delivery.pl.impl.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Only companyName and apartmentNumber have defaults, so only they may be left out when
 * constructing; every other field must be passed, even if as null.
 */
@Serializable
@Parcelize
data class AddressLog(
    val firstName: String?,
    val lastName: String?,
    val postCode: String?,
    val city: String?,
    val phoneNumber: String?,
    val email: String?,
    val companyName: String? = null,
    val streetName: String?,
    val streetNumber: String?,
    val apartmentNumber: String? = null,
) : Parcelable
