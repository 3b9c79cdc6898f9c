/*
 * Parcelable list item holding only a string resource id for its message.
 */
package com.norravia.listing.tile

import androidx.annotation.StringRes
import com.norravia.common.data.AdListItem
import kotlinx.parcelize.Parcelize

@Parcelize
class SimpleTile(@StringRes val message: Int) : AdListItem()
