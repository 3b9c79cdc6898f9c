/*
 * Serializable record that keeps a ServicesFeaturesConfig together with a Long date, so both are
 * stored and read as one value.
 */
package com.norravia.services.sfc.impl.datastore

import com.norravia.services.sfc.impl.domain.model.ServicesFeaturesConfig
import kotlinx.serialization.Serializable

@Serializable
internal data class ServicesFeaturesConfigStatusDataStore(
    val servicesFeaturesConfig: ServicesFeaturesConfig,
    val date: Long,
)
