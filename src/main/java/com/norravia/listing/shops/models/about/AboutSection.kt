/*
 * Models a shop's about-screen sections as a closed set of variants, each fixing its AboutTypes
 * tag through the base constructor.
 */
package com.norravia.listing.shops.models.about

import com.norravia.listing.shops.about.AboutTypes

sealed class AboutSection(val type: AboutTypes) {

    data class ContactSection(
        var phonesList: List<String>,
        val url: String,
    ) : AboutSection(AboutTypes.CONTACT)

    data class AddressSection(
        val street: String,
        val number: String,
        val postalCode: String,
        val city: String
    ) : AboutSection(AboutTypes.LOCATION) {
        override fun toString(): String {
            // All-empty parts still yield three spaces, which the address mapper treats as blank.
            return "$street $number $postalCode $city"
        }
    }

    data class DetailsSection(
        val detailsList: List<Content>
    ) : AboutSection(AboutTypes.DETAILS) {
        fun findByType(type : Content.ContentType) : Content? {
            // The first matching entry wins, and the result is null when none matches.
            return detailsList.find { it.type == type }
        }
    }
}
