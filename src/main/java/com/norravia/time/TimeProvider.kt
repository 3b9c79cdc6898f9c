package com.norravia.time

/**
 * Source of the current time, in milliseconds since the epoch.
 */
interface TimeProvider {
    fun now(): Long
}
