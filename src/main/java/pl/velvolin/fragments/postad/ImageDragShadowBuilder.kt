/*
 * Drag shadow that paints the image view's drawable, sized to the view but at least 1x1, with the
 * touch point at the view centre.
 */
package pl.velvolin.fragments.postad

import android.graphics.Canvas
import android.graphics.Point
import android.view.View
import android.widget.ImageView

class ImageDragShadowBuilder(private val imageView: ImageView) :
    View.DragShadowBuilder(imageView) {

    override fun onDrawShadow(canvas: Canvas) {
        // The drawable draws within its current bounds and is not rescaled to the shadow size.
        imageView.drawable.draw(canvas)
    }

    override fun onProvideShadowMetrics(size: Point, touch: Point) {
        val width = view.width
        val height = view.height

        // Shadow width and height must be at least 1, otherwise drag and drop will not work
        val allowedWidth = Math.max(width, MINIMAL_SIZE)
        val allowedHeight = Math.max(height, MINIMAL_SIZE)

        size.set(allowedWidth, allowedHeight)
        // The touch point uses the real size, so a 0x0 view gives (0, 0).
        touch.set(width / 2, height / 2)
    }

    companion object {
        private const val MINIMAL_SIZE = 1
    }
}
