/*
 * Callback that launches a coroutine in the view model's scope, since sending Exit suspends.
 */
package com.norravia.delivery.sectionflow

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ExitLauncher(
    private val model: SectionScreenViewModel
) : Function0<Unit> {
    override fun invoke() {
        model.viewModelScope.launch {
            model.events.send(SectionEvents.Exit)
        }
    }
}
