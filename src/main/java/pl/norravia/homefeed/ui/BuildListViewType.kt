/*
 * Provides the fragment's companion view type as a list item type.
 */
package pl.norravia.homefeed.ui

import com.norravia.listing.ListItemType

internal object BuildListViewType : Function0<ListItemType> {
    override fun invoke(): ListItemType = HomeAdListFragment.VIEW_TYPE
}
