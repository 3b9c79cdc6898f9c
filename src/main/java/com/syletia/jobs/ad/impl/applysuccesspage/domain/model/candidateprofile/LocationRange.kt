/*
 * Maps fixed kilometre distances to enum entries and back, and lists both.
 */
package com.syletia.jobs.ad.impl.applysuccesspage.domain.model.candidateprofile

enum class LocationRange(val value: Int) {
    ZERO_KM(0),
    TWO_KM(2),
    FIVE_KM(5),
    TEN_KM(10),
    FIFTEEN_KM(15),
    THIRTY_KM(30),
    FIFTY_KM(50),
    SEVENTY_FIVE_KM(75),
    HUNDRED_KM(100);

    companion object {
        private val DEFAULT = ZERO_KM

        /**
         * An unknown distance, such as 7, falls back to ZERO_KM.
         */
        fun getValue(value: Int) =
            entries.firstOrNull { it.value == value } ?: DEFAULT

        /**
         * Returns null instead of a default when no entry matches.
         */
        fun getValueOrNull(value: Int) = entries.find { it.value == value }

        fun list(): List<LocationRange> = values().toList()

        /**
         * Gives the distances in declaration order: 0, 2, 5 up to 100.
         */
        fun valuesList() = values().toList().map { it.value }
    }
}
