/*
 * Serializable user profile with a name that defaults to empty and image references that default
 * to null when missing.
 */
package com.norravia.cyrolia.domain.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class User(
    val name: String = "",
    val logo: String? = null,
    @SerialName("logo_ad_page") val logoAdPage: String? = null,
    val photo: String? = null,
    @SerialName("banner_mobile") val bannerMobile: String? = null,
)
