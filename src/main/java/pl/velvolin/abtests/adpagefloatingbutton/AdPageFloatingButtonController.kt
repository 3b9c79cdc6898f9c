/*
 * Adapts the ad page for the experiment and keeps a floating favourite button in step with a
 * favourite menu item. The provider lambdas are called on every use, so each method sees current
 * menu, ad, enabled and observed state. applyExperimentLayout wires the click listener and
 * restyles the views, onScrolled swaps visibility between button and menu item, and updateMenuItem
 * syncs the menu item and icon. A click tracks the observe or unobserve event, flips the icon and
 * starts ObserveAdIntentService.
 */
package pl.velvolin.abtests.adpagefloatingbutton

import android.content.Context
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import pl.tablica.R
import pl.velvolin.data.openapi.Ad
import pl.velvolin.services.ObserveAdIntentService
import pl.velvolin.tracker2.event.observe.AdObservedTracker
import pl.velvolin.tracker2.event.observe.AdUnobservedTracker

class AdPageFloatingButtonController(
    view: View,
    private val favoriteMenuProvider: () -> MenuItem?,
    private val adProvider: () -> Ad?,
    private val enabledState: () -> Boolean,
    private val observedState: () -> Boolean
) {
    private val rootView: View = view
    private val context: Context = view.context
    /**
     * Null when the layout lacks this view; every use goes through a safe call.
     */
    private val favoriteButton: FloatingActionButton? = view.findViewById(R.id.floatingFavoriteButton)

    // The button is shown while scrolled less than 60% of the image height
    private val scrollThreshold = context.resources.getDimension(R.dimen.ad_image_experiment_height) * 0.6f
    /**
     * Cached for the controller's lifetime, while enabledState is re-read on every isButtonEnabled
     * access.
     */
    private val activeExperiment by lazy { AbTestConfig.isEnabled() }

    private val isButtonEnabled: Boolean
        get() = activeExperiment && enabledState()

    private fun setupButton() {
        favoriteButton?.let { button ->
            button.setOnClickListener(FavoriteClickListener(button, this))
            // Only reached under isButtonEnabled, so visibility effectively also requires the
            // experiment.
            button.visibility = if (enabledState()) View.VISIBLE else View.GONE
        }
    }

    private fun setFavoriteIcon(isFavorite: Boolean) {
        favoriteButton?.setImageResource(
            if (isFavorite) R.drawable.olx_ic_like_filled else R.drawable.olx_ic_like_thick
        )
    }

    fun applyExperimentLayout() {
        if (isButtonEnabled) {
            setupButton()

            // Rounds the title's top corners with a white background, adds top padding and pulls
            // it up with a negative top margin, all from grid dimensions.
            val title = rootView.findViewById<View>(R.id.ad_details_price_title)
            val scaledDimension = title.resources.getDimension(R.dimen.olx_grid_16)
            val shapeAppearanceModel = ShapeAppearanceModel.Builder()
                .setTopLeftCornerSize(scaledDimension)
                .setTopRightCornerSize(scaledDimension)
                .build()
            title.background = MaterialShapeDrawable(shapeAppearanceModel).apply {
                setTint(ContextCompat.getColor(title.context, R.color.olx_white))
            }
            // Only the top padding changes; left, right and bottom keep their current values.
            title.setPadding(title.paddingLeft, title.resources.getDimensionPixelOffset(R.dimen.olx_grid_16), title.paddingRight, title.paddingBottom)
            (title.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                topMargin = title.resources.getDimensionPixelOffset(R.dimen.olx_grid_negative_16)
            }

            rootView.findViewById<View>(R.id.adDetailsPhotoCounterContainer).visibility = View.GONE

            (rootView.findViewById<View>(R.id.circleIndicator).layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                bottomMargin = rootView.resources.getDimensionPixelOffset(R.dimen.olx_grid_40)
            }

            (rootView.findViewById<View>(R.id.discountBadge)?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                bottomMargin = rootView.resources.getDimensionPixelOffset(R.dimen.olx_grid_32)
            }

            // Uses the same dimension the scroll threshold is derived from, so the threshold
            // tracks this container's height.
            rootView.findViewById<View>(R.id.ad_container).layoutParams.apply {
                height = rootView.resources.getDimensionPixelSize(R.dimen.ad_image_experiment_height)
            }
        }
    }

    fun updateMenuItem() {
        if (isButtonEnabled) {
            // The menu item is shown only when there is no floating button or it is GONE, so the
            // two do not appear together.
            favoriteMenuProvider()?.isVisible = favoriteButton == null || favoriteButton.visibility == View.GONE
            setFavoriteIcon(observedState())
        }
    }

    fun onScrolled(scrollY: Int) {
        if (isButtonEnabled) {
            // For an image height of 300 px the threshold is 180: scrollY 179 shows the button and
            // hides the menu item, and 180 does the reverse.
            if (scrollY < scrollThreshold) {
                favoriteButton?.show()
                favoriteMenuProvider()?.isVisible = false
            } else {
                favoriteButton?.hide()
                favoriteMenuProvider()?.isVisible = true
            }
        }
    }

    private class FavoriteClickListener(
        private val button: FloatingActionButton,
        private val controller: AdPageFloatingButtonController
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            // Fetched at click time; a null ad or context makes the click do nothing.
            val ad: Ad? = controller.adProvider()

            if (button.context != null && ad != null) {
                if (ad.isObserved) {
                    AdUnobservedTracker(ad).track(button.context)
                } else {
                    AdObservedTracker(ad).track(button.context)
                }

                // The icon shows the toggled state at once, computed from isObserved as read
                // before the service is started.
                controller.setFavoriteIcon(!ad.isObserved)
                ObserveAdIntentService.start(button.context, ad)
            }
        }
    }

}
