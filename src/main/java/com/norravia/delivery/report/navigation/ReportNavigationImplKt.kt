/*
 * Root route templates for report details and creation, parameterised by disputeId.
 */
package com.norravia.delivery.report.navigation

const val REPORT_DETAILS_ROOT_ROUTE = "delivery/report/{disputeId}"
const val REPORT_FORM_ROOT_ROUTE = "delivery/report/create/{disputeId}"
