/*
 * Builds the date-time picker's input data from the section's current field states, passing along
 * the current date and time selection.
 */
@file:JvmName("PickupDetailsSectionDataKt")

package com.norravia.delivery.sectionflow.input.sections.pickupdetails

import com.norravia.delivery.sectionflow.input.sections.pickupdetails.dateTimePicker.DateTimePickerContract
import com.norravia.delivery.sectionflow.input.sections.pickupdetails.dateTimePicker.PickupDateTime

/**
 * The date maps to a start value with a null end, while the time carries both ends of its window;
 * null fields become null values, and pickerType passes through unchanged as the data's type.
 */
fun PickupDetailsSectionData.toDateTimePickerParams(pickerType: DateTimeValueType): DateTimePickerContract.DateTimeData {
    return DateTimePickerContract.DateTimeData(
        selectedDate = PickupDateTime(
            formattedValue = pickupDateField?.formattedValue,
            startValue = pickupDateField?.value,
            endValue = null,
            type = DateTimeValueType.DATE
        ),
        selectedTime = PickupDateTime(
            formattedValue = pickupTimeField?.formattedValue,
            startValue = pickupTimeField?.startValue,
            endValue = pickupTimeField?.endValue,
            type = DateTimeValueType.TIME
        ),
        type = pickerType
    )
}
