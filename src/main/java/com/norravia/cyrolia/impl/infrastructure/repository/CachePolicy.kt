package com.norravia.cyrolia.impl.infrastructure.repository

import com.norravia.cyrolia.impl.infrastructure.repository.utils.DateFormatter
import java.util.Date
import java.util.concurrent.TimeUnit

/** When cached data counts as stale: a time to live, measured from the stored refresh time. */
object CachePolicy {

    class CachePolicyConfig(val timeToLiveMillis: Long)

    fun expireAfter(unit: TimeUnit, duration: Long): CachePolicyConfig =
        CachePolicyConfig(unit.toMillis(duration))

    /**
     * [value] is the refresh time as DateFormatter writes it; a blank or unreadable value (never
     * refreshed) counts as expired, as does a time at least the time to live in the past.
     */
    fun isThePolicyExpiredBasedOn(value: String, config: CachePolicyConfig, now: Date = Date()): Boolean {
        val refreshedAt = DateFormatter().parseFrom(value) ?: return true
        return now.time - refreshedAt.time >= config.timeToLiveMillis
    }
}
