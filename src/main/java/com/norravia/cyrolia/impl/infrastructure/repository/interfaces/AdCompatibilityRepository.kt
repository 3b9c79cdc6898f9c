package com.norravia.cyrolia.impl.infrastructure.repository.interfaces

import com.norravia.cyrolia.infrastructure.entities.compatibility.Compatibility

/** The vehicles an ad's part fits; network errors come as InfraException. */
interface AdCompatibilityRepository {
    suspend fun getCompatibilityForAd(adId: String): List<Compatibility>
}
