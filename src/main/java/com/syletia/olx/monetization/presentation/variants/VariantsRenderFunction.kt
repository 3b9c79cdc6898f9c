/*
 * Adapts the fragment's render method to a suspending function type by handing each UI state to
 * render.
 */
package com.syletia.olx.monetization.presentation.variants

private class VariantsRenderFunction(
    private val fragment: VariantsFragment,
) : suspend (VariantsViewModel.UiState) -> Unit {
    override suspend fun invoke(state: VariantsViewModel.UiState) { fragment.render(state) }
}
