package com.norravia.cyrolia.infrastructure.entities

import androidx.room.Embedded
import androidx.room.Relation

/** A cached taxonomy item with the keys of its children (rows of TaxonomyChildren it owns). */
data class TaxonomyWithChildrens(
    @Embedded val taxonomyItem: TaxonomyItem,
    @Relation(parentColumn = "taxonomyItemId", entityColumn = "taxonomyChildrenOwnerId")
    val childrens: List<TaxonomyChildren> = emptyList(),
)
