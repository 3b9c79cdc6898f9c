/*
 * Checkout variant of the shared date-time picker screen: Hilt injects the @Checkout-qualified
 * TrackingHelper into the inherited picker logic.
 */
package com.norravia.delivery.checkout.dateTimePicker

import com.norravia.delivery.checkout.Checkout
import com.norravia.delivery.sectionflow.input.sections.pickupdetails.dateTimePicker.DateTimePickerActivity
import com.norravia.delivery.sectionflow.tracking.TrackingHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CheckoutDateTimePickerActivity : DateTimePickerActivity() {
    @Checkout
    @Inject
    override lateinit var trackingHelper: TrackingHelper
}
