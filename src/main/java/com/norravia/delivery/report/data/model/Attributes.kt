/*
 * Generic serializable wrapper that nests any payload under an attributes key.
 */
package com.norravia.delivery.report.data.model

import kotlinx.serialization.Serializable

@Serializable
internal data class Attributes<T>(val attributes: T)
