/*
 * Parcelable header label carrying its title as a ready string.
 */
package com.norravia.listing.tile

import kotlinx.parcelize.Parcelize

@Parcelize
class HeaderLabelTileString(
    val title: String,
) : HeaderLabelTile()
