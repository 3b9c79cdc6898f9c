/*
 * Points the shared date-time picker screen at seller confirmation by having Hilt inject the
 * TrackingHelper qualified with @SellerConfirmation into the property the base activity declares.
 */
package com.norravia.delivery.sellerconfirmation.dateTimePicker

import com.norravia.delivery.sectionflow.input.sections.pickupdetails.dateTimePicker.DateTimePickerActivity
import com.norravia.delivery.sectionflow.tracking.TrackingHelper
import com.norravia.delivery.sellerconfirmation.SellerConfirmation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SellerConfirmationDateTimePickerActivity : Hilt_SellerConfirmationDateTimePickerActivity() {

    @Inject
    @SellerConfirmation
    override lateinit var trackingHelper: TrackingHelper

}
