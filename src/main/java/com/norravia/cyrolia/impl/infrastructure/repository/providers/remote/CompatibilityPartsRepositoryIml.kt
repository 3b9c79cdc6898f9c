/*
 * Implements CompatibilityPartsRepository by handing each of its two fetches to a provider: ad
 * compatibility goes to AdCompatibilityProvider and related-service searches go to
 * CompatibilityPartsProvider. Both calls run inside wrapHttpErrorAsInfraErrorWithCause, so errors
 * from either provider pass through that wrapper before they reach callers.
 */
package com.norravia.cyrolia.impl.infrastructure.repository.providers.remote

import androidx.compose.runtime.internal.StabilityInferred

import com.norravia.cyrolia.impl.infrastructure.repository.providers.AdCompatibilityProvider
import com.norravia.cyrolia.impl.infrastructure.repository.providers.CompatibilityPartsProvider
import com.norravia.cyrolia.infrastructure.entities.RelatedServicesData
import com.norravia.cyrolia.infrastructure.entities.compatibility.AdCompatibility
import com.norravia.cyrolia.infrastructure.repository.CompatibilityPartsRepository
import com.norravia.cyrolia.infrastructure.repository.wrapHttpErrorAsInfraErrorWithCause

@StabilityInferred(parameters = 1)
internal class CompatibilityPartsRepositoryIml(
    private val compatibilityPartsProvider: CompatibilityPartsProvider,
    private val adCompatibilityProvider: AdCompatibilityProvider
) : CompatibilityPartsRepository {

    override suspend fun fetchCompatibilityBasedOn(adID: String): AdCompatibility  = wrapHttpErrorAsInfraErrorWithCause {
        adCompatibilityProvider.getCompatibilityForAd(adID)
    }

    override suspend fun fetchRelatedServices(
        query: String,
        categoryId: String,
        limit: Int,
        offset: Int
    ): RelatedServicesData  = wrapHttpErrorAsInfraErrorWithCause {
        // query, categoryId, limit and offset are passed on unchanged and in the same order, with
        // no paging or checks at this layer.
        compatibilityPartsProvider.getRelatedServices(query, categoryId, limit, offset)
    }
}
