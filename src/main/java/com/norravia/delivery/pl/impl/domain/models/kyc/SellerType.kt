/*
 * Seller kinds, read and written as strings through SellerTypeSerializer.
 */
package com.norravia.delivery.pl.impl.domain.models.kyc

import kotlinx.serialization.Serializable

@Serializable(with = SellerTypeSerializer::class)
enum class SellerType { PRIVATE, BUSINESS }
