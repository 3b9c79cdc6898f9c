package com.norravia.common.extensions

/**
 * Swallows every throwable passed to it, so callers using it never see an error.
 */
private object OpenActionViewExceptionHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // Errors are ignored
    }
}
