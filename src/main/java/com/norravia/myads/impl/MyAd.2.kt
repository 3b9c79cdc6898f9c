package com.norravia.myads.impl

import com.norravia.myads.fragment.Ad
import com.norravia.myads.type.StatsStatus

private const val TOP_ADS = "topads"

/**
 * Maps the fetched ad fragment into the screen model. Missing lists become empty lists, missing
 * flags become false, and a missing salary currency drops the whole salary.
 */
fun map(ad: Ad): MyAd {
    // Only the first vas of type "topads" is read. Its validTo becomes topValidTo, so other vas
    // types never set it.
    val topAd = ad.vases?.firstOrNull { it.type == TOP_ADS }

    return MyAd(
        id = ad.id,
        categoryId = ad.categoryId,
        title = ad.title,
        displayDate = ad.validTo,
        status = ad.status.map(),
        photos = ad.photos.orEmpty(),
        activationDate = ad.activatedAt,
        createDate = ad.createdAt,
        refreshPrice = ad.refreshPrice?.let {
            MyAd.RefreshPrice(
                price = it.value,
                currencySymbol = it.currencySymbol
            )
        },
        topValidTo = topAd?.validTo,
        delivery = ad.delivery.map(),
        stats = MyAd.Stats(
            views = ad.stats.views,
            observed = ad.stats.observed,
            phoneStats = ad.stats.phones,
            messageCount = ad.messageCounters.total,
            isStatsGoodState = ad.stats.status == StatsStatus.OK
        ),
        displayPrice = MyAd.Price(
            priceType = ad.priceType,
            price = ad.price,
            currency = ad.currency
        ),
        freeRefresh = ad.canRefreshForFree,
        daysToExpire = ad.daysToExpire ?: Int.MAX_VALUE,
        editable = ad.editable,
        // A salary without a currency is dropped
        salary = ad.salary?.let {
            MyAd.Salary(
                type = it.type,
                valueFrom = it.valueFrom?.toString(),
                valueTo = it.valueTo?.toString(),
                currency = it.currency ?: return@let null,
                negotiable = it.negotiable ?: false
            )
        },
        partnerAd = ad.isPartnerAd,
        vasRecommendation = ad.vasRecommendation?.let {
            MyAd.VasSuggester(
                type = it.type,
                maximalPercentageViewUplift = it.maximalPercentageViewUplift
            )
        },
        reposting = ad.reposting ?: false,
        isRepostingLoading = false,
        jobAd = ad.isJob,
        categories = ad.categoryLevels?.mapNotNull {
            MyAd.Category(
                id = it?.id ?: return@mapNotNull null,
                name = it.name.orEmpty(),
                level = it.level.orEmpty()
            )
        }.orEmpty(),
        salary2 = ad.salario?.value,
        hasVas = ad.vases.isNullOrEmpty().not(),
        autoRepostingStatus = ad.autoReposting?.let {
            MyAd.RepostingStatus(
                isSuccess = it.isSuccess,
                errorCode = it.message
            )
        },
        hasTakeRate = ad.hasSellerTakeRate
    )
}

private fun Ad.Delivery.map(): MyAd.Delivery {
    return MyAd.Delivery(
        isOlxAcceptingDelivery = this.hasDelivery,
        rock = this.rock?.let {
            MyAd.Delivery.Rock(
                isRockEligible = it.isEligible,
                isInRockDelivery = it.isInDelivery
            )
        }
    )
}
