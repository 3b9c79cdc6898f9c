/*
 * Builds the packages section of the menu for business users. Each PackagesMenuItemType entry
 * becomes a content item with its title, and the list is passed with a header to prependHeader.
 */
package com.norravia.myolx.impl.data.repository.creator

import com.norravia.myolx.impl.domain.model.MyOlxMenuHeaderItem
import com.norravia.myolx.impl.domain.model.MyOlxMenuItem
import com.norravia.myolx.impl.domain.model.PackagesMenuItemType
import com.norravia.myolx.impl.domain.model.PackagesMyOlxMenuContentItem
import com.norravia.myolx.impl.domain.model.prependHeader
import com.norravia.ui.R
import javax.inject.Inject

internal class PackagesMenuItemsCreator @Inject constructor() {

    private fun createHeader(): MyOlxMenuHeaderItem {
        return MyOlxMenuHeaderItem(title = R.string.my_olx_monetization_packages)
    }

    fun createItems(isBusiness: Boolean): List<MyOlxMenuItem> {
        // Packages are shown only for business users.
        if (!isBusiness) return emptyList()

        // The when is used as an expression, so it must cover every enum entry; adding an entry
        // fails compilation until a title is chosen for it.
        val contentItems = PackagesMenuItemType.entries.map { type ->
            when (type) {
                PackagesMenuItemType.PURCHASED_PACKAGES -> PackagesMyOlxMenuContentItem(
                    title = R.string.my_olx_monetization_purchased_packages,
                    itemType = type,
                )
            }
        }
        return contentItems.prependHeader(header = createHeader())
    }
}
