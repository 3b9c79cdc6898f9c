/*
 * A sealed set of section events that asks for a city, point or date-time picker.
 */
package com.norravia.delivery.sectionflow.input

import com.norravia.delivery.sectionflow.SectionEvents

sealed class InputEvents : SectionEvents {

    object LaunchCityPicker : InputEvents()
    object LaunchPointPicker : InputEvents()
    object LaunchDateTimePicker : InputEvents()
}
