/*
 * Ties gross and net salary to raw strings and label resources, and converts between those labels
 * and either raw values or CandidateProfileSalaryType. Displayed names are capitalized, while
 * lookups lowercase their input before comparing it with the resource text.
 */
package com.syletia.candidateprofile.profile.domain.models

import android.content.Context
import com.syletia.candidateprofile.type.CandidateProfileSalaryType
import app.resources.strings.StringResources
import java.util.Locale

enum class SalaryType(
    val rawValue: String, val labelRes: Int
) {
    GROSS("gross", StringResources.gross),
    NET("net", StringResources.cp_netto),
    // -1 marks an entry without a label resource
    UNDEFINED("UNDEFINED", -1),;

    companion object {
        /**
         * Capitalizes with Locale.ROOT, so the first letter is uppercased regardless of the device
         * language. UNDEFINED is left out.
         */
        @OptIn(ExperimentalStdlibApi::class)
        fun getLocalizedNames(context: Context): List<String> = values()
            .filterNot { it.labelRes == -1 }
            .map { context.resources.getString(it.labelRes).capitalize(Locale.ROOT) }
            .toList()

        /**
         * Lowercasing the input lets a capitalized name from getLocalizedNames match, as long as
         * the resource text itself is lowercase. No match gives UNKNOWN__.
         */
        fun toCandidateType(context: Context, value: String): CandidateProfileSalaryType {
            val salaryType = SalaryType.values().find {
                it.labelRes != -1 && context.resources.getString(it.labelRes) == value.lowercase()
            }
            return salaryType?.let { CandidateProfileSalaryType.findByRawValue(it.rawValue) }
                ?: CandidateProfileSalaryType.UNKNOWN__
        }

        /**
         * Null input compares as null, matches nothing and returns null.
         */
        fun findByLocalizedName(context: Context, localized: String?): String? {
            return SalaryType.values().find {
                it.labelRes != -1 && context.resources.getString(it.labelRes) ==
                        localized?.lowercase()
            }?.rawValue
        }

        @JvmStatic
        @OptIn(ExperimentalStdlibApi::class)
        fun localizedNameOf(context: Context, salaryTypeRawValue: String?): String? {
            val salaryType =
                values().find { it.rawValue == salaryTypeRawValue } ?: return null
            return context.resources.getString(salaryType.labelRes).capitalize(Locale.ROOT)
        }
    }
}
