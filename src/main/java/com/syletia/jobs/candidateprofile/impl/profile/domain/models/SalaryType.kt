/*
 * Maps salary kinds between three forms: the raw string stored in data, the localized label shown
 * in a spinner, and CandidateProfileSalaryType. Each companion lookup scans values() in
 * declaration order. Every lookup that returns CandidateProfileSalaryType falls back to net when
 * nothing matches, including on null input.
 */
package com.syletia.jobs.candidateprofile.impl.profile.domain.models

import android.content.Context
import androidx.annotation.StringRes
import com.norravia.ui.R
import com.syletia.jobs.candidateprofile.impl.type.CandidateProfileSalaryType
import java.util.Locale

enum class SalaryType(val rawValue: String, @StringRes val labelRes: Int) {
    GROSS("gross", R.string.gross),
    NET("net", R.string.cp_netto);

    companion object {
        @JvmStatic
        fun withRaw(rawValue: String?) = values()
            .firstOrNull { it.rawValue == rawValue }
        /**
         * Returns the matched label with its first letter upper-cased under Locale.ROOT, or null
         * when rawValue is null or unknown.
         */
        @JvmStatic
        fun withRawText(context: Context, rawValue: String?) =
            values()
                .firstOrNull { it.rawValue == rawValue }
                ?.let { context.resources.getString(it.labelRes) }
                ?.capitalize(Locale.ROOT)
        /**
         * Only the incoming value is lower-cased, not the label, so a match needs a label resource
         * written entirely in lower case; a null value returns null.
         */
        @JvmStatic
        fun withSpinnerText(context: Context, value: String?) =
            values()
                .firstOrNull { context.resources.getString(it.labelRes) == value?.lowercase(Locale.ROOT) }
                ?.rawValue

        fun withSpinnerTexts(context: Context) = values()
            .filter { it.labelRes != -1 }
            .map { context.resources.getString(it.labelRes).capitalize(Locale.ROOT) }
            .toMutableList()

        fun withSpinnerTexts() = values()
            .filter { it.labelRes != -1 }
            .map { it.labelRes }
            .toMutableList()

        /**
         * Both sides are compared lower-cased, so a label taken from withSpinnerTexts(context)
         * still matches despite its capitalization.
         */
        fun withCandidateProfileValue(context: Context, value: String?): CandidateProfileSalaryType {
            return values().firstOrNull { context.resources.getString(it.labelRes).lowercase(Locale.ROOT) == value?.lowercase(Locale.ROOT) }?.let {
                CandidateProfileSalaryType.safeValueOf(it.rawValue)
            } ?: CandidateProfileSalaryType.net
        }

        /**
         * Matches by resource id, the form produced by withSpinnerTexts().
         */
        fun withCandidateProfileValue(resValue: Int): CandidateProfileSalaryType {
            return values().firstOrNull { it.labelRes == resValue }?.let {
                CandidateProfileSalaryType.safeValueOf(it.rawValue)
            } ?: CandidateProfileSalaryType.net
        }

        @JvmStatic
        fun withRawCandidateProfileValue(rawValue: String?): CandidateProfileSalaryType = values()
            .firstOrNull { it.rawValue == rawValue }?.let { CandidateProfileSalaryType.safeValueOf(it.rawValue) }
            ?: CandidateProfileSalaryType.net

    }
}
