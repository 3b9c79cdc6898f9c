package com.norravia.cyrolia.impl.infrastructure.repository.providers

import com.norravia.cyrolia.infrastructure.entities.RelatedServicesData

/** Where related services (ads of services for a car part) come from. */
interface CompatibilityPartsProvider {
    suspend fun getRelatedServices(
        query: String,
        category_id: String,
        limit: Int,
        offset: Int
    ): RelatedServicesData
}
