package com.norravia.myads.impl.tracking

import com.norravia.common.tracker.TrackerData
import com.norravia.myads.impl.model.MyAdModel
import com.norravia.myads.impl.statistics.datasource.StatisticType

/**
 * Each category level of the ad as `cat_<level>_id` and `cat_<level>_name`.
 */
fun TrackerData.categories(categories: List<MyAdModel.Category>) {
    categories.forEach { category ->
        data["cat_${category.level}_id"] = category.id
        data["cat_${category.level}_name"] = category.name
    }
}

/**
 * The paid-features flow that led to the event; null leaves the event without it.
 */
fun TrackerData.vasFlow(value: String?) {
    if (value != null) data["vas_flow"] = value
}

/**
 * The VAS flow names that the owner's actions pass on to the paid-features screens.
 */
interface VasFlowParams {
    val archiveTabVasFlow: String
    val promoteVasFlow: String
    val unpaidTabVasFlow: String
    val vasSuggesterVasFlow: String
}

/**
 * The ad statistics chart that the event is about ("views", "messages").
 */
fun TrackerData.graphType(type: StatisticType) {
    data["graph_type"] = type.name.lowercase()
}
