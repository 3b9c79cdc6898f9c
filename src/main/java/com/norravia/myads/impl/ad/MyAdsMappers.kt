/*
 * Converts repository ad records into MyAdModel display objects. Dates are parsed from ISO 8601
 * strings, statuses are translated to their display values, and at most one price-like parameter
 * group is chosen. The public map combines the ad with caller-supplied actions and an optional
 * banner, and hands status and parameter conversion to the private helpers.
 */
package com.norravia.myads.impl.ad

import com.norravia.myads.impl.AdStatus
import com.norravia.myads.impl.MyAd
import com.norravia.myads.impl.MyAdStatus
import com.norravia.myads.impl.list.banner.Banner
import com.norravia.myads.impl.model.MyAdModel
import pl.norravia.android.util.iso8601toDate

private fun getParams(ad: MyAd): MyAdModel.Params? {
    // The branches are tried in order, so an ad with both a price and a salary yields only Price
    // params, and an ad with no price, salary or Portugal salary yields null.
    return if (ad.price.price != null) {
        MyAdModel.Params.Price(mapOf("value" to ad.price.price, "currency" to ad.price.currency, "type" to ad.price.type))
    } else if (ad.salary != null) {
        MyAdModel.Params.Salary(
            mapOf(
                "currency" to ad.salary.currency,
                "type" to ad.salary.type,
                "from" to ad.salary.valueFrom,
                "to" to ad.salary.valueTo,
                "arranged" to ad.salary.negotiable,
                "gross" to (ad.salary.type != null)
            )
        )
    } else if (ad.salaryPortugal != null) {
        // The whole Portugal salary value is stored under a single key.
        MyAdModel.Params.SalaryPortugal(mapOf("value" to ad.salaryPortugal))
    } else {
        null
    }
}

/**
 * The optional promotedTo date is parsed only when it is present, while the other date fields go
 * straight to iso8601toDate.
 */
fun map(ad: MyAd, actions: List<MyAdModel.ActionDefinition>, banner: Banner?): MyAdModel {
    return MyAdModel(
        id = ad.id,
        categoryId = ad.categoryId,
        title = ad.title,
        activatedTime = iso8601toDate(ad.activatedAt),
        createdTime = iso8601toDate(ad.createdAt),
        validToTime = iso8601toDate(ad.validTo),
        status = map(ad.status),
        actions = actions,
        stats = MyAdModel.Stats(
            answersTotal = ad.stats.conversations,
            views = ad.stats.views,
            phoneViews = ad.stats.phones,
            observing = ad.stats.observed,
            ad.stats.loadedSuccessfully
        ),
        param = getParams(ad),
        ad.photos,
        promotionExpiryDate = ad.promotedTo?.let { iso8601toDate(it) },
        deliveryEnabled = ad.delivery.hasDelivery,
        // Eligible for delivery but not yet in delivery
        rockDeliveryEligible = ad.delivery.rock?.eligible ?: false && !(ad.delivery.rock?.inDelivery?: false),
        reposting = ad.reposting,
        hasSellerTakeRate = ad.hasSellerTakeRate,
        actionPending = ad.actionPending,
        editable = ad.editable,
        isJob = ad.isJob,
        categories = ad.categories.map { MyAdModel.Category(it.id, it.name, it.level) },
        banner = banner
    )
}

/**
 * Finished ads show as ARCHIVE and every other status maps to its same-named constant; the when
 * has no else branch, so it must cover every AdStatus.
 */
private fun map(status: AdStatus): MyAdStatus = when (status) {
    AdStatus.Active -> MyAdStatus.ACTIVE
    AdStatus.Waiting -> MyAdStatus.WAITING
    AdStatus.Unpaid -> MyAdStatus.UNPAID
    AdStatus.Finished -> MyAdStatus.ARCHIVE
    AdStatus.Moderated -> MyAdStatus.MODERATED
    AdStatus.Unknown -> MyAdStatus.UNKNOWN
}
