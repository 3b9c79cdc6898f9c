/*
 * Data holder for one dispute identifier, with value-based equality from the data class.
 */
package com.norravia.delivery.report.pub.navigation

data class ReportNavArguments(
    val disputeId: String
)
