package com.syletia.chat.impl.network.models

/**
 * True when a run of messages is answered by a run from another sender in the next run; runs come
 * from grouping consecutive messages with the same userId.
 */
val Conversation.isMeaningful: Boolean
    get() {
        val chunks = messages.chunkedByConsecutive { it.userId }
        chunks.forEachIndexed { index, my ->
            val myLast = my.last().createdAt
            // Index + 1 is the next run by the other side, since adjacent runs always
            // differ in userId; null past the end, so the last run never matches.
            val theirFirst = chunks.getOrNull(index + 1)?.firstOrNull()?.createdAt
            // Allow for 1 day of lenience in the timestamps.
            if (theirFirst?.minusDays(1)?.isBefore(myLast) == true) return true
        }
        return false
    }

private fun <T, C> List<T>.chunkedByConsecutive(selector: (T) -> C): List<List<T>> {
    return if (none()) {
        emptyList()
    } else {
        var last: C? = null
        val result = mutableListOf<MutableList<T>>()
        forEach { item ->
            val current = selector(item)
            // The isNotEmpty check keeps a first item whose selector returns null from being added
            // to a list that does not exist yet.
            if (last == current && result.isNotEmpty()) {
                result.last().add(item)
            } else {
                result.add(mutableListOf(item))
            }
            last = current
        }
        result
    }
}
