/*
 * Moves the first item matching predicateFrom to just before the first item matching predicateTo,
 * and does nothing when either is missing.
 */
package pl.velvolin.logic.search

private fun <T> MutableList<T>.reorder(
    predicateFrom: (T) -> Boolean,
    predicateTo: (T) -> Boolean
) {
    val startIndex = indexOfFirst(predicateFrom)
    if (startIndex != -1) {
        val endHolderState = find(predicateTo)
        if (endHolderState != null) {
            val newStartHolderState = removeAt(startIndex)
            // The target's index is read after the removal. For [A,B,C,D], moving A to D gives
            // [B,C,A,D].
            val newPosition = indexOfFirst(predicateTo)
            add(newPosition, newStartHolderState)
        }
    }
}
