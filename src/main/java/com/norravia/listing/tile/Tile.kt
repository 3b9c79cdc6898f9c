/*
 * Defines the parcelable listing item that carries a tile's text, photos, button label and search
 * parameters.
 */
package com.norravia.listing.tile

import com.norravia.common.data.AdListItem
import com.norravia.listing.SearchParam
import kotlinx.parcelize.Parcelize

@Parcelize
class Tile(
    val id: String?,
    val type: String?,
    val position: Int,
    val title: String,
    val subtitle: String,
    val description: String?,
    val buttonLabel: String?,
    val parameters: ArrayList<SearchParam<*>>,
    val photos: ArrayList<String>?,
    val campaignSource: String,
    val endpointPath: String?
) : AdListItem()
