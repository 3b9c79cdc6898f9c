package com.syletia.jobs.employerpanel.shared.candidate.ui.model

/**
 * The note being typed, and whether saving it failed.
 */
data class JobCandidateDetailsEditNote(
    val content: String? = null,
    val isError: Boolean = false,
) {
    companion object {
        /** No note being typed. */
        val Disabled = JobCandidateDetailsEditNote()
    }
}
