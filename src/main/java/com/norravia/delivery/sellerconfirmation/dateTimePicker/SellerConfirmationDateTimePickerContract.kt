/*
 * Binds the generic date-time picker contract to the seller confirmation activity, so launching it
 * opens that screen.
 */
package com.norravia.delivery.sellerconfirmation.dateTimePicker

import com.norravia.delivery.sectionflow.input.sections.pickupdetails.dateTimePicker.DateTimePickerContract

class SellerConfirmationDateTimePickerContract :
    DateTimePickerContract<SellerConfirmationDateTimePickerActivity>() {
    override val activityClass = SellerConfirmationDateTimePickerActivity::class
}
