/*
 * Serializable wrapper around a single string value for an operator point.
 */
package com.norravia.delivery.pl.impl.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class OperatorPoint(
    val value: String
)
