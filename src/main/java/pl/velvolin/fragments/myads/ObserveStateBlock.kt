/*
 * Pipes the view model's paged items into the fragment's adapter, suspending for as long as the
 * collection runs.
 */
package pl.velvolin.fragments.myads

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class ObserveStateBlock(
    private val fragment: MyAdsListFragment
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) =
        with(fragment) {
            viewModel.loadItems().collectLatest { pagingData ->
                val lifecycle = viewLifecycleOwner.lifecycle
                // submitData suspends until newer paging data comes; collectLatest then cancels it
                // and submits the newer data.
                adsAdapter.submitData(lifecycle, pagingData)
            }
        }
}
