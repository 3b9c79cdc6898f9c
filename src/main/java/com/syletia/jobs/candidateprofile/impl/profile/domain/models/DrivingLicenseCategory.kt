/*
 * Lists driving license categories, each with the raw value used in data, a display string
 * resource and the countries that offer it. Lookups scan the entries in declaration order and
 * return the first match. UNKNOWN__ has resource id -1 and no countries, and the text lookup and
 * country listing both leave it out.
 */
package com.syletia.jobs.candidateprofile.impl.profile.domain.models

import android.content.Context
import androidx.annotation.StringRes
import com.syletia.jobs.candidateprofile.impl.R

// Define Enum of different driving license categories.
enum class DrivingLicenseCategory(
    val rawValue: String,
    @StringRes
    val textValue: Int,
    val countryCodes: List<String>
) {
    /**
     * The 1-suffixed categories and their PLUSE forms are offered only in "kz" and take their
     * strings from this module's own R class, while the shared categories use the UI library's R
     * class.
     */
    A1("A1", R.string.driving_category_a1, listOf("kz")),
    A("A", com.norravia.ui.R.string.driving_category_a, listOf("pl", "pt", "ro", "bg", "ua", "kz", "uz")),

    B1("B1", R.string.driving_category_b1, listOf("kz")),
    B("B", com.norravia.ui.R.string.driving_category_b, listOf("pl", "pt", "ro", "bg", "ua", "kz", "uz")),

    C1("C1", R.string.driving_category_c1, listOf("kz")),
    C("C", com.norravia.ui.R.string.driving_category_c, listOf("pl", "pt", "ro", "bg", "ua", "kz", "uz")),

    D1("D1", R.string.driving_category_d1, listOf("kz")),
    D("D", com.norravia.ui.R.string.driving_category_d, listOf("pl", "pt", "ro", "bg", "ua", "kz", "uz")),

    BPLUSE(
        "BPLUSE",
        com.norravia.ui.R.string.driving_category_be,
        listOf("pl", "pt", "ro", "bg", "ua", "kz", "uz")
    ),
    C1PLUSE("C1PLUSE", R.string.driving_category_c1pluse, listOf("kz")),
    CPLUSE("CPLUSE", com.norravia.ui.R.string.driving_category_ce, listOf("pl", "pt", "ro", "bg", "ua", "kz", "uz")),
    D1PLUSE("D1PLUSE", R.string.driving_category_d1pluse, listOf("kz")),
    DPLUSE("DPLUSE", com.norravia.ui.R.string.driving_category_de, listOf("pl", "pt", "ro", "bg", "ua", "kz", "uz")),

    /**
     * T is offered only in "pl". So withTextsForCountry(context, "pl") yields eight texts: A, B,
     * C, D, BPLUSE, CPLUSE, DPLUSE and T. For "kz" it yields thirteen, which include the
     * 1-suffixed categories but not T.
     */
    T("T", com.norravia.ui.R.string.driving_category_t, listOf("pl")),

    /**
     * The -1 id lets the text paths below filter this entry out before calling getString, yet
     * withValue("UNKNOWN__") still returns it.
     */
    UNKNOWN__("UNKNOWN__", -1, emptyList());

    companion object {

        // Get DrivingLicenseCategory enum value which has the same textValue as given parameter
        fun withTextValue(context: Context, textValue: String): DrivingLicenseCategory? {
            // Matches against strings resolved through the given context, with no country filter,
            // so the first entry in declaration order whose text equals the input wins.
            return values().filter { it.textValue != -1 }
                .firstOrNull { context.getString(it.textValue) == textValue }
        }

        // Get DrivingLicenseCategory enum value which has the same rawValue as given parameter
        fun withValue(value: String?): DrivingLicenseCategory? {
            // A null or unmatched value gives null.
            return values().firstOrNull { it.rawValue == value }
        }

        // Get texts of all known categories available in the given country
        fun withTextsForCountry(context: Context, countryCode: String): List<String> = DrivingLicenseCategory.values()
            .filter { it.textValue != -1 && it.countryCodes.contains(countryCode) }
            .map { context.resources.getString(it.textValue) }
            .toMutableList()
    }
}
