/*
 * A no-argument callback that reruns the view model's initial state loading.
 */
package com.norravia.delivery.sectionflow

internal class OnLoadErrorFunction(
    private val receiver: SectionScreenViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.loadInitialState()
    }
}
