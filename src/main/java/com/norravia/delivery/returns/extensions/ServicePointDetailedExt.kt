/*
 * Builds the point picker's focus address from a detailed service point: a one-line address text
 * plus copied coordinates.
 */
package com.norravia.delivery.returns.extensions

import com.norravia.delivery.pointpicker.pub.CoordinatesDTO
import com.norravia.delivery.pointpicker.pub.FocusAddressDTO
import com.norravia.delivery.returns.data.model.ServicePointDetailed
import java.util.Locale

/**
 * The country part is the locale's display country, not a field of the address.
 */
fun ServicePointDetailed.ServicePointAddress.getAddressName(locale: Locale): String {
    return "${this.street}, ${this.postalCode} ${this.city}, ${locale.displayCountry}"
}

fun ServicePointDetailed.toFocusAddressDTO(locale: Locale): FocusAddressDTO {
    // A missing address gives an empty string rather than null.
    val address = attributes.address?.getAddressName(locale).orEmpty()
    val coordinates = attributes.coordinates.let { coordinates ->
        CoordinatesDTO(latitude = coordinates.latitude, longitude = coordinates.longitude)
    }
    return FocusAddressDTO(address = address, coordinates = coordinates)
}
