/*
 * Builds the polymorphic serializer for the sealed RewardWithUsage hierarchy as a no-argument
 * function object, so the serializer is created only when it is invoked.
 */
package com.norravia.loyaltyhub.impl.model.hub

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

internal object RewardWithUsageCompanion1 : () -> KSerializer<Any> {
    /**
     * The two arrays pair up by index: each subclass is serialized with the serializer at the same
     * position. A new subclass must go into both arrays at matching positions. The result is cast
     * to KSerializer<Any> to fit the function type.
     */
    @OptIn(InternalSerializationApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): KSerializer<Any> = SealedClassSerializer("com.norravia.loyaltyhub.impl.model.hub.RewardWithUsage", RewardWithUsage::class, arrayOf(RewardWithUsage.DeliveryFeeFixedPrice::class, RewardWithUsage.DeliveryFeePercentageDiscount::class, RewardWithUsage.FreeShipment::class, RewardWithUsage.ProductSpecificFreeShipment::class, RewardWithUsage.ServiceFeeFixedDiscount::class, RewardWithUsage.Unknown::class), arrayOf(RewardWithUsage.DeliveryFeeFixedPrice.serializer(), RewardWithUsage.DeliveryFeePercentageDiscount.serializer(), RewardWithUsage.FreeShipment.serializer(), RewardWithUsage.ProductSpecificFreeShipment.serializer(), RewardWithUsage.ServiceFeeFixedDiscount.serializer(), RewardWithUsage.Unknown.serializer())) as KSerializer<Any>
}
