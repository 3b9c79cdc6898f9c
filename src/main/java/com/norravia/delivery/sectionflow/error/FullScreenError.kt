/*
 * Pairs a full-screen error kind with the callback that retries it.
 */
package com.norravia.delivery.sectionflow.error

data class FullScreenError(
    val errorType: SectionScreenError,
    val retry: () -> Unit,
)
