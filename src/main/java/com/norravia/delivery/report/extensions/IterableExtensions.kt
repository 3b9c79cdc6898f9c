/*
 * Maps a list, passing only items that match the filter through update.
 */
package com.norravia.delivery.report.extensions

fun <T> Iterable<T>.updateBy(filter: (T) -> Boolean, update: (T) -> T): List<T> {
    return this.map { item ->
        if (filter(item)) update(item) else item
    }
}
