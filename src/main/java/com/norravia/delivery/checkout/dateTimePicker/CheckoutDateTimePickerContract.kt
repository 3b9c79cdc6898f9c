/*
 * Ties the generic date-time picker contract to CheckoutDateTimePickerActivity through its
 * activityClass, giving checkout its own picker activity.
 */
package com.norravia.delivery.checkout.dateTimePicker

import com.norravia.delivery.sectionflow.input.sections.pickupdetails.dateTimePicker.DateTimePickerContract

internal class CheckoutDateTimePickerContract :
    DateTimePickerContract<CheckoutDateTimePickerActivity>() {
    override val activityClass = CheckoutDateTimePickerActivity::class
}
