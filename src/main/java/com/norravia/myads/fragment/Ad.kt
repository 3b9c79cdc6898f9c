/*
 * Holds one ad as an immutable value that implements Apollo's Fragment.Data, with flat fields on
 * the outer class and nested classes grouping delivery, stats, pricing and salary details. Nothing
 * here computes or shares state, and data-class equality means two ads with identical fields
 * compare equal.
 */
package com.norravia.myads.fragment

import com.apollographql.apollo3.api.Fragment
import com.norravia.myads.type.B2CAdStatus
import com.norravia.myads.type.StatsStatus

/**
 * Nullable fields such as photos, price and salary may be absent, so callers must check them
 * first; dates like validTo stay raw strings and are not parsed here.
 */
data class Ad(
    val id: Int,
    val title: String,
    val categoryId: Int,
    val validTo: String,
    val status: B2CAdStatus,
    val photos: List<String>?,
    val activatedAt: String,
    val createdAt: String,
    val refreshPrice: RefreshPrice?,
    val vases: List<Vase>?,
    val delivery: Delivery,
    val stats: Stats,
    val messageCounters: MessageCounters,
    val price: String?,
    val priceType: String?,
    val currency: String?,
    val canRefreshForFree: Boolean,
    val daysToExpire: Int?,
    val editable: Boolean,
    val salary: Salary?,
    val isPartnerAd: Boolean,
    val vasRecommendation: VasRecommendation?,
    val reposting: Boolean?,
    val isJob: Boolean,
    val categoryLevels: List<CategoryLevel>?,
    val salario: Salario?,
    val autoReposting: AutoReposting?,
    val hasSellerTakeRate: Boolean,
) : Fragment.Data {

    /**
     * The amount is a Double kept apart from its symbol, so display formatting is left to callers.
     */
    data class RefreshPrice(
        val value: Double,
        val currencySymbol: String,
    )

    data class Vase(
        val validTo: String,
        val type: String,
    )

    data class Delivery(
        val hasDelivery: Boolean,
        val rock: Rock?,
    )

    data class Rock(
        val isEligible: Boolean,
        val isInDelivery: Boolean,
    )

    data class Stats(
        val views: Int,
        val observed: Int,
        val phones: Int,
        val status: StatsStatus,
    )

    data class MessageCounters(
        val total: Int,
    )

    data class VasRecommendation(
        val type: String,
        val maximalPercentageViewUplift: Int,
    )

      data class CategoryLevel(
        val id: Int?,
        val name: String?,
          val level: String?,      )

    /**
     * Either bound may be null, leaving the range open on one side or absent.
     */
    data class Salary(
        val valueFrom: Double?,
        val valueTo: Double?,
        val currency: String?,
        val type: String?,
        val negotiable: Boolean?,
    )

    data class Salario(
        val value: String?,
    )

    data class AutoReposting(
        val isSuccess: Boolean,
        val message: String,
    )
}
