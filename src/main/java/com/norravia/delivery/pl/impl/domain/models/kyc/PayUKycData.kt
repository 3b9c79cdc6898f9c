package com.norravia.delivery.pl.impl.domain.models.kyc

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Tier 1 KYC data the seller gives PayU: the payout account and birth date, and company data for a
 * business seller. externalRedirectUrl is where PayU returns after tier 2, when that is asked for too.
 */
@Parcelize
@Serializable
data class PayUKycData(
    @SerialName("personal")
    val personal: Personal,
    @SerialName("company")
    val company: Company? = null,
    @SerialName("externalRedirectUrl")
    val externalRedirectUrl: String? = null,
) : Parcelable {

    /**
     * birthDate is "YYYY-MM-DD".
     */
    constructor(iban: String, birthDate: String) : this(Personal(iban, birthDate))

    @Parcelize
    @Serializable
    data class Personal(
        @SerialName("iban")
        val iban: String,
        @SerialName("birthDate")
        val birthDate: String,
    ) : Parcelable

    @Parcelize
    @Serializable
    data class Company(
        @SerialName("companyName")
        val companyName: String? = null,
        @SerialName("taxId")
        val taxId: String? = null,
    ) : Parcelable
}
