/*
 * Fills the whole view with backgroundColor, except for a rectangle passed to
 * coordinatesOfClipping, which is left undrawn so that whatever lies behind the view shows
 * through.
 */
package com.norravia.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.Region
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.norravia.ui.R

class ScreenDimmer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private val backgroundColor: Int = ResourcesCompat.getColor(resources, R.color.olx_transparent_grey, null)
    /**
     * Until a rectangle is given, the whole view is filled.
     */
    private var rect: Rect? = null
    private var isDimmerClipped = false

    fun coordinatesOfClipping(clippingCoordinates: Rect) {
        rect = clippingCoordinates
        // Only the first call invalidates; later calls replace the rectangle, but the change shows
        // only on a redraw triggered elsewhere.
        if (!isDimmerClipped) {
            isDimmerClipped = true
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        rect?.let { rect ->
            // Exclude the rect from the dimmed area on every API level
            if (SDK_INT < Build.VERSION_CODES.O)
                canvas.clipRect(rect, Region.Op.DIFFERENCE)
            else
                canvas.clipOutRect(rect)
        }
        canvas.drawColor(backgroundColor)
    }
}
