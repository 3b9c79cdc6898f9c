/*
 * Holds the qualifier name that tags the injected report date formatter.
 */
package com.norravia.delivery.report.di

internal object ReportModuleNames {
    const val DATE_FORMATTER = "ReportDateFormatter"
}
