/*
 * Creates holders for FeedTheDogTile, whose Compose content is set once per holder and invokes the
 * click callback passed to the constructor. Binding does nothing because the item carries no data.
 * Holders also tell padding logic, through Paddable, to leave them unpadded.
 */
package com.norravia.listing.tile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import com.norravia.listing.Paddable
import com.norravia.listing.common.R
import com.norravia.listing.recycler.ViewHolderFactory

class FeedTheDogTileView(
    private val onClickListener: () -> Unit
) : ViewHolderFactory<FeedTheDogTileView.TileViewHolder, FeedTheDogTile> {

    /**
     * Left empty because the content is fixed at creation and the item has nothing to show.
     */
    override fun populateViewHolder(
        viewHolder: TileViewHolder, position: Int, item: FeedTheDogTile,
    ) {

    }

    override fun getViewHolder(viewGroup: ViewGroup): TileViewHolder {
        val layout = LayoutInflater.from(viewGroup.context).inflate(
            R.layout.olx_feed_the_dog_ad,
            viewGroup,
            false,
        )
        val holder = TileViewHolder(layout)
        holder.composeView.apply {
            // The composition is disposed when the view leaves the window, or when the
            // RecyclerView pool releases it while it is pooled.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent {
                FeedTheDogTileContent(onClick = onClickListener)
            }
        }
        return holder
    }

    class TileViewHolder(view: View) : RecyclerView.ViewHolder(view), Paddable {
        val composeView: ComposeView = view as ComposeView

        /**
         * Returning false opts this tile out of the padding that Paddable holders can request.
         */
        override fun shouldAddPadding(): Boolean {
            return false
        }
    }
}
