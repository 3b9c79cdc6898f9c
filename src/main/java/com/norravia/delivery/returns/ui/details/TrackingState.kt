/*
 * Tracking data for a return, where the label link may be absent.
 */
package com.norravia.delivery.returns.ui.details

data class TrackingState(
    val id: String,
    val url: String,
    val labelUrl: String?
)
