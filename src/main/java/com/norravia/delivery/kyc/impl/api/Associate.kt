/*
 * Serializable model that carries a list of Document values in its documents field.
 */
package com.norravia.delivery.kyc.impl.api

import kotlinx.serialization.Serializable

@Serializable
internal data class Associate(
    val documents: List<Document>
)
