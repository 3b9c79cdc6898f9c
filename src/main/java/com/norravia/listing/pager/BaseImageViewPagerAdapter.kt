/*
 * Base pager adapter whose pages are image views filling their container. instantiateView creates
 * each view, has the subclass's loadImage fill it at the BIG photo size, and routes its clicks
 * through a one-second debounce to an optional listener that receives the page position.
 */
package com.norravia.listing.pager

import android.content.Context
import android.os.SystemClock
import android.view.ViewGroup
import android.widget.ImageView
import com.norravia.common.data.ad.PhotoSize
import com.norravia.common.data.ad.PhotoSize.Scale.BIG
import pl.norravia.android.views.ImageViewWithoutRequestLayout

abstract class BaseImageViewPagerAdapter(context: Context) : ViewPagerAdapter<ImageView>(context) {

	// Used to prevent fast double click of the image in a viewPager
	private var lastClickTime: Long = 0

	private var listener: ((Int) -> Unit)? = null
	/**
	 * Computed once, when the first page is created, and then reused for every page.
	 */
	private val photoSize: PhotoSize by lazy { PhotoSize.of(context, BIG) }

	/**
	 * Returns false if less than 1000 ms of elapsedRealtime have passed since the last accepted
	 * click. For example, with clicks at 5000 and 5600 ms only the first passes. A rejected click
	 * does not move the timestamp.
	 */
	private fun canOpenImage(): Boolean {
		if (SystemClock.elapsedRealtime() - lastClickTime < DOUBLE_CLICK_PREVENTION_TIME) {
			return false
		}
		lastClickTime = SystemClock.elapsedRealtime()
		return true
	}

	open fun galleryViewPressed(position: Int) {
		if (canOpenImage()) {
			listener?.invoke(position)
		}
	}

	fun setGalleryRowItemPressedListener(listener: ((Int) -> Unit)?) {
		this.listener = listener
	}

	override fun instantiateView(
		context: Context,
		container: ViewGroup,
		position: Int,
	): ImageView {
		val view = ImageViewWithoutRequestLayout(context)
		view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

		loadImage(view, position, photoSize)

		view.setOnClickListener { galleryViewPressed(position) }

		return view
	}

	abstract fun loadImage(view: ImageView, position: Int, photoSize: PhotoSize)

	companion object {
		private const val DOUBLE_CLICK_PREVENTION_TIME = 1_000
	}
}
