/*
 * Lets a TrackerData builder record an event's category, which may be null.
 */
package com.norravia.common.tracker

interface CategoryTrackerData {
    fun TrackerData.categoryId(categoryId: String?)
}
