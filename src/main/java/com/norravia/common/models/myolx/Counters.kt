package com.norravia.common.models.myolx

import kotlinx.serialization.Serializable

/**
 * Missing ads or observed blocks decode as zero counters; a missing answers block stays null.
 */
@Serializable
data class Counters(
    val ads: Ads = Ads(),
    val answers: Answers? = null,
    val observed: Observed = Observed()
) {
    @Suppress("UNUSED_PARAMETER")
    @Deprecated("Use {@link com.norravia.myads.counters.AdsCounters} instead.")
    @Serializable
    class Ads(
        val active: Int = 0,
        val waiting: Int = 0,
        val unpaid: Int = 0,
        val moderated: Int = 0,
        val archive: Int = 0,

        // special field, that is ignored while being de/serialized
        @kotlinx.serialization.Transient // this field is ignored while is being serialized / deserialized.THIS IS NOT THE SAME AS @Ignore, which is used in room library
        val forceDisplay: Boolean = false
    )

    /**
     * Absent unread stays null rather than zero, unlike the other counts.
     */
    @Serializable
    class Answers(
        val unread: Int? = null
    )

    @Serializable
    class Observed(
        val ads: Int = 0,
        val searches: Int = 0,
    )
}
