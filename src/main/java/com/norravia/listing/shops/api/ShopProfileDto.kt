/*
 * Describes a shop profile as a tree of kotlinx.serialization classes, with a single data wrapper
 * around name, owner, media, contact, address, details and content items. Decoding runs top down
 * through the nested classes, SerialName maps snake_case keys, and date fields go through
 * OffsetDateTimeSerializer.
 */
package com.norravia.listing.shops.api

import com.norravia.listing.shops.api.serializer.OffsetDateTimeSerializer
import java.time.OffsetDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShopProfileDto(
    val data: ShopProfileDataDto,
) {
    @Serializable
    data class ShopProfileDataDto(
        val name: String,
        @SerialName("owner_id")
        val ownerId: Int,
        val domain: String?,
        val logo: String,
        val banner: BannerDto,
        val contact: ContactDto,
        val address: AddressDto,
        val details: DetailsDto,
        val content: List<ContentItemDto>,
    ) {
        @Serializable
        data class BannerDto(
            val mobile: String,
        )

        /**
         * The JSON key external_page_url fills url, and phones may be an empty list.
         */
        @Serializable
        data class ContactDto(
            @SerialName("external_page_url")
            val url: String,
            val phones: List<String>,
        )

        /**
         * No property here has a SerialName, so the key must be spelled postalCode as written.
         */
        @Serializable
        data class AddressDto(
            val street: String,
            val number: String,
            val postalCode: String,
            val city: String,
        )

        /**
         * lastSeen may be null, while created must always decode to an OffsetDateTime.
         */
        @Serializable
        data class DetailsDto(
            @SerialName("is_online")
            val isOnline: Boolean,
            @Serializable(with = OffsetDateTimeSerializer::class)
            val created: OffsetDateTime,
            @Serializable(with = OffsetDateTimeSerializer::class)
            @SerialName("last_seen")
            val lastSeen: OffsetDateTime?,
            @SerialName("user_ads_url")
            val userAdsUrl: String,
            @SerialName("business_type")
            val businessType: String,
        )

        @Serializable
        data class ContentItemDto(
            val header: String,
            val type: String,
            val data: ContentItemDataDto,
        )

        /**
         * The default null lets a content item omit description entirely.
         */
        @Serializable
        data class ContentItemDataDto(
            val description: String? = null,
        )
    }
}
