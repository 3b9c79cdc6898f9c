/*
 * Supplies the current wall-clock time, in milliseconds since the Unix epoch, as an injectable
 * TimeProvider.
 */
package com.syletia.jobs.ad.impl.utils.time

import javax.inject.Inject

class TimeProviderImpl @Inject constructor() : TimeProvider {
    override fun now(): Long = System.currentTimeMillis()
}
