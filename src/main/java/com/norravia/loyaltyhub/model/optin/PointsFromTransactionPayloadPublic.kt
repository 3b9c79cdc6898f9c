/*
 * Wraps one PointsFromTransaction under a "data" key for kotlinx.serialization.
 */
package com.norravia.loyaltyhub.model.optin

import kotlinx.serialization.Serializable

@Serializable
data class PointsFromTransactionPayloadPublic(
    val data: PointsFromTransaction
)
