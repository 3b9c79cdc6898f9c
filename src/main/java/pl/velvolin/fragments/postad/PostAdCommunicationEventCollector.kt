/*
 * Passes each communication view model UI event to the fragment, so it can be collected from a
 * flow while the handling stays there.
 */
package pl.velvolin.fragments.postad

import kotlinx.coroutines.flow.FlowCollector

import pl.velvolin.fragments.postad.viewmodel.PostAdCommunicationViewModel

internal class PostAdCommunicationEventCollector(
    private val fragment: PostAdFragment
) : FlowCollector<PostAdCommunicationViewModel.UiEvent> {
    override suspend fun emit(value: PostAdCommunicationViewModel.UiEvent) {
        fragment.onPostAdCommunicationEvent(value)
    }
}
