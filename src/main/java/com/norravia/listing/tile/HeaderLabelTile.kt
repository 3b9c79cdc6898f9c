/*
 * Sealed list-item base for header labels, subclassed within its package.
 */
package com.norravia.listing.tile

import com.norravia.common.data.AdListItem

sealed class HeaderLabelTile : AdListItem()
