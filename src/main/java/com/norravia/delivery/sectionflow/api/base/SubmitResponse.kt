/*
 * Wraps a submit result's Errors payload under a serializable data field.
 */
package com.norravia.delivery.sectionflow.api.base

import kotlinx.serialization.Serializable

@Serializable
data class SubmitResponse<T>(
    val data: Errors<T>
)
