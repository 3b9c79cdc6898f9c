/*
 * Serializable wrapper whose data field carries a list of ServicePoint entries.
 */
package com.norravia.delivery.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class ServicePointList(
    val data: List<ServicePoint>,
)
