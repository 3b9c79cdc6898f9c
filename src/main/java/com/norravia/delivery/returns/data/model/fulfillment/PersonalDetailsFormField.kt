/*
 * Names form fields by their serialized keys: contact fields use the PersonalDetails property
 * names, and address parts use dotted paths like "address.postalCode" into
 * PersonalDetails.address.
 */
package com.norravia.delivery.returns.data.model.fulfillment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PersonalDetailsFormField {
    @SerialName("firstName")
    FIRST_NAME,

    @SerialName("lastName")
    LAST_NAME,

    @SerialName("email")
    EMAIL,

    @SerialName("phoneNumber")
    PHONE_NUMBER,

    @SerialName("address.streetName")
    STREET_NAME,

    @SerialName("address.streetNumber")
    STREET_NUMBER,

    @SerialName("address.apartmentNumber")
    APARTMENT_NUMBER,

    @SerialName("address.postalCode")
    POSTAL_CODE,

    /**
     * The key ends in "cityName", not the constant's name CITY.
     */
    @SerialName("address.cityName")
    CITY
}
