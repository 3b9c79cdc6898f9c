/*
 * Declares a serializable record of six address fields, each a State encoded by StateSerializer
 * instead of a default serializer.
 */
package com.norravia.delivery.returns.model

import kotlinx.serialization.Serializable

/**
 * Any State field added here must also name StateSerializer to be encoded like the others.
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
