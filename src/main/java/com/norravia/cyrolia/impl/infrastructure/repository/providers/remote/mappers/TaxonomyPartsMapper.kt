/*
 * Reshapes taxonomy entities: one method wraps each root key of TaxonomyData in a TaxonomyRoot,
 * and the other folds a list of TaxonomyWithChildrens into a fresh TaxonomyData whose items are
 * keyed by item key.
 */
package com.norravia.cyrolia.impl.infrastructure.repository.providers.remote.mappers

import com.norravia.cyrolia.infrastructure.entities.Taxonomy
import com.norravia.cyrolia.infrastructure.entities.TaxonomyData
import com.norravia.cyrolia.infrastructure.entities.TaxonomyItem
import com.norravia.cyrolia.infrastructure.entities.TaxonomyRoot
import com.norravia.cyrolia.infrastructure.entities.TaxonomyWithChildrens

internal object TaxonomyPartsMapper {

    fun fromTaxonomyDataToTaxonomyRoot(data: TaxonomyData): List<TaxonomyRoot> {
        return data.root.map { TaxonomyRoot(key = it) }
    }

    fun fromTaxonomyWithChildrenToTaxonomyData(taxonomyWithChildren: List<TaxonomyWithChildrens>): TaxonomyData {
        // Starts from a new Taxonomy, so an empty input list returns a TaxonomyData with no items
        // added.
        val taxonomyData = TaxonomyData(taxonomy = Taxonomy())
        taxonomyWithChildren.forEach {
            val taxonomyItem = TaxonomyItem(
                label = it.taxonomyItem.label,
                key = it.taxonomyItem.key,
                childrens = it.taxonomyItem.childrens,
            )
            // Each item is stored under its own key, so a repeated key replaces the earlier item.
            taxonomyData.taxonomy.items[it.taxonomyItem.key] = taxonomyItem
        }
        return taxonomyData
    }
}
