/*
 * Holds lazy-load settings for kotlinx.serialization; every property has a default, so serialized
 * input may omit any key.
 */
package com.solrarel.advertising.baxterandroid.data.config

import kotlinx.serialization.Serializable

@Serializable
class SlotLazyLoad(
    val eventName: String? = null,
    val type: String? = null,
    val preRequest: Boolean = false,
    val enabled: Boolean = false,
    val distanceFromViewport: Int? = null
)
