package com.norravia.listing.tracker

import com.norravia.common.data.AdListItem
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.SearchSuggestionType
import com.norravia.common.data.openapi.SourceType
import com.norravia.common.data.openapi.isPromoted
import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.extraData
import com.norravia.listing.ListItemType

/**
 * Listing fields of tracking events: where an ad stands on its list, why it is there and what the
 * list showed.
 */
fun TrackerData.adPosition(position: Int) {
    // Positions arrive zero-based and are sent one-based; -1 (not on the list) leaves it unset.
    if (position != -1) data["ad_position"] = (position + 1).toString()
}

/**
 * A range of positions, sent as given (callers pass them one-based): "[11:20]".
 */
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

fun TrackerData.tradingType(tradingType: String?) {
    extraData("trading_type", tradingType)
}

fun TrackerData.conditionIndicatorCount(count: Int) {
    data["condition_indicator_count"] = count
}

fun TrackerData.compatibility(hasCompatibility: Boolean) {
    data["compatibility_flag"] = hasCompatibility
}

fun TrackerData.searchReason(source: SourceType) {
    data["search_reason"] = source.value
}

fun TrackerData.adReason(adReason: String?) {
    extraData("ad_reason", adReason)
}

/**
 * The campaign sources of the ads, counted: "[reason:count;...]"; unset when no ad has one.
 */
fun TrackerData.adReason(ads: List<Ad>) {
    extraData("ad_reason", ads.campaignReason())
}

fun TrackerData.relatedAdReason(adReason: String?) {
    extraData("related_ad_reason", adReason)
}

fun TrackerData.relatedAdReason(ads: List<Ad>) {
    extraData("related_ad_reason", ads.campaignReason())
}

/**
 * Ids of the ads among the items (tiles between ads are skipped): "[id1,id2]", with the promoted
 * ones again under their own key.
 */
fun TrackerData.adsImpressions(items: List<AdListItem>) {
    val ads = items.filterIsInstance<Ad>()
    data["ad_impressions"] = ads.adImpressions()
    data["promoted_ad_impressions"] = ads.filter { it.isPromoted() }.adImpressions()
}

/**
 * The impressions of one page of [interval] ads: the page that holds [position] (zero-based).
 */
fun TrackerData.adsImpressions(ads: List<Ad>, position: Int, interval: Int) {
    val start = (position / interval * interval).coerceIn(0, ads.size)
    pageNb(position / interval + 1)
    adsImpressions(ads.subList(start, minOf(start + interval, ads.size)))
}

/**
 * One campaign source per ad, in list order; an ad without one keeps an empty slot, so the list
 * stays aligned with ad_impressions.
 */
fun TrackerData.recommendationSources(ads: List<Ad>) {
    data["recommendation_sources"] = ads.map { it.campaignSource ?: "" }.asListString()
}

@JvmName("recommendationSourcesOf")
fun TrackerData.recommendationSources(campaignSources: List<String>) {
    data["recommendation_sources"] = campaignSources.asListString()
}

fun TrackerData.adRecommendationSources(ads: List<Ad>) {
    data["recommendation_sources"] = ads.map { it.campaignSource ?: "" }
}

/**
 * Where each ad of a search result came from (organic, promoted, recommended), in list order.
 */
fun TrackerData.searchSources(ads: List<Ad>) {
    data["search_sources"] = ads.map { it.adListSource?.value ?: "" }.asListString()
}

fun TrackerData.recommendedAdViews(page: Int?, ads: List<Ad>) {
    recommendedAdIdViews(page, ads.map { it.id })
}

/**
 * Unlike adsImpressions, the ids go in as a list, not as one "[...]" string.
 */
fun TrackerData.recommendedAdIdViews(page: Int?, adIds: List<String>) {
    page?.let { pageNb(it) }
    data["ad_impressions"] = adIds
}

/**
 * The listing fields of a result list: layout, page, total count and, with [withImpressions],
 * the ads shown with their sources and reasons. An empty first page reports page 0.
 */
fun TrackerData.adsListing(
    items: List<AdListItem>?,
    viewType: ListItemType,
    page: Int,
    resultCount: Int,
    isInitial: Boolean,
    withImpressions: Boolean,
) {
    viewType(viewType.key)
    val ads = items.orEmpty().filterIsInstance<Ad>()
    if (ads.isEmpty()) {
        if (isInitial) pageNb(0)
    } else {
        pageNb(page)
        if (withImpressions) {
            adsImpressions(ads)
            recommendationSources(ads)
            adReason(ads)
        }
    }
    resultCount(resultCount)
}

fun TrackerData.viewType(viewTypeKey: String) {
    data["listing_format"] = viewTypeKey
}

fun TrackerData.pageNb(page: Int) {
    data["page_nb"] = page.toString()
}

fun TrackerData.pageNumber(page: Int) {
    data["page_number"] = page.toString()
}

fun TrackerData.resultCount(count: Int) {
    data["result_count"] = count.toString()
}

fun TrackerData.searchId(searchId: String?) {
    extraData("search_id", searchId)
}

fun TrackerData.searchRequestId(requestId: String?) {
    extraData("search_request_id", requestId)
}

fun TrackerData.searchBarInput(input: String?) {
    extraData("searchbar_input", input)
}

fun TrackerData.extensionParameter(extensionParameter: String?) {
    extraData("extension_parameter", extensionParameter)
}

fun TrackerData.typeOfSearchSuggestion(type: SearchSuggestionType?) {
    type?.let { data["type_of_search_suggestion"] = it.value }
}

/**
 * The lists of the search screen that the search used, e.g. "[history,popular]"; unset when none.
 */
fun TrackerData.typeOfSearchSuggestion(withHistory: Boolean, withSuggestion: Boolean, withPopular: Boolean) {
    val types = listOfNotNull(
        SearchSuggestionType.HISTORY.value.takeIf { withHistory },
        SearchSuggestionType.SUGGESTIONS.value.takeIf { withSuggestion },
        "popular".takeIf { withPopular },
    )
    if (types.isNotEmpty()) data["type_of_search_suggestion"] = types.asListString()
}

fun TrackerData.listFilters(values: List<String>) {
    data["filters"] = values.asListString()
}

/**
 * Filter keys and their values, as two aligned lists.
 */
fun TrackerData.mapFilters(vararg filters: Pair<String, Any?>) {
    data["filters"] = filters.map { it.first }.asListString()
    data["filters_values"] = filters.map { it.second }.asListString()
}

private fun List<Ad>.adImpressions(): String = map { it.id }.asListString()

private fun List<Any?>.asListString(): String = joinToString(separator = ",", prefix = "[", postfix = "]")

/**
 * Counts each non-empty campaign source: ["a", null, "a", "b"] gives "[a:2;b:1]"; null when there
 * is none.
 */
private fun List<Ad>.campaignReason(): String? {
    val reasons = LinkedHashMap<String, Int>()
    forEach { ad ->
        ad.campaignSource?.takeIf { it.isNotEmpty() }?.let { reasons[it] = (reasons[it] ?: 0) + 1 }
    }
    return reasons.entries.joinToString(separator = ";", prefix = "[", postfix = "]") { "${it.key}:${it.value}" }
        .takeIf { reasons.isNotEmpty() }
}
