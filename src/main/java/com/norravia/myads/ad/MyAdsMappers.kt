/*
 * Converts the MyAd API record into MyAdModel. The public map extension copies the plain fields,
 * parses the ISO 8601 timestamps into dates, translates the status enum, and folds price and
 * salary into generic name/value params. The caller supplies the action list, so the mapping needs
 * nothing beyond the ad itself.
 */
package com.norravia.myads.ad

import com.norravia.myads.AdStatus
import com.norravia.myads.MyAd
import com.norravia.myads.MyAdStatus
import com.norravia.myads.model.MyAdModel
import pl.norravia.android.util.iso8601toDate

/**
 * Builds the param list with price first and salary second, each added only when present, so an ad
 * with neither gets an empty list.
 */
private fun getParams(ad: MyAd): List<MyAdModel.Param> = mutableListOf<MyAdModel.Param>().apply {
    if (ad.price.price != null) {
        add(
            MyAdModel.Param(
                name = "price",
                value = mapOf(
                    "value" to ad.price.price,
                    "currency" to ad.price.currency,
                    "type" to ad.price.type
                )
            )
        )
    }
    // "gross" is true whenever the salary type is non-null, whatever value that type holds.
    ad.salary?.also {
        add(
            MyAdModel.Param(
                name = "salary",
                value = mapOf(
                    "currency" to it.currency,
                    "type" to it.type,
                    "from" to it.valueFrom,
                    "to" to it.valueTo,
                    "arranged" to it.negotiable,
                    "gross" to (it.type != null)
                )
            )
        )
    }
}

/**
 * The safe-deal flag uses the courier setting first, then safeDeal, then false. Only a null
 * courier falls through, so a disabled courier with safeDeal enabled still gives false. Rock
 * counts as enabled whenever an offer id exists, and the other rock flags default to false.
 */
fun MyAd.map(actions: List<MyAdModel.ActionDefinition>) =
    MyAdModel(
        id = id,
        categoryId = categoryId,
        title = title,
        createdAt = createdAt.iso8601toDate(),
        expiration = validTo.iso8601toDate(),
        status = status.map(),
        actions = actions,
        stats = MyAdModel.Stats(
            conversations = stats.conversations,
            views = stats.views,
            phones = stats.phones,
            observed = stats.observed,
            loadedSuccessfully = stats.loadedSuccessfully
        ),
        params = getParams(this),
        photos = photos,
        moderation = MyAdModel.Moderation(moderationReason.orEmpty(), editable),
        promotedTo = promotedTo?.iso8601toDate(),
        isSafeDealEnabled = delivery.courier?.enabled
            ?: delivery.safeDeal?.enabled
            ?: false,
        isRockEnabled = delivery.rock?.offerId != null,
        rockEligible = delivery.rock?.eligible ?: false,
        rockInDelivery = delivery.rock?.inDelivery ?: false,
        rockOfferId = delivery.rock?.offerId,
        rockManageable = delivery.rock?.manageable ?: false,
        vasSuggester = vasSuggester?.let {
            MyAdModel.VasSuggester(
                type = it.type,
                minPercentageViewUplift = it.minPercentageViewUplift,
                maxPercentageViewUplift = it.maxPercentageViewUplift,
            )
        },
        isReposted = reposting,
        isReposting = actionPending
    )

/**
 * Maps each status one to one, with Finished becoming ARCHIVE; because the when is used as an
 * expression it must cover every AdStatus case to compile.
 */
private fun AdStatus.map(): MyAdStatus {
    return when (this) {
        AdStatus.Active -> MyAdStatus.ACTIVE
        AdStatus.Finished -> MyAdStatus.ARCHIVE
        AdStatus.Unpaid -> MyAdStatus.UNPAID
        AdStatus.Waiting -> MyAdStatus.WAITING
        AdStatus.Moderated -> MyAdStatus.MODERATED
        AdStatus.Unknown -> MyAdStatus.UNKNOWN
    }
}
