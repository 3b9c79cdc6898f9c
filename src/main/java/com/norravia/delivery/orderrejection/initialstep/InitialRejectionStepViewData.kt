/*
 * Wraps the section info from which InitialRejectionStepContent reads every text.
 */
package com.norravia.delivery.orderrejection.initialstep

data class InitialRejectionStepViewData(
    val sectionInfo: InitialRejectionStepSectionInfo
)
