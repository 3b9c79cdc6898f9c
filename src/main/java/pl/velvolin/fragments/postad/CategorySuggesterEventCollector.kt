/*
 * Relays category suggester events to the post-ad fragment and its form controller.
 */
package pl.velvolin.fragments.postad

import com.norravia.common.category.chooser.CategorySuggesterViewModel.UiEvent

import kotlinx.coroutines.flow.FlowCollector

internal class CategorySuggesterEventCollector(
    private val fragment: PostAdFragment
) : FlowCollector<UiEvent> {
    override suspend fun emit(value: UiEvent) {
        if (value is UiEvent.ShowSuggestion) {
            // Only the first suggestion is applied; an empty list applies nothing.
            value.categories.firstOrNull()?.let { fragment.setCategoryFromArguments(it.id) }
        }

        fragment.mPostAdFormController.setSuggestedCategory(value)
    }
}
