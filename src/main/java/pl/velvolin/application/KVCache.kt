/*
 * Holds string values by key in memory, with optional expiry. Entries live in a companion-object
 * map, so every instance shares one cache for the whole process. getCacheValue and isSet remove an
 * expired entry when they find it. set with a ttl of 0 stores an entry that never expires.
 */
package pl.velvolin.application

import javax.inject.Inject
import kotlin.annotation.AnnotationRetention

class KVCache @Inject constructor() {

    @Retention(AnnotationRetention.SOURCE)
    annotation class KVCacheTTL

    fun getCacheValue(key: String): String? {
        val itemFromCache = localCache[key]
        return if (itemFromCache == null) {
            null
        } else if (itemFromCache.ttl != 0L && itemFromCache.ttl <= System.currentTimeMillis()) {
            localCache.remove(key)
            null
        } else {
            itemFromCache.value
        }
    }

    fun isSet(key: String): Boolean {
        val itemFromCache = localCache[key]
        return if (itemFromCache == null) {
            false
        } else if (itemFromCache.ttl != 0L && itemFromCache.ttl <= System.currentTimeMillis()) {
            localCache.remove(key)
            false
        } else {
            true
        }
    }

    /**
     * ttl is in seconds, counted from this call. For example, set(k, v, HOUR) expires 3600 seconds
     * later.
     */
    fun set(key: String, value: String, @KVCacheTTL ttl: Long) {
        localCache[key] = KVCacheItem(value, ttl)
    }

    fun unset(key: String) {
        localCache.remove(key)
    }

    companion object {
        private val localCache = mutableMapOf<String, KVCacheItem>()

        const val TOUCH_POINT_BUTTON = "touch_point_button"

        /**
         * Counted in seconds to match set's ttl, so HOUR is 3600 and DAY is 86400.
         */
        const val MINUTE = 60L

        const val HOUR = MINUTE * 60L

        const val DAY = HOUR * 24L
    }
}
