/*
 * Buyer or seller side, encoded and decoded by FeedbackProviderSerializer instead of the generated
 * enum serializer.
 */
package com.norravia.delivery.pl.impl.domain.models

import kotlinx.serialization.Serializable

@Serializable(with = FeedbackProviderSerializer::class)
enum class FeedbackProvider {
    BUYER,
    SELLER
}
