/*
 * Serializable wrapper whose service point id is required and never null.
 */
package com.norravia.delivery.returns.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ServicePointValue(val servicePointId: String)
