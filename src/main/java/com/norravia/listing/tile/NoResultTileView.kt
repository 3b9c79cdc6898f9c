/*
 * Adapts no-result tiles for a RecyclerView by hosting a Compose tile inside each row.
 * getViewHolder inflates the row, marks it full-span and sets the composable content once, reading
 * the holder's observable label and message. populateViewHolder later only writes fresh texts from
 * NoResultTileLabel, converted from HTML, into that state, which makes the content recompose.
 */
package com.norravia.listing.tile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.AnnotatedString
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.norravia.design.core.compose.withOlxTheme
import com.norravia.listing.common.R
import com.norravia.listing.compose.NoResultTile
import com.norravia.listing.recycler.ViewHolderFactory
import com.norravia.ui.extensions.htmlToAnnotatedString

class NoResultTileView(private val tileLabel: NoResultTileLabel) : ViewHolderFactory<NoResultTileView.TileViewHolder, NoResultTile> {

    override fun getViewHolder(viewGroup: ViewGroup): TileViewHolder {
        val viewHolder = TileViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.item_no_result_tile, viewGroup, false))
        val lp = viewHolder.itemView.layoutParams

        if (lp is StaggeredGridLayoutManager.LayoutParams) {
            lp.isFullSpan = true
        }

        viewHolder.composeView.apply {
            // Keeps the composition alive while the row is detached and recycled, disposing it
            // only when the hosting lifecycle is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            withOlxTheme {
                NoResultTile(
                    label = viewHolder.label,
                    message = viewHolder.message,
                )
            }
        }

        return viewHolder
    }

    override fun populateViewHolder(viewHolder: TileViewHolder, position: Int, item: NoResultTile) {
        val context = viewHolder.composeView.context
        // A null label from the last-resort type stays null, while the message is never null.
        viewHolder.label = tileLabel.getLabel(context, item)?.htmlToAnnotatedString()
        viewHolder.message = tileLabel.getMessage(context, item).htmlToAnnotatedString()
        viewHolder.query = tileLabel.getQuery()
    }

    class TileViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The inflated row's root must be a ComposeView, or this cast throws.
         */
        val composeView = view as ComposeView
        /**
         * Compose state, so assigning these from populateViewHolder recomposes the content set up
         * in getViewHolder.
         */
        var label: AnnotatedString? by mutableStateOf(null)
        var message: AnnotatedString by mutableStateOf(AnnotatedString(""))
        var query: String? by mutableStateOf(null)
    }
}
