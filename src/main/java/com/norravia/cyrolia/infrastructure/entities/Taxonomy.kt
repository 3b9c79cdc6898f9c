package com.norravia.cyrolia.infrastructure.entities

/** The parts taxonomy: each item by its key. */
data class Taxonomy(
    val items: MutableMap<String, TaxonomyItem> = mutableMapOf()
)
