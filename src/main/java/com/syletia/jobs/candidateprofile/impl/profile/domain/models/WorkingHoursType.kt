/*
 * Describes working-hour options per country: each constant links a raw value used in profile data
 * to a label resource and the country codes it is offered for. Lookups from labels go through
 * valuesForCountry, because several constants share one label resource and only the country
 * narrows it to one. Lookups from raw values scan all constants instead. Every lookup takes the
 * first match in declaration order.
 */
package com.syletia.jobs.candidateprofile.impl.profile.domain.models

import android.content.Context
import androidx.annotation.StringRes
import com.norravia.ui.R

enum class WorkingHoursType(
    val rawValue: String,
    @StringRes val textValue: Int,
    val countryCodes: List<String>
) {
    // polish working hour types
    PL_FULLTIME("fulltime", R.string.cp_working_hours_fulltime, listOf("pl")),
    PL_PARTTIME("parttime", R.string.cp_working_hours_parttime, listOf("pl")),
    PL_ADDITIONAL("halftime", R.string.cp_working_hours_additionalseasonal, listOf("pl")),
    PL_SEASONAL("seasonal", R.string.cp_working_hours_seasonal, listOf("pl")),
    PL_B2B("b2b", R.string.cp_working_hours_b2b, listOf("pl")),

    // Portuguese & romanian working hour types
    FULL_TIME("full-time", R.string.cp_working_hours_fulltime, listOf("pt", "ro")),
    PART_TIME("part-time", R.string.cp_working_hours_parttime, listOf("pt", "ro")),

    // PT working hour types
    PT_VOLUNTARIO("voluntario", R.string.cp_working_hours_volunteering, listOf("pt")),
    PT_FREELANCER("freelancer", R.string.cp_working_hours_pt_freelancer, listOf("pt")),
    PT_APRENDIZ("aprendiz-est\u00e1gio", R.string.cp_working_hours_practiceinternship, listOf("pt")),

    // RO working hour types
    RO_PROJECT_BASED("project-based", R.string.cp_working_hours_project_based, listOf("ro")),
    RO_TEMPORAR("temporar", R.string.cp_working_hours_seasonal, listOf("ro")),
    RO_UCENIC("ucenic", R.string.cp_working_hours_practiceinternship, listOf("ro")),

    // Bulgaria working hour types
    BG_PARTTIME("part_time", R.string.cp_working_hours_parttime, listOf("bg")),
    BG_FULLTIME("full_time", R.string.cp_working_hours_fulltime, listOf("bg")),

    // Ukraine working hour types
    UA_FULLTIME("full", R.string.cp_working_hours_fulltime, listOf("ua")),
    UA_PARTTIME("part", R.string.cp_working_hours_parttime, listOf("ua")),
    UA_SHIFT("shift", R.string.cp_working_hours_shift, listOf("ua")),
    UA_FLEXIBLE("flexible", R.string.cp_working_hours_flexible, listOf("ua")),

    // Uzbek-Kazakhstan working hour types
    UZKZ_FULLTIME("full", R.string.cp_working_hours_kz_fulltime, listOf("kz", "uz")),
    UZKZ_PARTTIME("part", R.string.cp_working_hours_kz_parttime, listOf("kz", "uz")),

    // Kazakhstan working hour types
    KZ_INTERNSHIP("internship", R.string.cp_working_hours_practiceinternship, listOf("kz")),
    KZ_PROJECT("project", R.string.cp_working_hours_project_based, listOf("kz")),
    KZ_VOLUNTEERING("volunteering", R.string.cp_working_hours_volunteering, listOf("kz")),
    KZ_NIGHT_WORK("nochnaya_rabota", R.string.cp_working_hours_night_work, listOf("kz")),
    KZ_EVENING_WORK("vechernyaya_rabota", R.string.cp_working_hours_evening_work, listOf("kz")),
    KZ_REMOTE_WORK("rabota_s_prozhivaniyem", R.string.cp_working_hours_remote, listOf("kz")),

    /**
     * Its -1 label and empty country list keep it out of valuesForCountry and withTexts, though
     * withRawValue still returns it for the string "UNKNOWN__".
     */
    UNKNOWN__("UNKNOWN__", -1, emptyList());

    companion object {
        fun withRawValue(value: String?): WorkingHoursType? {
            return values().find { it.rawValue == value }
        }
        @JvmStatic
        fun withText(context: Context, value: String?): String? {
            return values().find {
                it.rawValue == value
            }?.let {
                context.resources.getString(it.textValue)
            }
        }

        /**
         * Resolves a displayed label back to its constant. For example, the full-time label gives
         * PL_FULLTIME with "pl" and BG_FULLTIME with "bg". It gives null when the country has no
         * constant with that text.
         */
        @JvmStatic
        fun withTextValue(context: Context, textValue: String, countryCode: String): WorkingHoursType? {
            return valuesForCountry(countryCode).find {
                context.getString(it.textValue) == textValue
            }
        }

        fun withTextsForCountry(context: Context, countryCode: String): List<String> =
            valuesForCountry(countryCode)
                .map { context.resources.getString(it.textValue) }
                .toMutableList()

        /**
         * Country codes are compared with exact, case-sensitive equality, so "PL" yields an empty
         * list. The result keeps declaration order, which is also the order of
         * withTextsForCountry.
         */
        fun valuesForCountry(countryCode: String): List<WorkingHoursType> = values()
            .filter { it.textValue != -1 }
            .filter { type -> type.countryCodes.find { it == countryCode } != null }

        /**
         * Uses the same label matching as withTextValue but returns the raw value for storing. For
         * example, the seasonal label gives "temporar" with "ro" but "seasonal" with "pl".
         */
        fun withCandidateProfileValue(context: Context, value: String, countryCode: String): String? {
            return valuesForCountry(countryCode)
                .firstOrNull {
                    context.resources.getString(it.textValue) == value
                }?.let { it.rawValue }
        }

        /**
         * Spans every country, so the same label can appear several times. For example, the
         * full-time label appears once each for PL_FULLTIME, FULL_TIME, BG_FULLTIME and
         * UA_FULLTIME.
         */
        fun withTexts(context: Context) = values()
            .filter { it.textValue != -1 }
            .map { context.resources.getString(it.textValue) }.toMutableList()
    }
}
