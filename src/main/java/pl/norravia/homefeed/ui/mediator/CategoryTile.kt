/*
 * Parcelable list item with no data of its own; it marks the slot for the categories row.
 */
package pl.norravia.homefeed.ui.mediator

import android.os.Parcelable
import com.norravia.common.data.AdListItem
import kotlinx.parcelize.Parcelize

@Parcelize
class CategoryTile : AdListItem(), Parcelable
