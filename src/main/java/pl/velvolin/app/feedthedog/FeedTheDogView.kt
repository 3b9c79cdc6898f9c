/*
 * Binds the feed-the-dog banner tile in a list. getViewHolder inflates the banner layout and sets
 * a click listener that opens the feed-the-dog screen with the config from ConfigurationPreference
 * and records a tile click event. bindViewHolder does nothing, so all behavior is set up once for
 * each holder.
 */
package pl.velvolin.app.feedthedog

import android.view.LayoutInflater
import android.view.ViewGroup

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import lib.base.core.util.Tracker

import platform.app.common.config.preferences.ConfigurationPreference
import platform.app.common.shared.SimpleViewHolder
import platform.ui.list.adapter.delegate.ItemViewBinder

import pl.tablica.R
import pl.velvolin.routing.Routing
import pl.velvolin.tracker2.extensions.putAdReason

class FeedTheDogView( private val configurationPreference: ConfigurationPreference) :
    ItemViewBinder<SimpleViewHolder, FeedTheDogBanner> {

    /**
     * Exposes the singleton-scoped Tracker so it can be looked up from the application context.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface TrackerProvider {
        val tracker: Tracker
    }

    override fun getViewHolder(viewGroup: ViewGroup): SimpleViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.feed_the_dog_banner, viewGroup, false)
        val tracker = e.b.a.a(view.context.applicationContext, TrackerProvider::class.java).tracker
        view.setOnClickListener {
            view.context.apply {
                // The config is read at click time, so each click uses the current preference
                // value.
                Routing.openFeedTheDog(this, configurationPreference.getFeedTheDogConfig())
                tracker.event("tile_click"){
                    putAdReason("feed_dog")
                }
            }
        }
        return SimpleViewHolder(view)
    }

    override
    fun bindViewHolder(viewHolder: SimpleViewHolder, position: Int, item: FeedTheDogBanner) {
    }

    companion object
}
