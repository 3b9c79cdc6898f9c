package com.syletia.jobs.candidateprofile.impl.profile.domain.models

import android.content.Context
import androidx.annotation.StringRes
import com.norravia.ui.R
import kotlin.jvm.JvmStatic

// Define Enum of different Contract Types.
enum class ContractType(
    val rawValue: String,
    @StringRes
    val textValue: Int,
    val countryCode: String
) {
    PL_CONTRACT_OF_EMPLOYMENT("part", R.string.cp_contract_contractofemployment, "pl"),
    PL_CONTRACT_OF_MANDATE("contract", R.string.cp_contract_contractofmandate, "pl"),
    PL_CONTRACT_WORK("zlecenie", R.string.cp_contract_contractwork, "pl"),
    PL_SELF_EMPLOYMENT("selfemployment", R.string.cp_contract_selfemployment, "pl"),
    PL_PRACTICE("practice", R.string.cp_contract_practice, "pl"),
    PL_OTHER("other", R.string.cp_contract_other, "pl"),
    PT_SEM_TERMO("sem-termo", R.string.cp_contract_pt_sem_termo, "pt"),
    PT_TEMPORARIO("temporario", R.string.cp_contract_temporary, "pt"),
    PT_ESTAGIO("estagio", R.string.cp_contract_pt_estagio, "pt"),
    PT_A_DEFINIR("a-definir", R.string.cp_contract_pt_a_definir, "pt"),
    PT_A_TERMO("a-termo", R.string.cp_contract_pt_a_termo, "pt"),
    BG_TEMPORARY("temporary_seasonal", R.string.cp_contract_temporary, "bg"),
    BG_INTERNSHIP("internship", R.string.cp_contract_intern, "bg"),
    BG_PERMANENT("permanent", R.string.cp_contract_perm, "bg"),
    UA_PERMANENT("perm", R.string.cp_contract_perm, "ua"),
    UA_TEMPORARY("temp", R.string.cp_contract_temporary, "ua"),
    UA_PART_TIME("part_time", R.string.cp_contract_part_time, "ua"),
    UA_INTERNSHIP("internship", R.string.cp_contract_intern, "ua"),
    UA_PART_TIME_2("part_time_2", R.string.cp_contract_part_time_2, "ua"),
    UA_REMOTE("remote", R.string.cp_contract_remote, "ua"),
    KZ_PERMANENT("perm", R.string.cp_contract_kz_permanent, "kz"),
    KZ_TEMPORARY("temp", R.string.cp_contract_kz_temporary, "kz"),
    KZ_FLEXIBLE("flexible", R.string.cp_contract_flexible, "kz"),
    KZ_SHIFTS("shifts", R.string.cp_contract_shifts, "kz"),
    UZ_PERMANENT("perm", R.string.cp_contract_perm, "uz"),
    UZ_TEMPORARY("temp", R.string.cp_contract_temporary, "uz"),
    RO_PERIOADA_DETERMINATA("perioada_determinata", R.string.cp_contract_temporary, "ro"),
    RO_PERIOADA_NEDETERMINATA("perioada_nedeterminata", R.string.cp_contract_perm, "ro"),
    RO_COLABORARE("colaborare", R.string.cp_contract_contractwork, "ro"),
    RO_INTERNSHIP("internship", R.string.cp_contract_intern, "ro"),
    /**
     * The -1 text id marks UNKNOWN__ as having no string, and every text lookup filters it out
     * because -1 is not a valid resource.
     */
    UNKNOWN__("UNKNOWN__", -1, "");

    companion object {

        // Get ContractType enum value which has the same textValue as given parameter
        @JvmStatic
        fun withTextValue(context: Context, textValue: String, countryCode: String): ContractType? {
            // The country filter is needed because several countries share a text resource, such
            // as cp_contract_temporary, and a match by text alone would return the first country's
            // entry.
            return ContractType.values()
                .filter { it.textValue != -1 && it.countryCode == countryCode }
                .firstOrNull {
                    // Compares against the localized string, so the match depends on the current
                    // locale of context and returns null if that text changed.
                    context.getString(it.textValue) == textValue
                }
        }

        // Get rawValue of the ContractType whose text equals the given value in the given country
        fun withCandidateProfileValue(context: Context, value: String, countryCode: String): String? {
            // Same match as withTextValue, but returns only rawValue. That raw value is unique
            // within one country, so the result is unambiguous.
            return ContractType.values().firstOrNull { it.textValue != -1 && context.resources.getString(it.textValue) == value && it.countryCode == countryCode }?.rawValue
        }

        // Get ContractType enum value which has the same rawValue as given parameter
        fun withRawValue(value: String?): ContractType? {
            // Raw values repeat across countries, such as "perm" and "internship", so this returns
            // the first declared entry (UA_PERMANENT for "perm") regardless of country.
            return values().firstOrNull { it.rawValue == value }
        }

        // Get texts of all known contract types
        fun withTexts(context: Context): MutableList<String> = ContractType.values().filter { it.textValue != -1 }
            .map { context.resources.getString(it.textValue) }
            .toMutableList()

        // Get texts of all known contract types of the given country
        fun withTextsForCountry(context: Context, countryCode: String): List<String> =
            ContractType.values()
                .filter { it.textValue != -1 && it.countryCode == countryCode }
                .map { context.resources.getString(it.textValue) }
                .toMutableList()

        @JvmStatic
        fun withText(context: Context, value: String?): String? {
            // Shares withRawValue's lookup, so "perm" always gives the UA_PERMANENT text. A null
            // or unmatched value gives null, and so does UNKNOWN__ with its -1 resource id.
            return ContractType.values().firstOrNull { it.rawValue == value && it.textValue != -1 }?.run{
                context.resources.getString(textValue)
            }
        }
        fun valuesForCountry(countryCode: String): List<ContractType> {
            // Keeps declaration order, so lists shown per country follow the order of the entries
            // above.
            return values().filter { it.textValue != -1 && it.countryCode == countryCode }
        }
    }
}
