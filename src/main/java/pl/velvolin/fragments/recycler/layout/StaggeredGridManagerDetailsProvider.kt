package pl.velvolin.fragments.recycler.layout

import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Implementation of layout details provider for StaggeredGridLayoutManager
 *
 * @param manager Layout manager instance
 */

class StaggeredGridManagerDetailsProvider(manager: StaggeredGridLayoutManager) : LayoutManagerDetailsProvider<StaggeredGridLayoutManager>(manager) {

    /**
     * Sized once from the span count on first use; later span count changes do not resize it.
     */
    private val lastPositions by lazy { IntArray(spanCount) }

    private val firstPositions by lazy { IntArray(spanCount) }

    override val spanCount: Int
        get() = layoutManager.spanCount

    override val lastVisibleItemPosition: Int
        get() {
            // Exceptions thrown by the layout manager are ignored; the stored positions are used as they are
            try {
                layoutManager.findLastVisibleItemPositions(lastPositions)
            } catch (ignored: Exception) {
            }
            // Positions are ordered by span index, so this takes the last span's entry; an empty
            // array yields 0.
            return lastPositions.lastOrNull() ?: 0
        }

    override val firstVisibleItemPosition: Int
        get() {
            // Exceptions thrown by the layout manager are ignored; the stored positions are used as they are
            try {
                layoutManager.findFirstVisibleItemPositions(firstPositions)
            } catch (ignored: Exception) {
            }
            // Takes the first span's entry rather than the minimum across spans; an empty array
            // yields 0.
            return firstPositions.firstOrNull() ?: 0
        }
}
