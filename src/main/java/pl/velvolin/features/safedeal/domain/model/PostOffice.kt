/*
 * Describes a post office by id, name and number, with price and weight limits held as IntRange
 * values.
 */
package pl.velvolin.features.safedeal.domain.model

import kotlinx.serialization.Serializable
import pl.velvolin.serialization.IntRangeFromMinMaxSerializer

/**
 * Both ranges are encoded by IntRangeFromMinMaxSerializer, and unlike PaymentMethodDetails this
 * type is not Parcelable.
 */
@Serializable
data class PostOffice(
    val id: String,
    val name: String,
    val number: Int,
    @Serializable(with = IntRangeFromMinMaxSerializer::class)
    val priceRange: IntRange,
    @Serializable(with = IntRangeFromMinMaxSerializer::class)
    val weightRange: IntRange,
)
