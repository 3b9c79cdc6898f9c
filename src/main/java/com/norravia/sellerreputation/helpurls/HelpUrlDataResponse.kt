package com.norravia.sellerreputation.helpurls

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The help pages of one language, as the ratings service lists them (KhonorService.getHelpUrls
 * answers one per language code).
 */
@Serializable
data class HelpUrlDataResponse(
    @SerialName("feedback_help_url")
    val feedbackHelpUrl: String? = null,
    @SerialName("rating_improve_url")
    val ratingImproveUrl: String? = null,
)
