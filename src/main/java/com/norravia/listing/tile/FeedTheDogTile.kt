/*
 * Parcelable ad list item with no fields, used only to mark this tile's type.
 */
package com.norravia.listing.tile

import com.norravia.common.data.AdListItem
import kotlinx.parcelize.Parcelize

@Parcelize
class FeedTheDogTile : AdListItem()
