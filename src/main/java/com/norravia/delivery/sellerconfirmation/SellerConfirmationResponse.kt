/*
 * Serializable wrapper whose single data field holds a payload of any type T.
 */
package com.norravia.delivery.sellerconfirmation

import kotlinx.serialization.Serializable

@Serializable
class SellerConfirmationResponse<T>(val data: T)
