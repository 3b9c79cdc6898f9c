/*
 * Serializable generic wrapper that places any payload type T under an "errors" field.
 */
package com.norravia.delivery.sectionflow

import kotlinx.serialization.Serializable

@Serializable
data class Errors<T>(val errors: T)
