/*
 * Wraps a payload of any type T in one serialized field named data; T must itself be serializable.
 */
package com.norravia.loyaltyhub.model

import kotlinx.serialization.Serializable

@Serializable
data class ServerResponse<T>(
    val data: T,
)
