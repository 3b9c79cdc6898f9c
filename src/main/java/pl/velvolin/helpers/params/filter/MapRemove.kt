package pl.velvolin.helpers.params.filter

/**
 * Takes the entries that [predicate] accepts out of this map and returns them, in their order.
 */
fun <K, V> MutableMap<K, V>.remove(predicate: (Map.Entry<K, V>) -> Boolean): Map<K, V> {
    val removed = filter(predicate)
    keys.removeAll(removed.keys)
    return removed
}
