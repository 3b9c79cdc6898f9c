package com.solrarel.advertising.baxterandroid.common

import com.solrarel.advertising.baxterandroid.Baxter
import com.solrarel.advertising.baxterandroid.data.config.getFeatureByContainer
import com.solrarel.advertising.baxterandroid.data.config.getSlotId
import com.solrarel.advertising.baxterandroid.data.entities.SlotInterval

/**
 * Whether the configuration has a slot for this page's container under these params (a slot whose
 * rule holds, or one without a rule).
 */
fun Baxter.isSlotAvailable(page: String, container: String, params: Map<String, String>): Boolean =
    advertisingConfig?.getSlotId(page, container, params) != null

/**
 * The number of the ad (0 for the first) that stands at [position] of a list laid out by
 * [slotInterval], or null when [position] comes before the first ad or past the last.
 */
fun getIntervalFromPosition(slotInterval: SlotInterval, position: Int): Int? {
    val distance = position - slotInterval.start
    if (distance < 0) return null
    val index = when {
        slotInterval.repeat > 0 -> distance / slotInterval.repeat
        distance == 0 -> 0
        else -> return null
    }
    return index.takeIf { slotInterval.max == null || it < slotInterval.max }
}

/**
 * Puts an ad item made by [createItem] at each list position where the page's containers show an
 * ad (their slot intervals). [offset] is the number of items before [items] in the whole list, so
 * a later page goes on where the former ended. Containers that share a position make one item,
 * which tries them in the configuration's order.
 */
fun <T> Baxter.injectAdContainers(
    page: String,
    items: MutableList<in T>,
    offset: Int = 0,
    createItem: (List<String>) -> T
) {
    val config = advertisingConfig ?: return
    val containersAt = sortedMapOf<Int, MutableList<String>>()
    for (container in config.containers[page].orEmpty()) {
        val interval = config.slots.settings.intervals.getFeatureByContainer(
            config, page, container.id, emptyMap(), SlotInterval.serializer()
        ) ?: continue
        var position = interval.start
        var count = 0
        // Each ad put in moves the rest down one, so the list can end twice as long.
        val end = offset + 2 * items.size + 1
        while (position < end && (interval.max == null || count < interval.max)) {
            if (position >= offset) containersAt.getOrPut(position) { mutableListOf() }.add(container.id)
            if (interval.repeat <= 0) break
            position += interval.repeat
            count++
        }
    }
    for ((position, containers) in containersAt) {
        val index = position - offset
        if (index > items.size) break
        items.add(index, createItem(containers))
    }
}
