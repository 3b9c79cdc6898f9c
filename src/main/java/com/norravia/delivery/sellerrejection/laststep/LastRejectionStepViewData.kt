/*
 * Holds the two display strings the last rejection step shows.
 */
package com.norravia.delivery.sellerrejection.laststep

public data class LastRejectionStepViewData(
    val title: String,
    val cancelButtonLabel: String
)
