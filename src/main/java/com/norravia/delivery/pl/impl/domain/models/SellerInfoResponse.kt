/*
 * Serializable wrapper that carries seller details under a data field.
 */
package com.norravia.delivery.pl.impl.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class SellerInfoResponse(
    val data: SellerInfo
)
