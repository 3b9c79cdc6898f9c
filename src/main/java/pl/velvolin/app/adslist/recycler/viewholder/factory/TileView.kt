/*
 * Binds home-screen tile items to list rows and turns a tile click into tracking plus navigation.
 * TileView inflates the row, then fills the title, description, button and image on each bind,
 * hiding the parts whose data is null or empty. A click looks up its collaborators through
 * DependencyProvider and records a tile_click event. It then opens either a simple ads list at a
 * URL or a search result screen whose search is handed over through ObservedSearchRepository.
 */
package pl.velvolin.app.adslist.recycler.viewholder.factory

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import app.core.config.AppConfig
import app.core.feature.home.tiles.viewholder.TileViewHolder
import app.core.navigation.safeNavigate
import app.core.search.ObservedSearchRepository
import app.core.tracking.extensions.putSearchParameters
import app.ui.base.recycler.factory.ViewHolderFactory
import app.ui.home.navigation.HomeFragmentDirections
import com.squareup.picasso.Picasso
import dagger.hilt.EntryPoints
import pl.tablica.R
import pl.velvolin.app.adslist.data.Tile
import pl.velvolin.data.openapi.ObservedSearch
import pl.velvolin.tracker2.extensions.putAdPosition
import pl.velvolin.tracker2.extensions.putAdReason
import shared.kit.core.tracker.Tracker

/**
 * Holds no state of its own, so one instance can create and bind any number of rows.
 */
class TileView : ViewHolderFactory<TileViewHolder, Tile> {

    val layoutId: Int
        get() = R.layout.item_homescreen_tile

    override fun createViewHolder(viewGroup: ViewGroup): TileViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val view = LayoutInflater.from(viewGroup.context).inflate(layoutId, viewGroup, false)
        return TileViewHolder(view)
    }

    override fun populateViewHolder(viewHolder: TileViewHolder, position: Int, item: Tile) {
        // The listener is replaced on every bind so that it captures this bind's item and position
        // rather than those of a recycled row.
        viewHolder.itemView.setOnClickListener {
            handleTileClick(item, position, it)
        }

        viewHolder.titleView.text = item.title

        // Longer titles get a smaller text size
        if (item.title.length > 8) {
            // The test is strictly greater than 8, so "Electronics" (11 characters) gets 20dp
            // while an 8-character title still gets 26dp.
            viewHolder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
        } else {
            viewHolder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26f)
        }

        // Visibility is reset on every bind because holders are reused; null and "" both hide the
        // view, and the text is assigned either way.
        viewHolder.descriptionView.visibility = if (item.description.isNullOrEmpty()) View.GONE else View.VISIBLE
        viewHolder.descriptionView.text = item.description
        viewHolder.buttonView.visibility = if (item.buttonLabel.isNullOrEmpty()) View.GONE else View.VISIBLE
        viewHolder.buttonView.text = item.buttonLabel

        // imageContainer is nullable, so the safe call skips it when the holder has none; both
        // views hide when photos is null or empty.
        viewHolder.imageContainer?.visibility = if (item.photos.isNullOrEmpty()) View.GONE else View.VISIBLE
        viewHolder.imageView.visibility = if (item.photos.isNullOrEmpty()) View.GONE else View.VISIBLE

        // Loading runs only when photos is non-null and i0() also returns non-null.
        item.photos?.let {
            it.i0()?.let {
                Picasso.get()
                    .load(it)
                    .h()
                    .b()
                    .n()
                    .into(viewHolder.imageView)
            }
        }
    }

    /**
     * Dependencies are fetched from the application context on every click, so the application's
     * component must provide DependencyProvider. The event is sent before navigating.
     */
    private fun handleTileClick(item: Tile, position: Int, view: View) {
        val dependencies = EntryPoints.get(view.context.applicationContext, DependencyProvider::class.java)

        val repo = dependencies.getSearchRepository()
        val reason = item.campaignSource
        val tracker = dependencies.getEventTracker()
        
        // The resolved parameters feed only the tracking event; navigation below uses the raw
        // item.searchParams.
        val params = repo.resolveParameters(item.searchParams)
        
        tracker.event("tile_click") {
            putAdReason(reason)
            putAdPosition(position)
            putSearchParameters(params)
        }

        val path = item.endpointPath
        // A null or empty path both take the search branch.
        if (!path.isNullOrEmpty()) {
            // Plain concatenation adds no separator, so any slash between base URL and path must
            // already be in one of them.
            val url = dependencies.getUrlConfig().environment.urls.baseUrl + path
            view.findNavController().safeNavigate(
                HomeFragmentDirections.actionSimpleAdsList(url, item.title)
            )
        } else {
            // Without an endpoint the tile opens a search built from its parameters
            val search = ObservedSearch()
            search.searchParameters = item.searchParams
            // The repository is updated before navigating because the search-result action
            // receives only campaignSource, so the search itself reaches that screen through the
            // repository.
            repo.updateSearch(search)
            view.findNavController().safeNavigate(
                HomeFragmentDirections.actionSearchResult().apply {
                    this.campaignSource = reason
                }
            )
        }
    }

    /**
     * Exposes the three collaborators that handleTileClick reads.
     */
    interface DependencyProvider {
        fun getEventTracker(): Tracker
        fun getUrlConfig(): AppConfig
        fun getSearchRepository(): ObservedSearchRepository
    }
}
