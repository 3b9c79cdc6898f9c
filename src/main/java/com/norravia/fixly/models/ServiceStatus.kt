/*
 * Serializable wrapper whose data field holds the enabled-services payload.
 */
package com.norravia.fixly.models

import kotlinx.serialization.Serializable

@Serializable
data class ServiceStatus(
    val data: EnabledServices
)
