/*
 * Serializable pairing of a features-config response with a time-to-live count in seconds.
 */
package com.syletia.services.featuresconfig.impl.data.models

import kotlinx.serialization.Serializable

@Serializable
data class ServicesFeaturesConfigResponseStatus(
    val servicesFeaturesConfigResponse: ServicesFeaturesConfigResponse,
    val timeToLiveInSeconds: Int
)
