package com.syletia.jobs.ad.impl.applysuccesspage.domain.model.candidateprofile

import com.norravia.ui.R

/**
 * How well the candidate speaks a language: its jobs API value and its label. The constants' names
 * are the API's proficiency names.
 */
enum class LanguagesProficiency(val rawValue: String, val textValue: Int) {
    BEGINNER("BEGINNER", R.string.language_proficiency_beginner),
    INTERMEDIATE("INTERMEDIATE", R.string.language_proficiency_intermediate),
    ADVANCED("ADVANCED", R.string.language_proficiency_advanced),
    FLUENT("FLUENT", R.string.language_proficiency_fluent);

    companion object {
        val DEFAULT = BEGINNER

        fun list(): List<LanguagesProficiency> = entries.toList()

        fun textResList(): List<Int> = entries.map { it.textValue }

        /** An unknown value reads as DEFAULT. */
        fun getRawValue(rawValue: String): LanguagesProficiency = entries.find { it.rawValue == rawValue } ?: DEFAULT
    }
}
