/*
 * Maps between the contact, address, service point and reusable address models of the confirmation
 * flow. A contact yields an address with only email and phone set. A service point becomes a
 * point-picker focus address, using its locale-formatted name or an empty string. Address and
 * AddressLog convert both ways, with company name and apartment number switched between empty and
 * null.
 */
package com.norravia.delivery.pl.impl.ui.seller.confirmation

import com.norravia.delivery.pl.impl.domain.models.Address
import com.norravia.delivery.pl.impl.domain.models.AddressLog
import com.norravia.delivery.pl.impl.domain.models.ServicePoint
import com.norravia.delivery.pl.impl.domain.models.UserContact
import com.norravia.delivery.pl.impl.domain.models.getAddressName
import com.norravia.delivery.pointpicker.pub.CoordinatesDTO
import com.norravia.delivery.pointpicker.pub.FocusAddressDTO

import java.util.Locale

private const val PHONE_NUMBER_LENGTH = 9

internal fun UserContact.toAddress() =
    Address(
        firstName = null,
        lastName = null,
        email = email,
        phoneNumber = phoneNumber.let {
            // A number longer than nine characters loses a leading "48", so "48123456789" becomes
            // "123456789". A nine-character number, a longer one without that prefix, or null
            // stays unchanged.
            if ((it?.length ?: 0) > PHONE_NUMBER_LENGTH) it?.removePrefix("48") else it
        },
        companyName = null,
        streetName = null,
        streetNumber = null,
        apartmentNumber = null,
        postCode = null,
        city = null,
        id = null
    )

internal fun ServicePoint.toFocusAddressDTO(locale: Locale) =
    FocusAddressDTO(
        address = address?.getAddressName(locale).orEmpty(),
        coordinates = CoordinatesDTO(
            latitude = coordinates.latitude,
            longitude = coordinates.longitude
        )
    )

internal fun Address.toReusableAddress() = AddressLog(
    firstName = firstName,
    lastName = lastName,
    postCode = postCode,
    city = city,
    phoneNumber = phoneNumber,
    email = email,
    companyName = companyName?.takeIf { it.isNotEmpty() },
    streetName = streetName,
    streetNumber = streetNumber,
    apartmentNumber = apartmentNumber?.takeIf { it.isNotEmpty() }
)

/**
 * Null company name and apartment number become empty strings, the reverse of toReusableAddress,
 * and id is always null.
 */
internal fun AddressLog.toAddress() = Address(
    id = null,
    city = city,
    email = email,
    firstName = firstName,
    lastName = lastName,
    phoneNumber = phoneNumber,
    postCode = postCode,
    companyName = companyName.orEmpty(),
    streetName = streetName,
    streetNumber = streetNumber,
    apartmentNumber = apartmentNumber.orEmpty()
)
