/*
 * Parcelable header label holding a string resource id, not text.
 */
package com.norravia.listing.tile

import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

@Parcelize
class HeaderLabelTileRes(
    @StringRes val titleRes: Int,
) : HeaderLabelTile()
