/*
 * Holds landing-page links, each converted through URLKSerializer; helpUrl is the only one that
 * cannot be null.
 */
package com.norravia.delivery.checkout.adpage.ad.data

import java.net.URL
import kotlinx.serialization.Serializable

@Serializable
class LandingPages(
    @Serializable(with = URLKSerializer::class)
    val helpUrl: URL,
    @Serializable(with = URLKSerializer::class)
    val omnibusUrl: URL?,
    @Serializable(with = URLKSerializer::class)
    val safeDealUrl: URL?,
    @Serializable(with = URLKSerializer::class)
    val campaignUrl: URL?,
)
