/*
 * Renders the footer of the paged my-ads list: Paging passes in the current LoadState, a footer
 * holder is inflated from item_my_ads_footer, and binding hands that state and the retry callback
 * to the holder.
 */
package pl.velvolin.fragments.myads.list.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import pl.norravia.cee.R

/**
 * Adapter for the paging load state footer
 */
class MyAdsLoadStateAdapter(
    private val onRetryListener: () -> Unit
) : LoadStateAdapter<MyAdsFootersViewHolder>() {

    override fun onBindViewHolder(holder: MyAdsFootersViewHolder, loadState: LoadState) =
        holder.bind(loadState, onRetryListener)

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): MyAdsFootersViewHolder {
        // attachToRoot is false because RecyclerView attaches the view itself.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_my_ads_footer,
            parent,
            false
        )
        return MyAdsFootersViewHolder(view)
    }
}
