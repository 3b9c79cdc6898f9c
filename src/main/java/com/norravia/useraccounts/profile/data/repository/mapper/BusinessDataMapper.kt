/*
 * Converts trader info from the API into the business data model shown to the user, and converts
 * submitted business data back into a trader-info request. Reading maps missing text to empty
 * strings and copies both verification statuses only while the injected flag is on. Writing always
 * marks the trader as BUSINESS and wraps the optional address in a list.
 */
package com.norravia.useraccounts.profile.data.repository.mapper

import com.norravia.common.core.Country
import com.norravia.useraccounts.data.AddressVerificationStatus
import com.norravia.useraccounts.data.TaxIdVerificationStatus
import com.norravia.useraccounts.data.TraderAddress
import com.norravia.useraccounts.data.TraderInfo
import com.norravia.useraccounts.data.TraderInfoRequest
import com.norravia.useraccounts.data.TradingType
import com.norravia.useraccounts.profile.data.model.BusinessDataModel
import com.norravia.useraccounts.profile.data.model.BusinessVerificationStatus
import com.norravia.useraccounts.profile.data.model.SubmitBusinessDataModel
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

/**
 * The verification flag comes through a Provider, and get() is called on each use rather than once
 * at construction.
 */
class BusinessDataMapper @Inject constructor(
    private val country: Country,
    @Named("DATA_COLLECTION_VERIFICATION_ENABLED")
    private val verificationEnabled: Provider<Boolean>
) {

    /**
     * Only the injected country's code is uppercased. With a configured "pl", the code "DE" gives
     * true, "PL" gives false and "pl" gives true, provided verification is enabled.
     */
    private fun hasVat(countryCode: String): Boolean {
        return verificationEnabled.get() &&
                countryCode != country.code.uppercase(Locale.ROOT)
    }

    /**
     * Name, email, phone and country code default to empty strings, while taxId keeps its
     * nullability. hasVat receives "" when the country code is missing, which counts as a foreign
     * country.
     */
    fun map(info: TraderInfo) = BusinessDataModel(
        name = info.name ?: "",
        taxId = info.taxId,
        email = info.email ?: "",
        address = info.businessAddress?.run {
            // The arguments are positional, so their order must follow the Address constructor.
            // apartmentNumber, county and countryCode stay nullable.
            BusinessDataModel.Address(
                street ?: "",
                number ?: "",
                apartmentNumber,
                city ?: "",
                county,
                zipCode ?: "",
                country ?: "",
                countryCode
            )
        },
        phone = info.phone ?: "",
        countryCode = info.countryCode ?: "",
        hasVat = hasVat(info.countryCode ?: ""),
        verificationStatus = if (verificationEnabled.get()) {
            // The enum constants map one to one. A missing status stays null, and so does every
            // status while verification is disabled.
            when (info.taxIdVerificationStatus) {
                TaxIdVerificationStatus.UNVERIFIED -> BusinessVerificationStatus.UNVERIFIED
                TaxIdVerificationStatus.INVALID -> BusinessVerificationStatus.INVALID
                TaxIdVerificationStatus.VERIFIED -> BusinessVerificationStatus.VERIFIED
                TaxIdVerificationStatus.CONFIRMED -> BusinessVerificationStatus.CONFIRMED
                TaxIdVerificationStatus.MANUALLY_CONFIRMED -> BusinessVerificationStatus.MANUALLY_CONFIRMED
                TaxIdVerificationStatus.DATA_MISMATCH -> BusinessVerificationStatus.DATA_MISMATCH
                TaxIdVerificationStatus.NOT_NEEDED -> BusinessVerificationStatus.NOT_NEEDED
                null -> null
            }
        } else {
            null
        },
        addressVerificationStatus = if(verificationEnabled.get()) {
            when (info.addressVerificationStatus) {
                // The target enum shares the name AddressVerificationStatus with the imported
                // source enum, so it is written fully qualified.
                AddressVerificationStatus.UNVERIFIED -> com.norravia.useraccounts.profile.data.model.AddressVerificationStatus.UNVERIFIED
                AddressVerificationStatus.VERIFIED -> com.norravia.useraccounts.profile.data.model.AddressVerificationStatus.VERIFIED
                AddressVerificationStatus.MANUALLY_VERIFIED -> com.norravia.useraccounts.profile.data.model.AddressVerificationStatus.MANUALLY_VERIFIED
                null -> null
            }
        } else
            null
    )

    /**
     * market is supplied by the caller rather than taken from the model. addresses holds at most
     * one entry and is empty when no address was submitted.
     */
    fun map(market: String, model: SubmitBusinessDataModel) = TraderInfoRequest(
        market = market,
        name = model.name,
        taxId = model.taxId,
        userTradingType = TradingType.BUSINESS,
        email = model.email,
        addresses = model.address?.let {
            // The address type is "business", lowercased with Locale.ROOT so the result does not
            // depend on the device locale.
            listOf(
                TraderAddress(
                    street = it.street,
                    number = it.number,
                    apartmentNumber = it.apartmentNumber,
                    city = it.city,
                    county = it.county,
                    zipCode = it.zipCode,
                    country = it.country,
                    countryCode = it.countryCode,
                    type = TradingType.BUSINESS.name.lowercase(Locale.ROOT)
                )
            )
        } ?: emptyList(),
        phone = model.phone,
        countryCode = model.countryCode
    )
}
