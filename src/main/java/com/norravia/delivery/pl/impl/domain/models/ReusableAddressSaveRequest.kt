/*
 * Kotlinx-serializable wrapper nesting one ReusableAddress under the key data.
 */
package com.norravia.delivery.pl.impl.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class ReusableAddressSaveRequest(
    val data: ReusableAddress,
)
