/*
 * Provides a no-op manager that is returned when Baxter is not initialized. Ad calls fall through
 * to the interface's empty defaults, and only the adapter is kept.
 */
package com.solrarel.advertising.baxterandroid.domain.manager

import androidx.recyclerview.widget.RecyclerView
import com.solrarel.advertising.baxterandroid.domain.tracker.EmptyBaxterTracker

object EmptyBaxterAdManager : BaxterAdManager {
    /**
     * This object is a singleton, so every holder of it shares this adapter.
     */
    private var adapter: (() -> RecyclerView.Adapter<*>)? = null

    override fun getAdapter(): (() -> RecyclerView.Adapter<*>)? {
        return adapter
    }

    override fun setAdapter(adapter: (() -> RecyclerView.Adapter<*>)?) {
        this.adapter = adapter
    }

    override val tracker: EmptyBaxterTracker = EmptyBaxterTracker
}
