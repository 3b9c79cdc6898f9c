package com.syletia.jobs.candidateprofile.impl.applyform.domain.models

/**
 * A file the candidate attached: its shown [name], the file store's [filename] and [url]; [isCv] for a CV.
 */
data class JobsAttachment(
    val name: String,
    val filename: String,
    val url: String,
    val isCv: Boolean = false
) {
    /** The name that the CV dialog shows. */
    val fileName: String get() = name
}
