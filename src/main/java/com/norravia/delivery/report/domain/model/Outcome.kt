/*
 * Enumerates the three preferred outcomes that a DraftRejectReport can record.
 */
package com.norravia.delivery.report.domain.model

enum class Outcome {
    NONE,
    RETURN,
    ESCALATE_TO_CS
}
