/*
 * Converts the API's ad fragment into the app's MyAd model and translates ad statuses in both
 * directions between B2CAdStatus and AdStatus. map(ad) builds a MyAd field by field and hands
 * delivery and status to the extension map functions below. Missing optional values become
 * defaults such as empty lists, false or Int.MAX_VALUE. The two status maps are not exact
 * inverses: UNKNOWN__ becomes AdStatus.Unknown, but Unknown maps back to null.
 */
package com.norravia.myads.impl

import com.norravia.myads.fragment.Ad
import com.norravia.myads.type.B2CAdStatus
import com.norravia.myads.type.StatsStatus

/**
 * Vas type that map searches for to fill promotedTo.
 */
private const val TOP_ADS = "topads"

/**
 * App-side model of one ad, built only by map(ad) here; the nested types hold its grouped parts.
 */
data class MyAd(
    val id: Int,
    val categoryId: Int,
    val title: String,
    val validTo: String,
    val status: AdStatus,
    val photos: List<String>,
    val activatedAt: String,
    val createdAt: String,
    val refreshPrice: RefreshPrice?,
    val promotedTo: String?,
    val delivery: Delivery,
    val stats: Stats,
    val price: Price,
    val freeRefresh: Boolean,
    val daysToExpire: Int,
    val editable: Boolean,
    val salary: Salary?,
    val partnerAd: Boolean,
    val vasSuggester: VasSuggester?,
    val reposting: Boolean,
    val actionPending: Boolean,
    val isJob: Boolean,
    val categories: List<Category>,
    val salaryPortugal: String?,
    val isPromoted: Boolean,
    val repostingStatus: RepostingStatus?,
    val hasSellerTakeRate: Boolean
) {

    data class Category(
        val id: Int,
        val name: String,
        val level: String
    )

    data class RepostingStatus(
        val success: Boolean,
        val message: String
    )

    data class Price(
        val type: String?,
        val price: String?,
        val currency: String?
    ) {
        /**
         * A null field is kept as a null value under its key, so the map always has the three keys
         * value, currency and type.
         */
        fun toParametersMap(): Map<String, String?> = mapOf(
            "value" to price,
            "currency" to currency,
            "type" to type
        )
    }

    /**
     * In map, conversations comes from the ad's message counters rather than its stats, and
     * loadedSuccessfully is true only when the stats status is OK.
     */
    data class Stats(
        val views: Int,
        val observed: Int,
        val phones: Int,
        val conversations: Int,
        val loadedSuccessfully: Boolean
    )

    /**
     * The bounds are kept as text; map fills them by calling toString on the API values.
     */
    data class Salary(
        val type: String?,
        val valueFrom: String?,
        val valueTo: String?,
        val currency: String,
        val negotiable: Boolean
    )

    data class VasSuggester(
        val type: String,
        val maxPercentageViewUplift: Int
    )

    data class RefreshPrice(
        val price: Double,
        val currencySymbol: String
    )

    data class Delivery(
        val hasDelivery: Boolean,
        val rock: Rock?
    ) {
        /**
         * Unlike eligible, inDelivery may be null because map copies it unchanged from the API.
         */
        data class Rock(
            val eligible: Boolean,
            val inDelivery: Boolean?
        )
    }
}

/**
 * isPromoted is true when the ad has any vas at all, so an ad whose only vas is not topads has
 * isPromoted true but promotedTo null. A null daysToExpire becomes Int.MAX_VALUE, and
 * actionPending always starts as false.
 */
