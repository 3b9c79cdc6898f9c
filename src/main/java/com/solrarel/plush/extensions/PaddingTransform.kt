/*
 * Picasso transformation that adds a transparent border of fixed width around a bitmap. The dp
 * padding is converted to pixels once, at construction, using the display density. transform then
 * draws the source onto a larger canvas at that offset. For example, a 100x80 source with 8 px
 * padding becomes 116x96.
 */
package com.solrarel.plush.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.TypedValue
import com.squareup.picasso.Transformation

class PaddingTransform(context: Context, paddingDp: Float) : Transformation {
    var padding: Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingDp, context.resources.displayMetrics).toInt()

    override fun transform(source: Bitmap?): Bitmap? {
        if (source == null) {
            return null
        }
        val bitmap = Bitmap.createBitmap(
            source.width + padding * 2,
            source.height + padding * 2,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // Alpha is 0, so the border stays fully transparent whatever the colour channels are.
        canvas.drawARGB(0x00, COLOR_MAX, COLOR_MAX, COLOR_MAX)
        canvas.drawBitmap(
            source,
            padding.toFloat(),
            padding.toFloat(), null
        )
        // The source is recycled once it has been drawn, because a different bitmap is returned in
        // its place.
        source.recycle()
        return bitmap
    }

    override fun key(): String {
        // The pixel padding is part of the cache key, so different widths get separate cache
        // entries.
        return "padding$padding"
    }

    companion object {
        private const val COLOR_MAX = 0xFF
    }
}
