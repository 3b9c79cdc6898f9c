/*
 * Holds a shop's profile with nested address and about-us types, a contact-data check and a
 * preview instance. Address builds display strings by joining its parts with spaces and trimming
 * the ends.
 */
package com.norravia.listing.shops.domain.models

import com.norravia.common.coverage.ExcludeGeneratedCoverage
import com.norravia.listing.shops.api.BusinessType
import java.time.OffsetDateTime

data class ShopProfileModel(
    val name: String,
    val ownerId: Int,
    val domain: String?,
    val logoUri: String?,
    val bannerUri: String?,
    val url: String,
    val phones: List<String>,
    val address: Address?,
    val created: OffsetDateTime,
    val domainUrl: String?,
    val subdomain: String?,
    val businessType: BusinessType,
    val lastSeen: OffsetDateTime?,
    val isOnline: Boolean,
    val aboutUs: AboutUsModel?
) {

    /**
     * Any one of these is enough. A whitespace-only url alone gives false, while a phone list
     * holding only blank strings still gives true. The domain fields are not checked.
     */
    fun hasAnyContactData() = address != null || url.isNotBlank() || phones.isNotEmpty()

    data class Address(
        val street: String,
        val number: String,
        val postalCode: String,
        val city: String
    ) {
        fun getFullStreet() = "$street $number".trim()

        fun getPostalCodeWithCity() = "$postalCode $city".trim()

        // Trimming removes only outer spaces. For example, street "Main", number "5" and an empty
        // postal code and city give "Main 5 ", which is trimmed to "Main 5".
        fun getFullAddress() = "${getFullStreet()} ${getPostalCodeWithCity()}".trim()
    }

    data class AboutUsModel(
        val header: String,
        val description: String
    )

    companion object {
        /**
         * The getter builds a new instance on every read, with created and lastSeen set to the
         * current time, so two reads are not equal.
         */
        @get:ExcludeGeneratedCoverage
        val preview: ShopProfileModel
            get() = ShopProfileModel(
                name = "Example Store Ltd.",
                ownerId = 1,
                domain = "test domain",
                logoUri = "test logo",
                bannerUri = "test banner",
                url = "test url",
                phones = listOf("+99 999 999 999", "+0 100 000 000", "+22 222 222 222"),
                address = Address(
                    street = "test street",
                    number = "test number",
                    postalCode = "test postal code",
                    city = "test city",
                ),
                created = OffsetDateTime.now(),
                domainUrl = "test domain url",
                subdomain = "test subdomain",
                businessType = BusinessType.BASIC,
                lastSeen = OffsetDateTime.now(),
                isOnline = true,
                aboutUs = AboutUsModel(
                    header = "test header",
                    description = "test description"
                )
            )
    }
}
