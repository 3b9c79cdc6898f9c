/*
 * Kotlinx-serializable wrapper holding a ReusableAddress list under the key data.
 */
package com.norravia.delivery.pl.impl.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class ReusableAddressList(
    val data: List<ReusableAddress>,
)
