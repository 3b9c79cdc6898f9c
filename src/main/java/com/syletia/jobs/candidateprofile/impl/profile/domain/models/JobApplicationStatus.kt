package com.syletia.jobs.candidateprofile.impl.profile.domain.models

import androidx.annotation.StringRes
import kotlinx.serialization.Serializable
import pl.tablica.R

/**
 * Where the employer put one of the candidate's applications, as the jobs API names it; its text on the
 * applications tab.
 */
@Serializable
enum class JobApplicationStatus(@StringRes val textRes: Int) {
    UNASSIGNED(R.string.cp_application_status_sent),
    FOR_CONTACT(R.string.cp_application_status_for_contact),
    REJECTED(R.string.cp_application_status_rejected);

    companion object {
        /** The status of that name; a name not known is a sent application. */
        fun of(name: String?): JobApplicationStatus = entries.firstOrNull { it.name == name } ?: UNASSIGNED
    }
}
