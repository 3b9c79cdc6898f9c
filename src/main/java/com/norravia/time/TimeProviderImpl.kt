/*
 * Supplies the current wall-clock time in epoch milliseconds.
 */
package com.norravia.time

import javax.inject.Inject

class TimeProviderImpl @Inject constructor() : TimeProvider {
    override fun now(): Long = System.currentTimeMillis()
}
