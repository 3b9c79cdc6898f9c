package com.norravia.cyrolia.infrastructure.repository

import com.norravia.cyrolia.infrastructure.entities.TaxonomyData
import com.norravia.cyrolia.infrastructure.entities.TaxonomyRoot

/** The car-parts taxonomy (part types) used by posting and filtering; errors come as InfraException. */
interface TaxonomyPartsRepository {
    suspend fun fetchTaxonomy(categoryId: Int): TaxonomyData

    suspend fun fetchTaxonomyRoot(categoryId: Int): List<TaxonomyRoot>

    /** The old posting value for a key of the new taxonomy, or an empty string. */
    suspend fun mapTaxonomyFromTheNewToTheOldValue(key: String): String
}
