/*
 * Holds the extra key under which a report message is passed.
 */
package com.norravia.delivery.report.pub

object Extras {
    const val MESSAGE = "REPORT_MESSAGE"
}
