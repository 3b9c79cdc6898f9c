/*
 * Defines the two suggestion kinds, occupation and skill, plus an UNKNOWN__ fallback that
 * safeValueOf returns for any string it does not match.
 */
package com.syletia.jobs.candidateprofile.impl.type

import com.apollographql.apollo3.api.EnumType

enum class suggestionType(val rawValue: String) {
    occupation("occupation"),
    skill("skill"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Only the two real values are listed, so UNKNOWN__ is not part of the declared type.
         */
        val type: EnumType = EnumType(
            name = "suggestionType",
            values = listOf("occupation", "skill")
        )

        fun knownValues(): Array<suggestionType> = arrayOf(
            occupation,
            skill,
        )

        /**
         * This is a linear scan over values(), which includes UNKNOWN__. For example, "skill"
         * yields skill, while "company" matches nothing and falls back to UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): suggestionType = values()
            .firstOrNull { it.rawValue == rawValue }
            ?: UNKNOWN__
    }
}
