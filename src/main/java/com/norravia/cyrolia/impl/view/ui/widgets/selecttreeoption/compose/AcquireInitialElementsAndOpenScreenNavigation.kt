/*
 * Appends the repository's initial items to the list supplied by the caller and reports whether
 * that list changed; since the list is shared, repeated calls append the items again.
 */
package com.norravia.cyrolia.impl.view.ui.widgets.selecttreeoption.compose

import com.norravia.cyrolia.view.ui.widgets.models.WidgetEntryNode
import com.norravia.cyrolia.view.ui.widgets.selecttree.rerpository.SelectTreeWidgetRepository

class AcquireInitialElementsAndOpenScreenNavigation constructor(
    private val list: MutableList<WidgetEntryNode>,
    private val repository: SelectTreeWidgetRepository
) {

    suspend operator fun invoke(): Boolean {
        // addAll returns false only when the repository supplies no items.
        return list.addAll(repository.provideInitialItems())
    }
}
