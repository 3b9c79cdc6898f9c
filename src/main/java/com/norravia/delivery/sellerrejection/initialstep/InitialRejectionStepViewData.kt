/*
 * Holds the four display strings shown on the first rejection step.
 */
package com.norravia.delivery.sellerrejection.initialstep

data class InitialRejectionStepViewData(
    val title: String,
    val description: String,
    val cancelButtonLabel: String,
    val rejectButtonLabel: String,
)
