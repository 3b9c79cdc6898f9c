/*
 * Creates and binds full tile rows: a title sized by its length, an optional description, an
 * optional button and the first photo loaded with Coil. The click handler is not passed in but
 * fetched from a Hilt entry point on the singleton component on every bind, so the Callback
 * binding must exist in that graph before a tile is shown.
 */
package com.norravia.listing.tile

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import coil.Coil
import coil.request.ImageRequest
import com.norravia.listing.common.R
import com.norravia.listing.recycler.ViewHolderFactory
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

class TileView : ViewHolderFactory<TileViewHolder, Tile> {

    /**
     * Receives the clicked view together with the tile's bound position and item.
     */
    interface Callback {
        fun invoke(v: View, position: Int, item: Tile)
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface DependencyProvider {
        val tileViewCallback: Callback
    }

    override fun getViewHolder(viewGroup: ViewGroup): TileViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_tile, viewGroup, false)
        return TileViewHolder(view)
    }

    override fun populateViewHolder(
        viewHolder: TileViewHolder,
        position: Int,
        item: Tile
    ) {
        // The application context is passed, so the lookup goes to the singleton component
        // whatever context the view has.
        val tileViewCallback = EntryPoints.get(
            viewHolder.itemView.context.applicationContext,
            DependencyProvider::class.java
        ).tileViewCallback

        // Setting the listener on every bind replaces the one left by the holder's previous item.
        viewHolder.itemView.setOnClickListener { view ->
            tileViewCallback.invoke(view, position, item)
        }

        viewHolder.title.text = item.title
        // Longer titles get the smaller text size
        val length = item.title.length
        // A 9-character title gets 20sp, while an 8-character one keeps 26sp, because the test is
        // strictly greater than.
        if (length > TITLE_LENGTH)
            viewHolder.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, MIN_TITLE_SIZE)
        else
            viewHolder.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, MAX_TITLE_SIZE)
        // A null or empty description uses GONE, so the view takes no space in the layout.
        viewHolder.description.visibility =
            if (item.description.isNullOrEmpty()) GONE else VISIBLE
        viewHolder.description.text = item.description
        viewHolder.button.visibility =
            if (item.buttonLabel.isNullOrEmpty()) GONE else VISIBLE
        viewHolder.button.text = item.buttonLabel
        // The holder's photosContainer is nullable, so layouts without it are skipped, while
        // imageLeft follows the same rule.
        viewHolder.photosContainer?.visibility = if (item.photos.isNullOrEmpty()) GONE else VISIBLE
        viewHolder.imageLeft.visibility =
            if (item.photos.isNullOrEmpty()) GONE else VISIBLE
        // Only the first URL is requested, and Coil loads it into imageLeft asynchronously.
        item.photos?.firstOrNull()?.let { url ->
            with(viewHolder.imageLeft) {
                Coil.imageLoader(context).enqueue(
                    ImageRequest.Builder(context)
                        .data(url)
                        .target(this)
                        .build()
                )
            }
        }
    }

    companion object {
        /**
         * Titles longer than this many characters switch to MIN_TITLE_SIZE.
         */
        private const val TITLE_LENGTH = 8
        private const val MIN_TITLE_SIZE = 20f
        private const val MAX_TITLE_SIZE = 26f
    }
}
