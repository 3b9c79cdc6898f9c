package com.norravia.cyrolia.impl.infrastructure.repository.providers.memory

import com.norravia.cyrolia.impl.infrastructure.repository.providers.remote.service.ConfigurationPartsService
import com.norravia.cyrolia.infrastructure.entities.TaxonomyData
import com.norravia.cyrolia.infrastructure.entities.TaxonomyMapping

/** The parts taxonomy and its new-to-old key mapping, read from the module's configuration files. */
class RemotePartsTaxonomySource(private val service: ConfigurationPartsService) {

    suspend fun fetchTaxonomy(): TaxonomyData = service.getPartsTaxonomy()

    suspend fun fetchTaxonomyMapping(): TaxonomyMapping = service.getPartsTaxonomyMapping()
}
