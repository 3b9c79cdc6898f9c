/*
 * Measures the gaps that item decorations add around the children of a real RecyclerView. The list
 * is laid out at 500 by 500 with three 10-by-10 items. `offsets` builds and lays out the list,
 * reads each child's decorated bounds and keeps only the decoration's share, so the test can
 * compare gaps per item.
 */
package com.norravia.ui.common

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpaceItemDecorationTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun offsets(decoration: RecyclerView.ItemDecoration, orientation: Int): List<Rect> {
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity, orientation, false)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(10, 10) }) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
                override fun getItemCount() = 3
            }
            addItemDecoration(decoration)
        }
        // Attaching the list to the activity, then measuring and laying it out explicitly, creates
        // and positions the children without waiting for a frame.
        activity.setContentView(list, ViewGroup.LayoutParams(500, 500))
        list.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 500, 500)
        // getDecoratedBoundsWithMargins grows the 10-pixel child by the decoration's insets.
        // Removing the child size leaves the summed insets as the right and bottom of a rect at
        // the origin. For example, an 18-pixel-tall bound gives a bottom of 8.
        return (0 until list.childCount).map { i -> Rect().also { list.getDecoratedBoundsWithMargins(list.getChildAt(i), it) } }
            .map { Rect(0, 0, it.width() - 10, it.height() - 10) }
    }

    @Test
    fun `gaps follow the orientation and the last item gets none`() {
        // Only the gap below each item is checked, and the third item gets 0.
        assertEquals(listOf(8, 8, 0), offsets(SpaceItemDecoration(spaceVertical = 8), RecyclerView.VERTICAL).map { it.bottom })
        // With a horizontal list the single argument sets the gap to the right of each item.
        assertEquals(listOf(16, 16, 0), offsets(SpaceItemDecoration(16), RecyclerView.HORIZONTAL).map { it.right })
        assertEquals(listOf(4, 4, 0), offsets(VerticalSpaceItemDecoration(4), RecyclerView.VERTICAL).map { it.bottom })
    }
}
