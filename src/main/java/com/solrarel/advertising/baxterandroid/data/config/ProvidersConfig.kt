package com.solrarel.advertising.baxterandroid.data.config

import kotlinx.serialization.Serializable

/**
 * A class to center the configuration parameters that will structure
 * available Ads "providers" into the library. Two providers are supported:
 * <li>GoogleAds
 * <li>Baxter Managed Provider
 */
@Serializable
class ProvidersConfig(
    val googleads: AdvertProvider? = null,
    val baxter: AdvertProvider? = null
)
