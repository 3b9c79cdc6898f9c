/*
 * Groups six address fields, each a State, into one value that kotlinx.serialization encodes and
 * decodes field by field.
 */
package com.norravia.delivery.returns.data.model

import kotlinx.serialization.Serializable

/**
 * Each property names StateSerializer explicitly, so that serializer handles every State field of
 * this class.
 */
@Serializable
data class AddressNextValuesData(
    @Serializable(with = StateSerializer::class)
    val apartmentNumber: State,
    @Serializable(with = StateSerializer::class)
    val streetNumber: State,
    @Serializable(with = StateSerializer::class)
    val streetName: State,
    @Serializable(with = StateSerializer::class)
    val cityName: State,
    @Serializable(with = StateSerializer::class)
    val countyName: State,
    @Serializable(with = StateSerializer::class)
    val postalCode: State
)
