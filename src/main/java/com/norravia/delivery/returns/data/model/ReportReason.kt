/*
 * Six report reasons; four name a concrete package or item problem.
 */
package com.norravia.delivery.returns.data.model

enum class ReportReason {
    EMPTY_PACKAGE,
    WRONG_ITEM,
    DAMAGED_ITEM,
    INCOMPLETE_ITEM,
    OTHER,
    UNKNOWN,
}
