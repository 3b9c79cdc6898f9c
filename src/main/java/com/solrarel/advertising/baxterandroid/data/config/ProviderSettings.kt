/*
 * Bundles client and Google ads provider settings into one serializable object.
 */
package com.solrarel.advertising.baxterandroid.data.config

import kotlinx.serialization.Serializable

/**
 * Both fields have defaults, so decoding tolerates either key being absent.
 */
@Serializable
class ProviderSettings(
    val client: ClientProviderSettings = ClientProviderSettings(),
    val googleads: GoogleProviderSettings = GoogleProviderSettings()
)
