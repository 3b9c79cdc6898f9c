/*
 * Serializable pairing of a ServicesAdConfig with its time-to-live, given as whole seconds.
 */
package com.norravia.services.sfc.impl.domain.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ServicesAdConfigStatus(
    val servicesAdConfig: ServicesAdConfig,

    val timeToLiveInSeconds: Int,
)
