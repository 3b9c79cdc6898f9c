/*
 * Drives the floating favourite button on an ad page. A click records a tracking event and toggles
 * whether the ad is observed. The button is shown near the top of the page and hidden once
 * scrolled past a threshold, and init also rounds the top corners of the price header. init,
 * onPrepareOptionsMenu and onScroll do nothing when enabledState returns false, and that flag is
 * read fresh on every call. init should run first so the click listener and header shape exist.
 */
package pl.velvolin.app.ad.fragment

import android.content.Context
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.norravia.common.data.openapi.Ad

import pl.norravia.cee.R
import pl.velvolin.app.ad.tracking.AdPageTrackerHelper

@StabilityInferred(parameters = 0)
class AdPageFloatingButtonController(
    private val view: View,
    private val viewModel: AdViewModel,
    private val adProvider: () -> Ad?,
    private val enabledState: () -> Boolean,
    private val trackerHelper: AdPageTrackerHelper,
) {
    private val context: Context = view.context

    /**
     * Null when the layout has no view with this id, so every use goes through a safe call.
     */
    val floatingButton: FloatingActionButton? = view.findViewById(R.id.floatingFavoriteButton)

    /**
     * For example, an image height of 200px gives a threshold of 120px, and any scroll position
     * below that shows the button.
     */
    val scrollThreshold: Float = context.resources.getDimension(R.dimen.ad_image_height) * THRESHOLD_MULTIPLIER

    private val isEnabled: Boolean
        get() = enabledState()

    private fun prepareFloatingButton() {
        floatingButton?.let { button ->
            button.setOnClickListener {
                // Clicks are ignored until an ad is available.
                val ad = adProvider() ?: return@setOnClickListener
                val context = button.context ?: return@setOnClickListener

                // The event reflects the state before toggling: a delete if the ad is already
                // observed, otherwise an add.
                if (viewModel.isAdObserved.value) {
                    trackerHelper.eventFavoriteAdDelete()
                } else {
                    trackerHelper.eventFavoriteAdClick()
                }
                viewModel.toggleObservedAd()
            }
            button.isVisible = enabledState()
        }
    }

    fun init() {
        if (!isEnabled) return

        prepareFloatingButton()

        val header: View = view.findViewById(R.id.ad_details_price_title)

        val cornerSize = header.resources.getDimension(com.norravia.ui.R.dimen.olx_grid_16)

        val shapeAppearanceModel =
            ShapeAppearanceModel.Builder()
                .setTopLeftCornerSize(cornerSize)
                .setTopRightCornerSize(cornerSize)
                .build()
        val shape = MaterialShapeDrawable(shapeAppearanceModel).apply {
            setTint(ContextCompat.getColor(header.context, com.norravia.ui.R.color.olx_white))
        }

        header.background = shape
    }

    fun onPrepareOptionsMenu(scrollY: Int) {
        if (!isEnabled) return

        onScroll(scrollY)
    }

    fun onScroll(scrollY: Int) {
        if (!isEnabled) return

        if (scrollY < scrollThreshold) {
            floatingButton?.show()
        } else {
            floatingButton?.hide()
        }
    }

    fun updateFavoriteButton(isObserved: Boolean) {
        floatingButton?.setImageResource(
            if (isObserved) com.norravia.ui.R.drawable.olx_ic_like_filled
            else com.norravia.ui.R.drawable.olx_ic_like_thick
        )
    }

    companion object {
        private const val THRESHOLD_MULTIPLIER = 0.6f
    }
}
