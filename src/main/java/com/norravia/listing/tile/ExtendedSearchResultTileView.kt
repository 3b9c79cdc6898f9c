/*
 * Builds RecyclerView holders for a full-width tile that shows a label and a message through
 * Compose inside an inflated ComposeView. getViewHolder sets the Compose content once, and that
 * content reads the holder's state-backed label and message. populateViewHolder later converts the
 * item's HTML text and assigns it to those fields, so each bind recomposes the existing content
 * instead of replacing it. A holder must come from getViewHolder before it is bound.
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
import com.norravia.listing.compose.ExtendedResultTile
import com.norravia.listing.recycler.ViewHolderFactory
import com.norravia.ui.extensions.htmlToAnnotatedString

class ExtendedSearchResultTileView :
    ViewHolderFactory<ExtendedSearchResultTileView.ExtendedSearchResultTileViewHolder, ExtendedSearchResultTile> {

    override fun getViewHolder(viewGroup: ViewGroup): ExtendedSearchResultTileViewHolder {
        val layout = LayoutInflater.from(viewGroup.context).inflate(
            R.layout.extended_search_result_tile,
            viewGroup,
            false,
        )
        val holder = ExtendedSearchResultTileViewHolder(layout)
        // Span the whole row in a staggered grid
        holder.itemView.layoutParams
            .let {
                // Only staggered grids get full span; under other layout managers the tile keeps
                // the params it was inflated with.
                if (it is StaggeredGridLayoutManager.LayoutParams) {
                    it.isFullSpan = true
                }
            }

        holder.composeView.apply {
            // This composition survives detach and recycling and ends only when the view tree's
            // lifecycle is destroyed, so the content set once here keeps serving every rebind of
            // this holder.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            withOlxTheme {
                // Reading holder.label and holder.message inside the composable subscribes to
                // their state, which is what lets later assignments redraw the tile.
                ExtendedResultTile(label = holder.label, message = holder.message)
            }
        }

        return holder
    }

    override fun populateViewHolder(
        viewHolder: ExtendedSearchResultTileViewHolder,
        position: Int,
        item: ExtendedSearchResultTile,
    ) {
        // Each assignment writes Compose state, so no setContent call is needed per bind.
        viewHolder.label = item.getLabel(viewHolder.composeView.context).htmlToAnnotatedString()
        viewHolder.message = item.getMessage(viewHolder.composeView.context).htmlToAnnotatedString()
    }

    class ExtendedSearchResultTileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The layout's root view must be a ComposeView, otherwise this cast throws when the holder
         * is created.
         */
        val composeView: ComposeView = itemView as ComposeView

        /**
         * Both fields start empty and show nothing until the first bind.
         */
        var label: AnnotatedString by mutableStateOf(AnnotatedString(""))
        var message: AnnotatedString by mutableStateOf(AnnotatedString(""))
    }
}
