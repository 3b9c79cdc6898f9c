/*
 * Reports the current wall-clock time as whole Unix epoch seconds, dropping leftover milliseconds.
 */
package com.syletia.comms.notificationhub.core.utils

internal object TimeProvider {

    fun epochSecond(): Long = System.currentTimeMillis() / 1_000L
}
