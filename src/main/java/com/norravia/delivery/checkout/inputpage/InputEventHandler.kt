/*
 * Sends input screen events to two callbacks supplied by the caller: point-picker and city-picker
 * events call their lambdas, and any other InputEvents value is ignored.
 */
package com.norravia.delivery.checkout.inputpage

import com.norravia.delivery.sectionflow.Handler
import com.norravia.delivery.sectionflow.input.InputEvents

class InputEventHandler(
    private val launchPointPicker: () -> Unit,
    private val cityPickerLauncher: () -> Unit
) : Handler<InputEvents> {
    override fun handleEvent(event: InputEvents) {
        when (event) {
            InputEvents.LaunchPointPicker -> launchPointPicker()
            InputEvents.LaunchCityPicker -> cityPickerLauncher()
            else -> {}
        }
    }
}
