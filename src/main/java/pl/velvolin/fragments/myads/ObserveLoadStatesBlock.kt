/*
 * Feeds each adapter load-state change to the fragment's parseLoadStates; invoke suspends for as
 * long as the collection runs.
 */
package pl.velvolin.fragments.myads

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class ObserveLoadStatesBlock(
    private val fragment: MyAdsListFragment
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) =
        with(fragment) {
            // collectLatest cancels any unfinished handling as soon as a newer load state arrives.
            adsAdapter.loadStateFlow.collectLatest { loadStates ->
                parseLoadStates(loadStates)
            }
        }
}
