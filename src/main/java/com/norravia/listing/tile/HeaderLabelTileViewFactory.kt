/*
 * Binds header label tiles in a RecyclerView: getViewHolder inflates a row holding a TextView, and
 * populateViewHolder fills that TextView from either a string resource or a plain string, then
 * stretches the row across every column of a staggered grid.
 */
package com.norravia.listing.tile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.norravia.listing.Paddable
import com.norravia.listing.common.R
import com.norravia.listing.recycler.ViewHolderFactory

class HeaderLabelTileViewFactory : ViewHolderFactory<HeaderLabelTileViewFactory.ViewHolder, HeaderLabelTile> {
    override fun populateViewHolder(viewHolder: ViewHolder, position: Int, item: HeaderLabelTile) {
        // The two tile subtypes carry their title differently, so a resource id goes through
        // setText while a ready string is assigned directly.
        when (item) {
            is HeaderLabelTileRes -> viewHolder.labelView.setText(item.titleRes)
            is HeaderLabelTileString -> viewHolder.labelView.text = item.title
        }

        val lp = viewHolder.itemView.layoutParams
        // Only staggered grids have a full-span setting; under other layout managers the params
        // are left untouched.
        if (lp is StaggeredGridLayoutManager.LayoutParams) {
            lp.isFullSpan = true
        }
    }

    override fun getViewHolder(viewGroup: ViewGroup): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(R.layout.olx_tile_headerlabel, viewGroup, false)
        )
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view), Paddable {
        val labelView: TextView = view.findViewById(R.id.label)
        override fun shouldAddPadding() = false
    }
}
