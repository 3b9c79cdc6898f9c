/*
 * Serializable model that wraps a single isUnified flag inside a nested data object.
 */
package com.norravia.delivery.kyc.impl.api

import kotlinx.serialization.Serializable

@Serializable
internal data class AmIUnified(
    val data: Data
) {
    @Serializable
    data class Data(
        val isUnified: Boolean
    )
}
