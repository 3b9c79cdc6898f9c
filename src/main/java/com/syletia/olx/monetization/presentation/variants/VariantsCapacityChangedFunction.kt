/*
 * Wraps the view model's capacity handler as a function value and passes each capacity unchanged
 * to onCapacityChanged.
 */
package com.syletia.olx.monetization.presentation.variants

private class VariantsCapacityChangedFunction(
    private val viewModel: VariantsViewModel,
) : (Int) -> Unit {
    override fun invoke(capacity: Int) {
        viewModel.onCapacityChanged(capacity)
    }
}
