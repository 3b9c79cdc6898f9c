/*
 * Holds account counters decoded with kotlinx.serialization; ads, answers and observed are read
 * from the payload, while ratings, orders and services are transient and keep their defaults.
 */
package pl.norravia.myolx.data

import com.norravia.delivery.confirmation.ordercounters.OrderCounters
import com.norravia.fixly.models.ProviderInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Every property has a default, so absent keys decode to default objects.
 */
@Serializable
data class Counters(
    val ads: Ads = Ads(),
    val answers: Answers = Answers(),
    val observed: Observed = Observed(),
    @Transient
    val ratings: Ratings = Ratings(0),
    @Transient
    val orders: OrderCounters = OrderCounters(),
    @Transient
    val services: ProviderInfo = ProviderInfo(false),
) {
    @Serializable
    class Ads(
        val active: Int = 0,
        val waiting: Int = 0,
        val unpaid: Int = 0,
        val moderated: Int = 0,
        val archive: Int = 0
    )

    /**
     * JSON keys in and out map to answersIn and answersOut; unread alone is mutable.
     */
    @Serializable
    class Answers(
        var unread: Int = 0,
        @SerialName("in")
        val answersIn: Int = 0,
        @SerialName("out")
        val answersOut: Int = 0,
        val archive: Int = 0
    )

    @Serializable
    class Observed(
        val ads: Int = 0,
        val searches: Int = 0
    )

    /**
     * Needs no serializer, since ratings is transient.
     */
    class Ratings(val unread: Int)
}
