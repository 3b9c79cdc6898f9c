/*
 * BillingAddress is a flat domain model in which every field may be null. It is read from and
 * written to a nested JSON shape (data holding id, type and attributes) by the serializer named in
 * its annotation. The nested Resource, Data and Attributes classes mirror that wire shape with
 * snake_case keys. The hasRequiredData extension decides whether an address is complete enough for
 * a given seller type.
 */
package com.norravia.delivery.pl.impl.domain.models

import com.norravia.delivery.pl.impl.domain.models.kyc.SellerType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This annotation sends all kotlinx encoding and decoding of this class through
 * BillingAddressSerializer, so the flat properties are never written under their own names.
 */
@Serializable(BillingAddressSerializer::class)
data class BillingAddress(
    val id: String?,
    val firstName: String?,
    val lastName: String?,
    val companyName: String?,
    val vatNumber: String?,
    val postCode: String?,
    val city: String?,
    val streetName: String?,
    val streetNumber: String?,
    val apartmentNumber: String?,
) {
    /**
     * Answer to creating a billing address: data is the new address's id.
     */
    @Serializable
    data class Response(
        @SerialName("data")
        val data: String?,
    )

    /**
     * Resource puts one Data object under the "data" key; the serializer builds and reads only
     * this shape.
     */
    @Serializable
    internal data class Resource(
        @SerialName("data")
        val data: Data,
    )

    /**
     * Because type is non-null, decoding fails if the JSON lacks "type". A missing attributes
     * object instead leaves every address field null.
     */
    @Serializable
    internal data class Data(
        @SerialName("id")
        val id: String?,
        @SerialName("type")
        val type: String,
        @SerialName("attributes")
        val attributes: Attributes?,
    )

    /**
     * countryCode must be present when decoding, yet the domain model has no field for it, so its
     * value is dropped on read.
     */
    @Serializable
    internal data class Attributes(
        @SerialName("first_name")
        val firstName: String?,
        @SerialName("last_name")
        val lastName: String?,
        @SerialName("company_name")
        val companyName: String?,
        @SerialName("vat_number")
        val vatNumber: String?,
        @SerialName("post_code")
        val postCode: String?,
        @SerialName("city")
        val city: String?,
        @SerialName("street_name")
        val streetName: String?,
        @SerialName("street_number")
        val streetNumber: String?,
        @SerialName("apartment_number")
        val apartmentNumber: String?,
        @SerialName("country_code")
        val countryCode: String,
    )
}

// Business sellers need company and VAT data, private sellers need a first and last name.
fun BillingAddress.hasRequiredData(sellerType: SellerType): Boolean =
    if (sellerType == SellerType.BUSINESS) {
        // Blank counts as missing here, so a company name of "  " fails the check; first and last
        // name are not checked for business sellers.
        !companyName.isNullOrBlank() &&
            !streetName.isNullOrBlank() &&
            !streetNumber.isNullOrBlank() &&
            !postCode.isNullOrBlank() &&
            !city.isNullOrBlank() &&
            !vatNumber.isNullOrBlank()
    } else {
        // Every seller type other than BUSINESS takes this branch, where VAT number and company
        // name are not required; apartmentNumber is optional in both branches.
        !firstName.isNullOrBlank() &&
            !lastName.isNullOrBlank() &&
            !streetName.isNullOrBlank() &&
            !streetNumber.isNullOrBlank() &&
            !postCode.isNullOrBlank() &&
            !city.isNullOrBlank()
    }
