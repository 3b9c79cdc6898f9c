/*
 * Groups fixed string keys: dash-separated section names, a fulfillment key, and field names for
 * name, phone, email and address, with every address field written as a dotted path under an
 * "address." prefix, plus a "required" value.
 */
package com.norravia.delivery.returns.helpers

object Constants {
    const val pickUpPoint = "pick-up-point"
    const val dropOffPoint = "drop-off-point"
    const val personalDetails = "personal-details"
    const val fulfillmentType = "fulfillment"
    const val firstNameError = "firstName"
    const val lastNameError = "lastName"
    const val phoneNumberError = "phoneNumber"
    const val emailError = "email"
    const val postalCodeError = "address.postalCode"
    const val streetError = "address.streetName"
    const val houseNumberError = "address.streetNumber"
    const val apartmentNumberError = "address.apartmentNumber"
    const val cityError = "address.cityName"
    const val requiredField = "required"
}
