package com.norravia.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.View.MeasureSpec
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

/**
 * Resize content view when clearing header.
 *
 * The header in android Material library do not push content view when clearing this view.
 * To do that we need to manually measure child views which are linked to scrolling content view.
 */
internal class ResizeScrollingViewBehavior(context: Context, attrs: AttributeSet? = null) :
	AppBarLayout.ScrollingViewBehavior(context, attrs) {
	// body offset we need to preserve for height extension in `onMeasureChild`
	private var appBarOffset = 0
	private var listeningToOffset = false

	override fun onMeasureChild(
		parent: CoordinatorLayout,
		child: View,
		parentWidthMeasureSpec: Int,
		widthUsed: Int,
		parentHeightMeasureSpec: Int,
		heightUsed: Int,
	): Boolean {
		// look for the AppBarLayout among node's dependencies
		val header =
			parent.getDependencies(child)
				.filterIsInstance<AppBarLayout>()
				.first()

		// The listener is registered once per behavior instance; registering on every measure pass
		// would stack duplicate listeners.
		if (!listeningToOffset) {
			header.addOnOffsetChangedListener { layout, offset ->
				if (child.isAttachedToWindow) {
					// Only the change since the last callback is applied, because the child's
					// measured height already reflects earlier offsets.
					val delta = offset - appBarOffset
					appBarOffset = offset

					// Offsets are zero or negative, so collapsing the header (delta below zero)
					// grows the child by the same amount to fill the cleared space.
					child.measure(
						MeasureSpec.makeMeasureSpec(child.measuredWidth, MeasureSpec.EXACTLY),
						MeasureSpec.makeMeasureSpec(
							child.measuredHeight - delta,
							MeasureSpec.EXACTLY,
						),
					)
					child.layout(
						child.left,
						child.top,
						child.right,
						child.bottom - delta,
					)
				}
			}
			listeningToOffset = true
		}

		// Example: a 200px scroll range with offset -50 reserves 150px, the part of the header
		// still in view.
		super.onMeasureChild(
			parent,
			child,
			parentWidthMeasureSpec,
			widthUsed,
			parentHeightMeasureSpec,
			heightUsed +
				// reserve the AppBar's size for content view to be positioned
				// below it when evaluating `heightUsed` param
				(header.totalScrollRange + appBarOffset),
		)
		return true
	}
}
