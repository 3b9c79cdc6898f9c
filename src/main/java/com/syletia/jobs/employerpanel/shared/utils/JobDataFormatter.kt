package com.syletia.jobs.employerpanel.shared.utils

/**
 * String formatting helpers for candidate data.
 */
object JobDataFormatter {

    /**
     * Returns the part of the id after the first "_", or the id itself if it has none
     * (e.g., "prefix_XXXX-XXXX" -> "XXXX-XXXX").
     */
    fun globalId(id: String): String {
        return if (id.contains("_")) {
            // Only the first "_" splits, so "a_b_c" gives "b_c"; a leading "_" gives the rest of
            // the id.
            id.substringAfter("_")
        } else {
            id
        }
    }

    /**
     * Hides the rest of the name behind a mask (e.g., "John" -> "John ***").
     */
    fun shadedName(firstName: String): String {
        return "$firstName ***"
    }

    fun fullName(firstName: String, lastName: String?): String {
        // Treats an empty last name like null, giving "Anna" rather than "Anna " with a trailing
        // space.
        return if (lastName.isNullOrEmpty()) firstName
        else "$firstName $lastName"
    }
}
