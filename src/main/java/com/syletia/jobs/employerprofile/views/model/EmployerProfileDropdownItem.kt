package com.syletia.jobs.employerprofile.views.model

/**
 * One entry of a filter dropdown: the filter's [value] (an id) and the [label] shown.
 */
data class EmployerProfileDropdownItem(
    val value: String,
    val label: String,
) {
    companion object {
        /**
         * The "all" entry: an empty value, which clears the filter.
         */
        fun getEmptyValue(label: String) = EmployerProfileDropdownItem(value = "", label = label)
    }
}
