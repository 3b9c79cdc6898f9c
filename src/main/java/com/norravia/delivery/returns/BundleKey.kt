/*
 * Holds a constant Bundle key string for the report-submitted entry.
 */
package com.norravia.delivery.returns

object BundleKey {
    const val REPORT_SUBMITTED = "REPORT_SUBMITTED"
}
