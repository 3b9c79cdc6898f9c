/*
 * Generic serializable wrapper whose only field, data, carries a payload of any type T.
 */
package com.norravia.delivery.checkout.adpage.ad.data

import kotlinx.serialization.Serializable

@Serializable
class CheckoutResponse<T>(
    val data: T
)
