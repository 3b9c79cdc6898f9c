/*
 * Holds a user's public profile, decoded from JSON with kotlinx.serialization and passed between
 * Android components as a Parcelable. Snake_case JSON keys map to properties through SerialName,
 * and the created and last_seen timestamps are parsed by OffsetDateTimeSerializer.
 */
package com.norravia.listing.userads.response

import android.os.Parcelable
import java.time.OffsetDateTime
import com.norravia.listing.shops.api.serializer.OffsetDateTimeSerializer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and has a default, so a key missing from the JSON takes that default
 * (an empty string, false or null) instead of failing decoding.
 */
@Serializable
@Parcelize
data class UserProfile(
    val id: String? = "",
    val name: String? = "",
    @SerialName("user_photo")
    val userPhoto: String? = null,
    @SerialName("social_network_account_type")
    val socialNetworkAccountType: String? = null,
    @SerialName("is_business")
    val isBusiness: Boolean? = false,
    @SerialName("is_online")
    val isOnline: Boolean? = false,
    @SerialName("created")
    @Serializable(with = OffsetDateTimeSerializer::class)
    val created: OffsetDateTime? = null,
    @SerialName("last_seen")
    @Serializable(with = OffsetDateTimeSerializer::class)
    val lastSeen: OffsetDateTime? = null,
    @SerialName("user_ads_url")
    val profileUrl: String? = "",
    @SerialName("protect_phone_in_categories")
    val protectPhoneInCategory: ArrayList<String>? = null
) : Parcelable
