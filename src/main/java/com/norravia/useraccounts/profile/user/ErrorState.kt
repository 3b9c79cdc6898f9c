package com.norravia.useraccounts.profile.user

/**
 * Marks the failed state of a profile section; the screen shows the first section's error.
 */
interface ErrorState {
    val throwable: Throwable

    val error: Throwable get() = throwable
}
