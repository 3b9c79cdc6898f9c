/*
 * Loads an image URL into a Bitmap by running a Coil request synchronously, which blocks the
 * calling thread. The image is fit within 512 by 512 pixels, decoded as RGB_565 and optionally
 * circle-cropped.
 */
package com.solrarel.plush.layout

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import coil.Coil
import coil.executeBlocking
import coil.request.ImageRequest
import coil.size.Scale
import coil.transform.CircleCropTransformation

internal object CoilHelper {

  private const val MAX_IMAGE_WIDTH = 512
  private const val MAX_IMAGE_HEIGHT = 512

  fun fetchAsBitmap(context: Context, imageUrl: String, rounded: Boolean = false): Bitmap? {
    val request =
        ImageRequest.Builder(context)
            .data(imageUrl)
            .scale(Scale.FIT)
            .size(MAX_IMAGE_WIDTH, MAX_IMAGE_HEIGHT)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .apply {
              if (rounded) {
                transformations(CircleCropTransformation())
              }
            }
            .build()

    val drawable = Coil.imageLoader(context).executeBlocking(request).drawable

    // Null when the result has no drawable, or has one that is not a BitmapDrawable.
    return (drawable as? BitmapDrawable)?.bitmap
  }
}
