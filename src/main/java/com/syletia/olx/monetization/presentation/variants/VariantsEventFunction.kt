/*
 * Adapts the fragment's event handler to a suspending function type by forwarding each UI event to
 * onEvent.
 */
package com.syletia.olx.monetization.presentation.variants

private class VariantsEventFunction(
    private val fragment: VariantsFragment,
) : suspend (VariantsViewModel.UiEvent) -> Unit {
    override suspend fun invoke(event: VariantsViewModel.UiEvent) { fragment.onEvent(event) }
}
