/*
 * Fetches the compatibility entries for one ad from an AdCompatibilityProvider and unwraps them
 * from the nested response, inside wrapHttpErrorAsInfraErrorWithCause.
 */
package com.norravia.cyrolia.impl.infrastructure.repository

import com.norravia.cyrolia.impl.infrastructure.repository.interfaces.AdCompatibilityRepository
import com.norravia.cyrolia.impl.infrastructure.repository.providers.AdCompatibilityProvider
import com.norravia.cyrolia.infrastructure.entities.compatibility.Compatibility
import com.norravia.cyrolia.infrastructure.repository.wrapHttpErrorAsInfraErrorWithCause

internal class ModuleAdCompatibilityRepository(
    private val provider: AdCompatibilityProvider
) : AdCompatibilityRepository {
    override suspend fun getCompatibilityForAd(adId: String): List<Compatibility> {
        return wrapHttpErrorAsInfraErrorWithCause {
            // Only the inner compatibility list is returned, and the surrounding response fields
            // are dropped.
            provider.getCompatibilityForAd(adId).compatibilityData.compatibility
        }
    }
}
