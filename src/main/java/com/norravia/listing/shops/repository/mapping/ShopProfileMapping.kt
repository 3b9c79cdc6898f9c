/*
 * Converts a shop profile response into ShopProfileModel, turning empty or blank fields into null
 * and deciding which links and images to expose. dtoToModel is the only public entry point; it
 * resolves the business type once and hands it to the banner rule, while each private extension
 * reads one part of the DTO. The subdomain regex is built lazily from the injected host on first
 * use.
 */
package com.norravia.listing.shops.repository.mapping

import com.norravia.common.extensions.htmlToSpanned
import com.norravia.listing.shops.api.BusinessType
import com.norravia.listing.shops.api.ShopProfileDto
import com.norravia.listing.shops.api.ShopProfileDto.ShopProfileDataDto
import com.norravia.listing.shops.domain.models.ShopProfileModel
import javax.inject.Inject
import javax.inject.Named

class ShopProfileMapping @Inject constructor(
    @Named("SHOP_HOST") private val host: String
) {
    companion object {
        private const val ABOUT_US_TYPE = "about_us"
        private const val HTTPS_SCHEME = "https://"
        private const val HTTP_SCHEME = "http://"
    }

    // Matches "<subdomain>.<host>" and captures the subdomain part
    private val subDomainPattern by lazy {
        // The captured part must start and end with a letter or digit, with hyphens allowed
        // between, so it has at least two characters and no dots; with host "shops.test",
        // "acme.shops.test" gives "acme" while "a.shops.test" and "x.y.shops.test" do not match.
        // The host is escaped so its dots match literally.
        Regex("^([a-zA-Z0-9][a-zA-Z0-9-]*[a-zA-Z0-9])\\.${Regex.escape(host)}\$")
    }

    private fun ShopProfileDataDto.aboutUs(): ShopProfileModel.AboutUsModel? {
        // Only the first entry typed about_us is used and later ones are ignored; a missing
        // description becomes an empty string.
        return content
            .firstOrNull { it.type == ABOUT_US_TYPE }
            ?.let {
                ShopProfileModel.AboutUsModel(
                    header = it.header,
                    description = it.data.description.orEmpty(),
                )
            }
    }

    private fun ShopProfileDataDto.AddressDto.isNotBlank(): Boolean {
        // True when at least one field has text, so an address is dropped only if all four fields
        // are blank.
        return !street.isBlank() || !number.isBlank() || !postalCode.isBlank() || !city.isBlank()
    }

    private fun addHttpsIfNeeded(url: String): String {
        return if (!url.startsWith(HTTPS_SCHEME, true) &&
            !url.startsWith(HTTP_SCHEME, true)
        ) {
            "$HTTPS_SCHEME$url"
        } else {
            url
        }
    }

    private fun ShopProfileDataDto.address(): ShopProfileModel.Address? {
        return address
            ?.takeIf { it.isNotBlank() }
            ?.let {
                ShopProfileModel.Address(
                    street = it.street,
                    number = it.number,
                    postalCode = it.postalCode,
                    city = it.city
                )
            }
    }

    private fun ShopProfileDataDto.bannerUri(
        businessType: BusinessType?
    ): String? {
        return banner
            .mobile
            .takeIf {
                // The mobile banner is exposed only for premium shops and only when it is not
                // blank; any other business type, including null, yields no banner.
                businessType == BusinessType.PREMIUM && it.isNotBlank()
            }
    }

    private fun ShopProfileDataDto.domainUrl(): String? {
        // A null or empty domain falls back to the user ads URL, and if that is empty too the
        // result is null; a domain of only spaces is not empty and is used.
        return (domain.takeIf { !it.isNullOrEmpty() }
            ?: details.userAdsUrl
                .takeIf { it.isNotEmpty() })
            ?.let { addHttpsIfNeeded(it) }
    }

    private fun ShopProfileDataDto.logoUri(): String? {
        return logo.takeIf { it.isNotBlank() }
    }

    private fun ShopProfileDataDto.subdomain(): String? {
        return domain
            ?.let {
                subDomainPattern
                    .matchEntire(it)
                    ?.groupValues
                    ?.getOrNull(1)
            }
    }

    fun dtoToModel(dto: ShopProfileDto): ShopProfileModel {
        val data = dto.data
        // Resolved once and reused for both the banner rule and the model's businessType field.
        val businessType = BusinessType.fromValue(data.details.businessType)
        return ShopProfileModel(
            name = data.name.htmlToSpanned().toString(),
            ownerId = data.ownerId,
            domain = data.domain,
            logoUri = data.logoUri(),
            bannerUri = data.bannerUri(businessType),
            url = data.contact.url,
            phones = data.contact.phones,
            address = data.address(),
            created = data.details.created,
            domainUrl = data.domainUrl(),
            subdomain = data.subdomain(),
            businessType = businessType,
            lastSeen = data.details.lastSeen,
            isOnline = data.details.isOnline,
            aboutUs = data.aboutUs()
        )
    }
}
