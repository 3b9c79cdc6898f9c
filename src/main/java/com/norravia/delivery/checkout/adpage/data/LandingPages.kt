/*
 * Serializable set of links for the ad page, with every URL field read and written through
 * URLKSerializer.
 */
package com.norravia.delivery.checkout.adpage.data

import com.norravia.delivery.checkout.data.URLKSerializer
import kotlinx.serialization.Serializable
import java.net.URL

/**
 * Only helpUrl has to be present, and a missing optional URL decodes as null.
 */
@Serializable
class LandingPages(
    @Serializable(with = URLKSerializer::class)
    val helpUrl: URL,
    @Serializable(with = URLKSerializer::class)
    val omnibusUrl: URL? = null,
    @Serializable(with = URLKSerializer::class)
    val campaignUrl: URL? = null,
    @Serializable(with = URLKSerializer::class)
    val rewardUrl: URL? = null,
)
