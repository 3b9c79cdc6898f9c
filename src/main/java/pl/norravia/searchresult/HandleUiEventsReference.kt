/*
 * Adapts the fragment's UI event handler into a suspending function object that forwards each
 * event unchanged.
 */
package pl.norravia.searchresult

import pl.velvolin.app.newhomepage.AdsListViewModel

internal class HandleUiEventsReference(
    private val fragment: SearchResultFragment
) : suspend (AdsListViewModel.UiEvent) -> Unit {
    override suspend fun invoke(event: AdsListViewModel.UiEvent) {
        fragment.handleUiEvents(event)
    }
}
