package com.norravia.myads.impl

/**
 * Plain data holder with value equality; validTo, activatedAt and createdAt are kept as raw
 * strings and never parsed here.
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
         * Keys are fixed: "value" carries the price field, not "price". Null fields stay in the
         * map as null values rather than being dropped, so consumers must handle absent entries
         * themselves.
         */
        fun toParametersMap(): Map<String, String?> = mapOf(
            "value" to price,
            "currency" to currency,
            "type" to type
        )
    }

    data class Stats(
        val views: Int,
        val observed: Int,
        val phones: Int,
        val conversations: Int,
        val loadedSuccessfully: Boolean
    )

    /**
     * Only currency is required; both range bounds may be null.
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
         * Rock is nullable on Delivery and inDelivery is nullable here, so "not eligible" and "no
         * information" are distinct states.
         */
        data class Rock(
            val eligible: Boolean,
            val inDelivery: Boolean?
        )
    }
}
