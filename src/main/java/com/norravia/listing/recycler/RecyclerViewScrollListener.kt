/*
 * Tracks a RecyclerView's visible range on each scroll event. It reads the first and last visible
 * adapter positions from a linear or staggered-grid layout manager and reports the edge that moved
 * in the scroll direction through onCurrentVisibleItemChange. It also posts onLoadMore when few
 * items remain beyond the visible window. Subclasses supply both callbacks, and any other layout
 * manager reports 0 for both edges.
 */
package com.norravia.listing.recycler

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

abstract class RecyclerViewScrollListener(private val layoutManager: RecyclerView.LayoutManager) :
	RecyclerView.OnScrollListener() {

	/**
	 * Per-span position buffer. Only the last-visible lookup stores it, and the first-visible
	 * lookup reuses it once it exists.
	 */
	private var firstsPositions: IntArray? = null
	private var currentFirstVisibleItem = 0
	private var currentLastVisibleItem = 0

	private fun getFirstVisibleItemFromLayoutManager(): Int {
		when (layoutManager) {
			is LinearLayoutManager -> {
				return layoutManager.findFirstVisibleItemPosition()
			}

			is StaggeredGridLayoutManager -> {
				var positions: IntArray = firstsPositions
					?: IntArray(layoutManager.spanCount)
				positions = layoutManager.findFirstVisibleItemPositions(positions)
				// A staggered grid gives one position per span, so the smallest is the first
				// visible item; spans at [4, 7] give 4.
				return findMin(positions)
			}

			else -> return 0
		}
	}

	private fun getLastVisibleItemFromLayoutManager(): Int {
		when (layoutManager) {
			is LinearLayoutManager -> {
				return layoutManager.findLastVisibleItemPosition()
			}

			is StaggeredGridLayoutManager -> {
				val positions = firstsPositions ?: IntArray(layoutManager.spanCount).also {
					firstsPositions = it
				}

				val lastPositions = layoutManager.findLastVisibleItemPositions(positions)
				// The largest per-span position is the last visible item; [9, 12] gives 12.
				return findMax(lastPositions)
			}

			else -> return 0
		}
	}

	override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
		val visibleItemCount = recyclerView.childCount
		val totalItemCount = layoutManager.itemCount
		val firstVisibleItems = getFirstVisibleItemFromLayoutManager()
		val lastVisibleItem = getLastVisibleItemFromLayoutManager()

		if (dy > 0) { //going down
			// Only a change is reported, so repeated scroll events at the same edge position do
			// not fire the callback again.
			if (currentLastVisibleItem != lastVisibleItem) {
				currentLastVisibleItem = lastVisibleItem
				onCurrentVisibleItemChange(lastVisibleItem)
			}

		} else if (dy < 0) { //going up
			if (currentFirstVisibleItem != firstVisibleItems) {
				currentFirstVisibleItem = firstVisibleItems
				onCurrentVisibleItemChange(firstVisibleItems)
			}
		}


		// Request more items once the visible window gets close to the end of the list
		if (totalItemCount - visibleItemCount <= firstVisibleItems + VISIBLE_THRESHOLD) {
			// Posting runs onLoadMore after this scroll callback returns, not inside it.
			recyclerView.post { this.onLoadMore() }
		}
	}

	private fun findMax(lastPositions: IntArray): Int {
		// An empty array yields 0.
		return lastPositions.maxOrNull() ?: 0
	}

	private fun findMin(firstPositions: IntArray): Int {
		return firstPositions.minOrNull() ?: 0
	}

	abstract fun onLoadMore()
	abstract fun onCurrentVisibleItemChange(currentVisibleItem: Int)

	companion object {
		private const val VISIBLE_THRESHOLD = 5
	}
}
