/*
 * Holds what a booking summary needs: start and end date strings, day count, ad booking info, an
 * editable seeker note, and callbacks for visibility, help, note updates and sending.
 */
package com.syletia.services.impl.ui.seekerbookingcontent

data class SeekerBookingSummaryConfig(
    val showBookingSummary: Boolean,
    val visibilityCallBack: (show: Boolean) -> Unit,
    val startDate: String,
    val endDate: String ,
    val onBookingHelpClick: () -> Unit,
    val adBookingInfo: AdBookingInfo,
    val numberOfDays: Int,
    val updateSeekerNote: (seekerNote: String) -> Unit,
    var seekerNote: String,
    val sendBookingRequest: () -> Unit,
)
