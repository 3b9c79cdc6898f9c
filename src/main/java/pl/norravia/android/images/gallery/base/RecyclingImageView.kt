package pl.norravia.android.images.gallery.base

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class RecyclingImageView : AppCompatImageView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Clearing the drawable here marks whatever was shown as no longer displayed before the view
     * leaves the window.
     */
    override fun onDetachedFromWindow() {
        // This has been detached from Window, so clear the drawable
        setImageDrawable(null)

        super.onDetachedFromWindow()
    }

    /**
     * The new drawable is marked displayed before the previous one is marked not displayed, so a
     * drawable passed again ends up not displayed.
     */
    override fun setImageDrawable(drawable: Drawable?) {
        // Keep hold of previous Drawable
        val previousDrawable = getDrawable()

        super.setImageDrawable(drawable)

        setDrawableDisplayed(drawable, true)

        setDrawableDisplayed(previousDrawable, false)
    }

    // Walks through the layers of a LayerDrawable recursively
    private fun setDrawableDisplayed(drawable: Drawable?, isDisplayedFlag: Boolean) {
        // Only LayerDrawable layers are visited; other drawables get no handling here, and null is
        // ignored.
        if (drawable is LayerDrawable) {
            for (i in 0 until drawable.numberOfLayers) {
                setDrawableDisplayed(drawable.getDrawable(i), isDisplayedFlag)
            }
        }
    }
}
