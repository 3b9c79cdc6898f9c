/*
 * Holds a photo's base width, height and scale factor, and exposes the scaled dimensions rounded
 * up to multiples of 50; FixedPhotoSize reads the scaled width to choose a bucket.
 */
package pl.velvolin.data.ad

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import kotlin.math.ceil

@Parcelize
class PhotoSize(private val width: Int, private val height: Int, private val factor: Float)
    : Comparable<PhotoSize>, Parcelable {

    constructor(width: Int, height: Int) : this(width, height, 1f)

    /**
     * Scales first, then rounds; e.g. 120 with factor 1.5 gives 180, rounded up to 200.
     */
    fun getHeight(): Int = round(height * factor)

    fun getWidth(): Int = round(width * factor)

    // rounds up to the nearest multiple of 50
    private fun round(size: Float): Int = (ceil(size / 50) * 50).toInt()

    override fun hashCode(): Int {
        var result = width
        result = 31 * result + height
        result = 31 * result + factor.toBits()
        return result
    }

    override fun equals(other: Any?): Boolean {
        val photoSize = other as? PhotoSize
        return if (photoSize != null)
            photoSize.width == width && photoSize.height == height && photoSize.factor == factor
        else
            super.equals(other)
    }

    /**
     * Orders by unscaled width alone; height and factor are ignored.
     */
    override fun compareTo(other: PhotoSize): Int {
        return width - other.width
    }

}
