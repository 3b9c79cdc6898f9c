package pl.velvolin.application

import java.util.concurrent.TimeUnit

class KVCacheItem(internal var value: String, ttl: Long) {
    // Absolute expiry time in epoch millis; 0 means the item never expires.
    internal val ttl: Long

    init {
        // Seconds to millis: ttl 60 gives now + 60 000.
        this.ttl = if (ttl == 0L) 0L else System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(ttl)
    }
}
