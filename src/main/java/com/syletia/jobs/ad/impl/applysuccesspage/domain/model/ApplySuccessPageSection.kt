/*
 * Defines the profile sections of the apply success page, each keyed by a counter from 1 to 5, and
 * finds sections by counter.
 */
package com.syletia.jobs.ad.impl.applysuccesspage.domain.model

import kotlin.math.abs

enum class ApplySuccessPageSection(val counter: Int) {
    LOCATION(counter = 1),
    DRIVING_LICENCE(counter = 2),
    LANGUAGES(counter = 3),
    SKILLS(counter = 4),
    EXPERIENCE(counter = 5)
    ;

    /**
     * Lookups scan values() in turn; closestValue throws on an empty list, and for [LANGUAGES,
     * EXPERIENCE] a value of 4 gives 5 while 6 gives 3.
     */
    companion object {
        val DEFAULT = LOCATION

        fun list(): List<ApplySuccessPageSection> = values().toList()

        /**
         * An unknown counter falls back to LOCATION, whereas parseNullable returns null for it.
         */
        fun parse(value: Int): ApplySuccessPageSection =
            values().find { it.counter == value } ?: DEFAULT

        fun parseNullable(value: Int): ApplySuccessPageSection? =
            values().find { it.counter == value }

        // Nearest counter that is not below the value, otherwise the first section's counter
        fun List<ApplySuccessPageSection>.closestValue(value: Int) =
            this.map { it.counter }.filter { it >= value }.minByOrNull { abs(value - it) }
                ?: this.first().counter
    }
}
