/*
 * Action that sends a selection event to the tracker for each chosen product, then publishes the
 * view model's current state as its UI state.
 */
package com.syletia.olx.monetization.presentation.promote

import com.syletia.olx.monetization.domain.model.Vases

private class UpdateCurrentStateAction(
    private val selectedProducts: List<Vases.Product>,
    private val viewModel: VasesViewModel,
) : () -> Unit {
    override fun invoke() {
        selectedProducts.forEach { product ->
            Products.getClickEvent(product.productId, true, true)
                ?.let {
                    viewModel.tracker.trackVasSelection(
                        viewModel.trackingHelperParameters,
                        it
                    )
                }
        }
        // Runs only after every product has been tracked.
        viewModel._uiState.value = viewModel.currState
    }
}
