/*
 * Wraps a string-to-string map that TaxonomyMappingDeserializer builds from serialized input.
 */
package com.norravia.cyrolia.infrastructure.entities

import kotlinx.serialization.Serializable

@Serializable(with = TaxonomyMappingDeserializer::class)
data class TaxonomyMapping(
    val mapping: Map<String, String>,
)
