/*
 * Extension setters that write the category chooser's event keys into TrackerData's data map.
 */
package com.norravia.common.category.chooser.tracking

import com.norravia.common.tracker.TrackerData

private const val CATEGORY_LEVEL_POSITION_TEMPLATE = "L%1\$d_position"

private const val KEY_CATEGORY_POSITION: String = "cat_position"

private const val KEY_SELL_WITH_DELIVERY: String = "sell_with_delivery"

private const val KEY_POSTING_ID: String = "posting_id"

fun TrackerData.categoryLevelPosition(level: Int, position: Int) {
    // Level 2 produces the key "L2_position".
    data[CATEGORY_LEVEL_POSITION_TEMPLATE.format(level)] = position
}

fun TrackerData.categoryPosition(position: Int, offset: Boolean = false) {
    // offset turns a 0-based index into a 1-based one, so index 2 stores 3.
    data[KEY_CATEGORY_POSITION] = position + if (offset) 1 else 0
}

fun TrackerData.postingId(postingId: String?) {
    // A null posting ID leaves the key out entirely, whereas sellWithDelivery stores a null value
    // as given.
    if (postingId != null) {
        data[KEY_POSTING_ID] = postingId
    }
}

fun TrackerData.sellWithDelivery(sellWithDelivery: Boolean?) {
    data[KEY_SELL_WITH_DELIVERY] = sellWithDelivery
}
