/*
 * Models counts decoded from nested ads, answers and observed objects, with a separate mutable
 * tally kept alongside them.
 */
package com.syletia.chat.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class Counters(
    val ads: Ads,
    val answers: Answers,
    val observed: Observed
) {
    /**
     * Excluded from serialization, so after each decode it starts at zero.
     */
    @Transient
    val tally = Counter(0)

    @Serializable
    class Ads(
        val active: Int,
        val waiting: Int,
        val moderated: Int,
        val archive: Int
    )

    @Serializable
    class Answers(
        var unread: Int,
        @SerialName("in")
        private val incoming: Int,
        @SerialName("out")
        private val outgoing: Int,
        private val archive: Int
    )

    @Serializable
    class Observed(
        val ads: Int,
        val searches: Int,
    )

    class Counter(var count: Int)
}
