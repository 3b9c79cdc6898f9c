/*
 * Turns a map of details-form field states into a RecipientDetails summary. Each field is read by
 * its DetailsFieldType key, and a missing entry or null value becomes an empty string, while the
 * phone number is built by a private helper.
 */
package com.norravia.delivery.checkout.summary.personalDetails

import com.norravia.delivery.sectionflow.input.sections.personaldetails.DetailsFieldType
import com.norravia.delivery.sectionflow.input.sections.personaldetails.InputFieldState

internal fun Map<DetailsFieldType, InputFieldState>.recipientDetails(): RecipientDetails {
    val firstName = this[DetailsFieldType.FIRSTNAME]?.value.orEmpty()
    val lastName = this[DetailsFieldType.LASTNAME]?.value.orEmpty()
    val email = this[DetailsFieldType.EMAIL]?.value.orEmpty()
    // The phone entry is passed on even when absent, because the helper accepts a null receiver.
    val phoneNumber = this[DetailsFieldType.PHONE_NUMBER].phoneNumber()
    val city = this[DetailsFieldType.CITY]?.value.orEmpty()
    // The COUNTY field feeds the district property.
    val district = this[DetailsFieldType.COUNTY]?.value.orEmpty()
    val postalCode = this[DetailsFieldType.POSTAL_CODE]?.value.orEmpty()
    val houseNumber = this[DetailsFieldType.HOUSE_NUMBER]?.value.orEmpty()
    val apartmentNumber = this[DetailsFieldType.APARTMENT_NUMBER]?.value.orEmpty()
    val street = this[DetailsFieldType.STREET]?.value.orEmpty()
    val addressLine = this[DetailsFieldType.ADDRESS_LINE]?.value.orEmpty()

    return RecipientDetails(
        firstName = firstName,
        lastName = lastName,
        email = email,
        phoneNumber = phoneNumber,
        city = city,
        district = district,
        addressLine = addressLine,
        street = street,
        houseNumber = houseNumber,
        apartmentNumber = apartmentNumber,
        postalCode = postalCode,
    )
}

/**
 * Joins prefix and value with no separator, so prefix "+1" and value "5550100" give "+15550100"; a
 * null state or null parts give empty strings.
 */
private fun InputFieldState?.phoneNumber(): String {
    return this?.prefix.orEmpty() + this?.value.orEmpty()
}
