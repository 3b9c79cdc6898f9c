/*
 * Generic wrapper for responses whose payload sits under a data field.
 */
package com.norravia.delivery.checkout

import kotlinx.serialization.Serializable

@Serializable
class CheckoutResponse<T>(
    val data: T,
)
