/*
 * Models a screening question whose answers display as one newline-joined string, or a dash when
 * blank.
 */
package com.syletia.jobs.employerpanel.shared.candidate.domain.model

private const val NO_ANSWER = "-"

data class JobApplicationQuestion(
    val label: String,
    val answers: List<String>
) {
    val answer: String
        get() = answers.joinToString(separator = "\n").ifBlank { NO_ANSWER }
}
