/*
 * Holds a shop's subdomain, read from the "subdomain" key and null when absent.
 */
package com.syletia.posting.models.i2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Shop(
    @SerialName("subdomain")
    val subDomain: String? = null
)
