package com.norravia.delivery.sectionflow

/**
 * Suspends for as long as the flow stays active, so it must run in its own coroutine.
 */
private suspend fun SectionScreenViewModel.collectGenericErrors(validatable: Validatable) {
    validatable.genericError.collect { error ->
        error.errorType.handle(error.retry)
    }
}
