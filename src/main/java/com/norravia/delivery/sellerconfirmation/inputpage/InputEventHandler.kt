/*
 * Routes input-page events to picker-launching callbacks supplied by the caller, so the handler
 * holds no state of its own.
 */
package com.norravia.delivery.sellerconfirmation.inputpage

import com.norravia.delivery.sectionflow.Handler
import com.norravia.delivery.sectionflow.input.InputEvents

class InputEventHandler(
    private val launchPointPicker: () -> Unit,
    private val cityPickerLauncher: () -> Unit,
    private val dateTimePickerLauncher: () -> Unit
) : Handler<InputEvents> {
    override fun handleEvent(event: InputEvents) {
        // Events are matched by equality, and any event other than these three is ignored without
        // error.
        when {
            event == InputEvents.LaunchPointPicker -> {
                launchPointPicker.invoke()
            }
            event == InputEvents.LaunchCityPicker -> {
                cityPickerLauncher.invoke()
            }
            event == InputEvents.LaunchDateTimePicker -> {
                dateTimePickerLauncher.invoke()
            }
        }
    }
}
