/*
 * Enumerates the two bottom sheet kinds for statistics: tips and feedback.
 */
package com.norravia.myads.impl.statistics.account

internal enum class AccountStatisticsBottomSheetType {
    Tips, Feedback
}
