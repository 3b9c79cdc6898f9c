/*
 * Names the personal-details form fields for serialization, using the PersonalDetails property
 * names; address entries carry an "address." prefix pointing into the nested address.
 */
package com.norravia.delivery.returns.model.fulfillment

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
     * The wire name is cityName, not the constant's name.
     */
    @SerialName("address.cityName")
    CITY,
}
