/*
 * Serializable holder of three required integers x, y and z.
 */
package com.norravia.delivery.returns.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiDimensions(
    val x: Int,
    val y: Int,
    val z: Int,
)
