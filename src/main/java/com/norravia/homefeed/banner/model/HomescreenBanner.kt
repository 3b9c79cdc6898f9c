package com.norravia.homefeed.banner.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A home screen top banner as the banner API sends it.
 */
@Serializable
data class HomescreenBanner(
    val id: String? = null,
    val name: String? = null,
    val text: String? = null,
    val icon: String? = null,
    @SerialName("bg_color") val bgColor: String? = null,
    @SerialName("cta_label") val ctaLabel: String? = null,
    @SerialName("cta_url") val ctaUrl: String? = null,
)

/** The banner's stored state, once it is closed or its feedback answered. */
fun HomescreenBanner.toBannerStored(isClosed: Boolean = false, isFeedbackAnswered: Boolean = false) =
    BannerStored(id = id, isClosed = isClosed, isFeedbackAnswered = isFeedbackAnswered)
