/*
 * Keeps feature flag keys as string constants, one for counter caching.
 */
package com.norravia.myolx.impl

object MyOlxFeatureFlags {
    const val COUNTERS_CACHE_ENABLED = "UACC-549"
}
