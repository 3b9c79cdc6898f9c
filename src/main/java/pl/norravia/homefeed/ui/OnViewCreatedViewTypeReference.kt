/*
 * Reads the nullable view type from the fragment's companion each time it is invoked.
 */
package pl.norravia.homefeed.ui

import com.norravia.listing.ListItemType

internal class OnViewCreatedViewTypeReference(
    private val receiver: HomeAdListFragment.Companion,
) : Function0<ListItemType?> {
    override fun invoke(): ListItemType? {
        return receiver.VIEW_TYPE
    }
}
