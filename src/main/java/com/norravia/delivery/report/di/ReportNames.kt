/*
 * Holds a constant string key named for the form-validation delay.
 */
package com.norravia.delivery.report.di

object ReportNames {
    const val DELAY_TO_VALIDATE_FORM = "DELAY_TO_VALIDATE_FORM"
}
