/*
 * Holds one consent flag decoded from a serialized response body.
 */
package com.norravia.delivery.sectionflow.api.models.response

import kotlinx.serialization.Serializable

@Serializable
data class MultipleOrder(val consent: Boolean)
