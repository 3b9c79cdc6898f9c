package com.syletia.posting.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import java.io.IOException
import pl.norravia.android.images.ImageRotation

/** Reads a photo file's size and decodes it turned upright by its EXIF orientation, for the upload. */
object BitmapUtils {

    /** The file's width and height as stored, without decoding its pixels (0 and 0 when it is no image). */
    fun getBitmapSize(path: String): Pair<Int, Int> {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        return options.outWidth.coerceAtLeast(0) to options.outHeight.coerceAtLeast(0)
    }

    /**
     * The photo turned by its EXIF orientation, and that rotation in degrees. With [scaleDown] it is first reduced to
     * fit [maxWidth] x [maxHeight], keeping its proportions; else it keeps its size. The bitmap is null when the file
     * can't be decoded.
     */
    fun loadRotatedBitmapFromPathWithRotation(
        path: String,
        maxWidth: Int,
        maxHeight: Int,
        scaleDown: Boolean = false,
    ): Pair<Bitmap?, Int> {
        val rotation = try { ExifInterface(path).rotationDegrees } catch (e: IOException) { 0 }
        val (width, height) = getBitmapSize(path)
        var sample = 1
        while (scaleDown && (width / (sample * 2) >= maxWidth || height / (sample * 2) >= maxHeight)) sample *= 2
        val decoded = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: return null to rotation
        val scale = if (scaleDown) minOf(1f, maxWidth.toFloat() / decoded.width, maxHeight.toFloat() / decoded.height) else 1f
        if (rotation == 0 && scale == 1f) return decoded to rotation
        val matrix = Matrix().apply { postScale(scale, scale); postRotate(rotation.toFloat()) }
        val result = Bitmap.createBitmap(decoded, 0, 0, decoded.width, decoded.height, matrix, true)
        if (result !== decoded) decoded.recycle()
        return result to rotation
    }

    /**
     * The photo decoded at the largest power-of-two reduction that keeps it at least [minWidth] x [minHeight], turned
     * upright by its EXIF orientation and then by [rotate] (a tile's or preview's bitmap); null when it can't be decoded.
     */
    fun loadRotatedBitmapFromPathWithOrientationConstraint(
        path: String,
        minWidth: Int,
        minHeight: Int,
        rotate: ImageRotation,
    ): Bitmap? {
        val (width, height) = getBitmapSize(path)
        var sample = 1
        while (width / (sample * 2) >= minWidth && height / (sample * 2) >= minHeight) sample *= 2
        val decoded = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample }) ?: return null
        val degrees = (ExifInterface(path).rotationDegrees + rotate.degrees) % 360
        if (degrees == 0) return decoded
        val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
        val result = Bitmap.createBitmap(decoded, 0, 0, decoded.width, decoded.height, matrix, true)
        if (result !== decoded) decoded.recycle()
        return result
    }
}
