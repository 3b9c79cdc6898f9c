/*
 * Converts a ShopProfileModel into about-screen sections, giving null where a contact or address
 * section would show nothing.
 */
package com.norravia.listing.shops.models.about

import com.norravia.listing.shops.domain.models.ShopProfileModel

fun ShopProfileModel.mapToContact(): AboutSection.ContactSection? {
    // The result is null only when both phones and url are empty, so one phone alone still yields
    // a section.
    return if (phones.isEmpty() && url.length <= 0) {
        null
    } else {
        AboutSection.ContactSection(
            phonesList = phones,
            url = url
        )
    }
}

fun ShopProfileModel.mapToAddress(): AboutSection.AddressSection? {
    // A null address exits the whole function with null through the nested return.
    return with(address ?: return null) {
        return AboutSection.AddressSection(
            street = street,
            number = number,
            postalCode = postalCode,
            city = city
        ).run { if (this.toString().isBlank()) null else this }
    }
}

/**
 * Only a details section is ever added here, and only when the shop has an about-us text.
 */
fun ShopProfileModel.mapToAboutSections(): MutableList<AboutSection> {
    val result = mutableListOf<AboutSection>()

    aboutUs?.let {
        result.add(
            AboutSection.DetailsSection(
                detailsList = listOf(
                    Content.AboutUs(it.header, Content.ContentType.ABOUT_US.typeName, it.description)
                )
            )
        )
    }

    return result
}
