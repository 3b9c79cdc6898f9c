/*
 * Serializable event record whose type, date and name default to null when missing.
 */
package com.norravia.delivery.bg.data

import kotlinx.serialization.Serializable

@Serializable
class EventResponse(
        val type: String? = null,
        val date: String? = null,
        val name: String? = null
)
