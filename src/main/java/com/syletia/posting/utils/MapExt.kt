/*
 * Removes and re-puts a key with a non-null value, placing it last in a LinkedHashMap.
 */
package com.syletia.posting.utils

import java.util.HashMap

fun <K, V> HashMap<K, V>.moveToEnd(key: K) {
    this[key]?.let {
        remove(key)
        put(key, it)
    }
}
