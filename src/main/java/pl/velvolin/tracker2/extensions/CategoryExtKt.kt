package pl.velvolin.tracker2.extensions

import com.norravia.common.tracker.TrackerData

/**
 * Sets the category id.
 */
internal fun TrackerData.categoryId(id: String?) {
    // A null id is still written under the key rather than skipped.
    data[CategoryExt.KEY_CATEGORY_ID] = id
}

/**
 * Sets the category's list position from top.
 */
internal fun TrackerData.categoryPosition(position: Int, offset: Boolean = false) {
    // With offset set, the stored position counts from 1 instead of 0, so position 0 is sent as 1.
    data[CategoryExt.KEY_CATEGORY_POSITION] = position.plus(if (offset) 1 else 0)
}

/**
 * Sets the category's level and position from top.
 */
internal fun TrackerData.categoryLevelPosition(level: Int, position: Int) {
    // Each level writes its own key, so calls for different levels add entries instead of
    // replacing one another.
    data[String.format(CategoryExt.CATEGORY_LEVEL_POSITION_TEMPLATE, level)] = position
}
