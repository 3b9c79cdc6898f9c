/*
 * Supplies the current wall-clock time in epoch milliseconds as an injectable instance.
 */
package com.norravia.myads.impl.utils

import javax.inject.Inject

internal class TimeProvider @Inject constructor() {

    fun now(): Long = System.currentTimeMillis()
}
