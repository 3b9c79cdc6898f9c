/*
 * Holds one optional condition string, left null when serialized input omits it.
 */
package com.solrarel.advertising.baxterandroid.data.config

import kotlinx.serialization.Serializable

@Serializable
class SlotRule(
    val condition: String? = null
)
