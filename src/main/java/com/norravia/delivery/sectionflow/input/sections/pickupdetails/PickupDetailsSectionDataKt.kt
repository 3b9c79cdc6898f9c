@file:JvmName("PickupDetailsSectionDataKt")

package com.norravia.delivery.sectionflow.input.sections.pickupdetails

import com.norravia.delivery.sectionflow.input.sections.pickupdetails.dateTimePicker.DateTimePickerContract
import com.norravia.delivery.sectionflow.input.sections.pickupdetails.dateTimePicker.PickupDateTime

/**
 * Always fills both date and time info whatever pickerType is, so the picker can show the other
 * value; pickerType only chooses which one is being edited.
 */
fun PickupDetailsSectionData.toDateTimePickerParams(pickerType: DateTimeValueType): DateTimePickerContract.DateTimeData {
    return DateTimePickerContract.DateTimeData(
        dateInfo = PickupDateTime(
            formattedDateTime = pickupDateField?.formattedValue,
            startDateTime = pickupDateField?.value,
            endDateTime = null,
            type = DateTimeValueType.DATE
        ),
        timeInfo = PickupDateTime(
            formattedDateTime = pickupTimeField?.formattedValue,
            startDateTime = pickupTimeField?.startValue,
            endDateTime = pickupTimeField?.endValue,
            type = DateTimeValueType.TIME
        ),
        pickerType = pickerType
    )
}
