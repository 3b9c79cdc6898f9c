/*
 * Builds and binds a recycler item for a notice row with a revert action. getViewHolder wraps a
 * ComposeView that hosts the themed widget. populateViewHolder only makes the item span the full
 * width in a staggered grid. The click callback is captured once when the factory is created, so
 * every holder it makes calls the same lambda.
 */
package com.norravia.listing.tile

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.norravia.design.core.compose.OlxTheme
import com.norravia.listing.recycler.ViewHolderFactory

internal class FiltersWereRestoredTileView(
    private val onClearRestoredFiltersClick: () -> Unit
) : ViewHolderFactory<FiltersWereRestoredTileViewHolder, FiltersWereRestoredTile> {
    override fun getViewHolder(viewGroup: ViewGroup): FiltersWereRestoredTileViewHolder {
        val context = viewGroup.context
        val view = ComposeView(context).apply {
            // Asking the RecyclerView's layout manager for params returns that manager's own
            // subclass, for example StaggeredGridLayoutManager.LayoutParams, which
            // populateViewHolder later casts. The plain ViewGroup.LayoutParams fallback covers a
            // parent that is not a RecyclerView or has no manager.
            layoutParams = (viewGroup as? RecyclerView)?.layoutManager?.generateLayoutParams(
                ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            ) ?: ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)

            setContent {
                OlxTheme {
                    FiltersWereRestoredWidget(
                        onClearRestoredFiltersClick,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }
        return FiltersWereRestoredTileViewHolder(view)
    }

    override fun populateViewHolder(
        viewHolder: FiltersWereRestoredTileViewHolder, position: Int, item: FiltersWereRestoredTile
    ) {
        (viewHolder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
    }
}
