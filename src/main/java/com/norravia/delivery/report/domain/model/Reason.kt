/*
 * Lists the report reasons, keeping OTHER and UNKNOWN as separate values.
 */
package com.norravia.delivery.report.domain.model

enum class Reason {
    EMPTY_PACKAGE,
    WRONG_ITEM,
    DAMAGED_ITEM,
    INCOMPLETE_ITEM,
    OTHER,
    UNKNOWN,
}
