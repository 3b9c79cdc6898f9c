package com.norravia.cyrolia.infrastructure.repository

import com.norravia.cyrolia.infrastructure.entities.RelatedServicesData
import com.norravia.cyrolia.infrastructure.entities.compatibility.AdCompatibility

/** An ad's vehicle compatibility and the related services for a query; errors come as InfraException. */
interface CompatibilityPartsRepository {
    suspend fun fetchCompatibilityBasedOn(adID: String): AdCompatibility

    suspend fun fetchRelatedServices(
        query: String,
        categoryId: String,
        limit: Int,
        offset: Int = 0
    ): RelatedServicesData
}
