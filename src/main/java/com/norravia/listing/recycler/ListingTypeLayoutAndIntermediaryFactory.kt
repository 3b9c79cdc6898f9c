/*
 * Chooses and builds the RecyclerView layout manager for a listing. The list type picks either a
 * staggered grid or a regular grid. The column count is the screen width in pixels divided by a
 * minimum element width given in dp and converted with the device density. limitToValue truncates
 * and clamps that count to 1..limit, so narrow screens still get one column.
 */
package com.norravia.listing.recycler

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.norravia.listing.ListItemType

class ListingTypeLayoutAndIntermediaryFactory(
    private val context: Context,
    private val listType: ListItemType
) {

    companion object {
        /**
         * Threshold in dp, compared against the screen width after it is converted from pixels.
         */
        private const val WIDE_DEVICE_WIDTH = 720
        private const val MEDIUM_DENSITY = 160f

        //in dp
        private const val MIN_WIDTH_OF_ELEMENT_ON_GRID = 280
        private const val MIN_WIDTH_OF_ELEMENT_IN_STAGGERED_LAYOUT = 150
        private const val MIN_WIDTH_OF_ELEMENT_IN_STAGGERED_LAYOUT_WIDE_DEVICE = 200
        private const val MAX_NO_OF_COLUMNS_IN_GRID_LAYOUT = 3
        private const val MAX_NO_OF_COLUMNS_IN_STAGGERED_LAYOUT = 5

        /**
         * @noinspection MagicNumber
         *  will round number it's not being inbetwean 1 and provided limit
         */
        private fun limitToValue(value: Float, limit: Int): Int {
            return value.toInt().coerceIn(1, limit)
        }
    }

    /**
     * Read once when the object is constructed, in pixels.
     */
    private val screenWidth: Int = context.resources.displayMetrics.widthPixels

    private fun convertDpToPixel(dp: Float, context: Context): Float {
        val metrics = context.resources.displayMetrics
        // Scales by densityDpi / 160, so 280 dp at 320 dpi gives 560 px.
        return dp * (metrics.densityDpi / MEDIUM_DENSITY)
    }

    private fun convertPixelsToDp(px: Float, context: Context): Float {
        val metrics = context.resources.displayMetrics
        return px / (metrics.densityDpi / MEDIUM_DENSITY)
    }

    private fun instantiateGridLayoutManagerBaseOnWidth(
        context: Context,
        screenWidth: Int
    ): RecyclerView.LayoutManager {
        // Example: 1080 px at 320 dpi gives 1080 / 560 = 1.93, truncated to 1 column; 1800 px
        // gives 3.2, so 3, the maximum.
        val numberOfColumns =
            (screenWidth / convertDpToPixel(MIN_WIDTH_OF_ELEMENT_ON_GRID.toFloat(), context))
        val finalNumberOfColumns = limitToValue(numberOfColumns, MAX_NO_OF_COLUMNS_IN_GRID_LAYOUT)
        val layoutManager = GridLayoutManager(context, finalNumberOfColumns)
        // The span index caches are turned on only when there is more than one column.
        if (finalNumberOfColumns > 1) {
            layoutManager.spanSizeLookup.isSpanIndexCacheEnabled = true
            layoutManager.spanSizeLookup.isSpanGroupIndexCacheEnabled = true
        }
        return layoutManager
    }

    private fun resolveNoOfColumnsBaseOnWidth(screenWidth: Int): Int {
        // Screens wider than 720 dp use the larger 200 dp minimum. For example, 1600 px at 160 dpi
        // is 1600 dp, so 1600 / 200 = 8, capped to 5 columns.
        val minElementWidth: Float = if (convertPixelsToDp(screenWidth.toFloat(), context) >
            WIDE_DEVICE_WIDTH
        ) {
            convertDpToPixel(
                MIN_WIDTH_OF_ELEMENT_IN_STAGGERED_LAYOUT_WIDE_DEVICE.toFloat(),
                context
            )
        } else {
            convertDpToPixel(
                MIN_WIDTH_OF_ELEMENT_IN_STAGGERED_LAYOUT.toFloat(),
                context
            )
        }
        val numberOfColumns =
            (screenWidth / minElementWidth)

        // Narrow example: 1080 px at 320 dpi is 540 dp, so the 150 dp minimum becomes 300 px,
        // giving 3.6, truncated to 3 columns.
        return limitToValue(numberOfColumns, MAX_NO_OF_COLUMNS_IN_STAGGERED_LAYOUT)
    }

    fun createLayoutManager(): RecyclerView.LayoutManager {
        // ListItemType.Grid maps to the staggered layout; every other type gets the
        // GridLayoutManager from instantiateGridLayoutManagerBaseOnWidth.
        return if (listType === ListItemType.Grid) {
            val numberOfColumns = resolveNoOfColumnsBaseOnWidth(screenWidth)
            val layoutManager = object : StaggeredGridLayoutManager(
                numberOfColumns,
                RecyclerView.VERTICAL,
            ) {
                override fun supportsPredictiveItemAnimations(): Boolean {
                    return false
                }
            }
            // Lets the staggered manager move items between spans to close gaps.
            layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
            return layoutManager
        } else {
            instantiateGridLayoutManagerBaseOnWidth(context, screenWidth)

        }
    }

}
