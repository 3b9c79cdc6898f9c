/*
 * Top-level advertising configuration, decoded with kotlinx.serialization from app settings,
 * providers, string-keyed container lists and slots.
 */
package com.solrarel.advertising.baxterandroid.data.config

import kotlinx.serialization.Serializable

/**
 * Every property except slots has a default, so input that omits slots fails to decode while other
 * missing keys take defaults.
 */
@Serializable
class AdvertisingConfig(
    val type: String = "",
    val app: AppSettings = AppSettings(),
    val providers: ProvidersConfig = ProvidersConfig(),
    val containers: Map<String, List<AdvertContainer>> = emptyMap(),
    val slots: AdvertSlots,
)
