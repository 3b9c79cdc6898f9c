/*
 * Generic serializable wrapper that nests any payload under a data key.
 */
package com.norravia.delivery.report.data.model

import kotlinx.serialization.Serializable

@Serializable
internal data class Data<T>(val data: T)
