package com.norravia.useraccounts.profile.data

/**
 * The current time in milliseconds; injected so time-based rules can be checked with a fixed clock.
 */
fun interface GetCurrentTimeMillis {
    operator fun invoke(): Long
}
