/*
 * Passes each non-null generic error's type and retry to handle.
 */
package com.norravia.delivery.sectionflow

internal suspend fun SectionScreenViewModel.collectGenericErrors(validatable: Validatable) {
    validatable.genericError.collect { error ->
        error?.let { handle(it.errorType, it.retry) }
    }
}