fun map(ad: Ad): MyAd {
    // Only the first vas of type "topads" is read. Its validTo becomes promotedTo, so other vas
    // types never set it.
    val topAd = ad.vases?.firstOrNull { it.type == TOP_ADS }

    return MyAd(
        id = ad.id,
        categoryId = ad.categoryId,
        title = ad.title,
        validTo = ad.validTo,
        status = ad.status.map(),
        photos = ad.photos.orEmpty(),
        activatedAt = ad.activatedAt,
        createdAt = ad.createdAt,
        refreshPrice = ad.refreshPrice?.let {
            MyAd.RefreshPrice(
                price = it.value,
                currencySymbol = it.currencySymbol
            )
        },
        promotedTo = topAd?.validTo,
        delivery = ad.delivery.map(),
        stats = MyAd.Stats(
            views = ad.stats.views,
            observed = ad.stats.observed,
            phones = ad.stats.phones,
            conversations = ad.messageCounters.total,
            loadedSuccessfully = ad.stats.status == StatsStatus.OK
        ),
        price = MyAd.Price(
            type = ad.priceType,
            price = ad.price,
            currency = ad.currency
        ),
        freeRefresh = ad.canRefreshForFree,
        daysToExpire = ad.daysToExpire ?: Int.MAX_VALUE,
        editable = ad.editable,
        // A salary without a currency is dropped
        salary = ad.salary?.let {
            // The return@let null leaves the whole let, so a salary with no currency becomes null.
            // A missing negotiable flag becomes false.
            MyAd.Salary(
                type = it.type,
                valueFrom = it.valueFrom?.toString(),
                valueTo = it.valueTo?.toString(),
                currency = it.currency ?: return@let null,
                negotiable = it.negotiable ?: false
            )
        },
        partnerAd = ad.isPartnerAd,
        vasSuggester = ad.vasRecommendation?.let {
            MyAd.VasSuggester(
                type = it.type,
                maxPercentageViewUplift = it.maximalPercentageViewUplift
            )
        },
        reposting = ad.reposting ?: false,
        actionPending = false,
        isJob = ad.isJob,
        categories = ad.categoryLevels?.mapNotNull {
            // Null entries and entries with no id are skipped. Missing names and levels become
            // empty strings, and a null list becomes an empty list.
            MyAd.Category(
                id = it?.id ?: return@mapNotNull null,
                name = it.name.orEmpty(),
                level = it.level.orEmpty()
            )
        }.orEmpty(),
        salaryPortugal = ad.salario?.value,
        isPromoted = ad.vases.isNullOrEmpty().not(),
        repostingStatus = ad.autoReposting?.let {
            MyAd.RepostingStatus(
                success = it.isSuccess,
                message = it.message
            )
        },
        hasSellerTakeRate = ad.hasSellerTakeRate
    )
}

/**
 * A null rock stays null. Otherwise its eligibility and delivery flags are copied under the
 * model's names.
 */
private fun Ad.Delivery.map(): MyAd.Delivery {
    return MyAd.Delivery(
        hasDelivery = this.hasDelivery,
        rock = this.rock?.let {
            MyAd.Delivery.Rock(
                eligible = it.isEligible,
                inDelivery = it.isInDelivery
            )
        }
    )
}

/** The API's status of an ad; a status this app does not know is [AdStatus.Unknown]. */
fun B2CAdStatus.map(): AdStatus = when (this) {
    B2CAdStatus.ACTIVE -> AdStatus.Active
    B2CAdStatus.WAITING -> AdStatus.Waiting
    B2CAdStatus.UNPAID -> AdStatus.Unpaid
    B2CAdStatus.FINISHED -> AdStatus.Finished
    B2CAdStatus.MODERATED -> AdStatus.Moderated
    B2CAdStatus.UNKNOWN__ -> AdStatus.Unknown
}

/** The list's status as the API filters by it; [AdStatus.Unknown] filters by none. */
fun AdStatus.map(): B2CAdStatus? = when (this) {
    AdStatus.Active -> B2CAdStatus.ACTIVE
    AdStatus.Waiting -> B2CAdStatus.WAITING
    AdStatus.Unpaid -> B2CAdStatus.UNPAID
    AdStatus.Finished -> B2CAdStatus.FINISHED
    AdStatus.Moderated -> B2CAdStatus.MODERATED
    AdStatus.Unknown -> null
}
