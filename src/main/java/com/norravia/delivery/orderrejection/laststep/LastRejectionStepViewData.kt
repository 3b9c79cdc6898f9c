/*
 * Holds the section info whose title and close label the last rejection step shows.
 */
package com.norravia.delivery.orderrejection.laststep

data class LastRejectionStepViewData(val sectionInfo: SuccessStepSectionInfo)
