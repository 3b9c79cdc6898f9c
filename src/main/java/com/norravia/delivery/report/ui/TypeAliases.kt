/*
 * Intent extra keys for the report screens, the two route patterns, and the result-message key.
 */
package com.norravia.delivery.report.ui

internal const val DISPUTE_ID_KEY = "disputeId"
internal const val REPORT_DETAILS_ROUTE = "reportRouteIsDetails"
internal const val REPORT_CREATE = "delivery/report/create/{disputeId}"
internal const val REPORT_DETAILS = "delivery/report/{disputeId}"
internal const val EXTRA_REPORT_MESSAGE = "REPORT_MESSAGE"
