/*
 * Wraps the fragment's communication state handler as a suspend function value, forwarding each UI
 * state unchanged.
 */
package pl.velvolin.fragments.postad

import pl.velvolin.fragments.postad.viewmodel.PostAdCommunicationViewModel

internal class PostAdCommunicationStateHandler(
    private val fragment: PostAdFragment
) : suspend (PostAdCommunicationViewModel.UiState) -> Unit {
    override suspend fun invoke(state: PostAdCommunicationViewModel.UiState) {
        fragment.onPostAdCommunicationState(state)
    }
}
