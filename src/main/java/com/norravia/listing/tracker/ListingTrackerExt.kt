package com.norravia.listing.tracker

import com.norravia.common.data.openapi.SourceType
import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.extraData

/**
 * Listing fields of tracking events: where an ad stands on its list, why it is there and what the
 * list showed.
 */
fun TrackerData.adPosition(position: Int) {
    // Positions arrive zero-based and are sent one-based; -1 (not on the list) leaves it unset.
    if (position != -1) data["ad_position"] = (position + 1).toString()
}

fun TrackerData.adPosition(start: Int, endInclusive: Int) {
    data["ad_position"] = "[$start:$endInclusive]"
}

fun TrackerData.adReasonAdId(adId: String?) {
    extraData("ad_reason_ad_id", adId)
}

fun TrackerData.adReasonRecommendedItems(items: String?) {
    extraData("ad_reason_recommended_items", items)
}

fun TrackerData.adReasonRecommendedItemsScores(scores: String?) {
    extraData("ad_reason_recommended_items_scores", scores)
}

fun TrackerData.adPageViews(views: Int) {
    data["ad_page_views"] = views
}

fun TrackerData.traderType(traderType: String?) {
    extraData("trader_type", traderType)
}

fun TrackerData.conditionIndicatorCount(count: Int) {
    data["condition_indicator_count"] = count
}

fun TrackerData.searchReason(source: SourceType) {
    data["search_reason"] = source.value
}
