package com.norravia.sellerreputation.helpurls

/**
 * The help pages of the device language, kept with the time (epoch millis) they were fetched, so
 * that HelpUrlInitializer fetches them again once a day.
 */
data class HelpUrl(
    val date: Long?,
    val feedbackHelpUrl: String?,
    val ratingImproveUrl: String?,
)
