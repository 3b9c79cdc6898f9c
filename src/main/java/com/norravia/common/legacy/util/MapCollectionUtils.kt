package com.norravia.common.legacy.util

object MapCollectionUtils {

    /** The items whose key, as the selector reads it, is among the removed keys, in the items' order. */
    fun <T, K> getListOfRemovedItems(items: List<T>, removedKeys: List<K>, selector: (T) -> K): List<T> {
        val keys = removedKeys.toSet()
        return items.filter { selector(it) in keys }
    }
}
