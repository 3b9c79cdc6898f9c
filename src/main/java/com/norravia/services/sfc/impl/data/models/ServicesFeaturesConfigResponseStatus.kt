/*
 * Serializable pairing of a features config response with its time-to-live in seconds.
 */
package com.norravia.services.sfc.impl.data.models

import kotlinx.serialization.Serializable

@Serializable
internal data class ServicesFeaturesConfigResponseStatus(
    val servicesFeaturesConfigResponse: ServicesFeaturesConfigResponse,
    val timeToLiveInSeconds: Int
)
