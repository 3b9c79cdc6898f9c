/*
 * Pairs a root string list, empty by default, with a taxonomy decoded by TaxonomyDeserializer.
 */
package com.norravia.cyrolia.infrastructure.entities

import kotlinx.serialization.Serializable

@Serializable
data class TaxonomyData(
    val root: List<String> = listOf(),
    @Serializable(with = TaxonomyDeserializer::class)
    val taxonomy: Taxonomy
)
