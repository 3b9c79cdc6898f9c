/*
 * Binds a footer row to a paging load state. It shows a loading container while loading and an
 * error container with a retry button on error, and hides both once loading has finished.
 */
package pl.velvolin.fragments.myads.list.adapters

import android.view.View
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import pl.norravia.cee.databinding.ItemMyAdsFooterBinding

class MyAdsFootersViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val binding = ItemMyAdsFooterBinding.bind(view)

    fun bind(
        loadState: LoadState,
        onRetryListener: () -> Unit
    ) {
        binding.loadingContainer.isVisible = loadState is LoadState.Loading
        binding.errorLoadingContainer.isVisible = loadState is LoadState.Error
        binding.retryButton.setOnClickListener { onRetryListener() }
    }
}
