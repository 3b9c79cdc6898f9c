/*
 * Kotlinx-serializable wrapper holding a single string under the key data.
 */
package com.norravia.delivery.pl.impl.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class ReusableAddressCreateResponse(
    val data: String,
)
