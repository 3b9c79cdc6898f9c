/*
 * Maps the serialized subdomain key onto subDomain, null when absent.
 */
package com.syletia.posting

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class Shop(
    @SerialName("subdomain") val subDomain: String? = null
)
