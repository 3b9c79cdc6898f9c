/*
 * Decodes a photo file into a rotated bitmap off the main thread and shows it in an ImageView with
 * a fade-in. The square overload forwards to the width/height version. That version tags the view
 * with the path, decodes on the IO dispatcher and displays the result only if the tag still
 * matches.
 */
@file:JvmName("PhotoViewHolderKt")

package pl.velvolin.fragments.postad

import android.graphics.Bitmap
import android.widget.ImageView
import com.norravia.common.domain.AppCoroutineDispatchers
import com.syletia.posting.utils.BitmapUtils
import kotlinx.coroutines.withContext
import pl.norravia.android.images.ImageRotation
import pl.norravia.android.util.AnimationHelper

private const val DURATION = 500L

suspend fun ImageView.loadImage(
    dispatchers: AppCoroutineDispatchers,
    path: String,
    minSizeInPx: Int,
    rotate: ImageRotation
) = loadImage(dispatchers, path, minSizeInPx, minSizeInPx, rotate)

suspend fun ImageView.loadImage(
    dispatchers: AppCoroutineDispatchers,
    path: String,
    minWidthInPx: Int,
    minHeightInPx: Int,
    rotate: ImageRotation
) {
    // The tag records the latest requested path, so a stale load can be detected after the
    // suspension.
    tag = path
    val result: Bitmap? = withContext(dispatchers.io) {
        // Any decoding exception becomes a null result, and the function then returns without
        // touching the view.
        kotlin.runCatching {
            BitmapUtils.loadRotatedBitmapFromPathWithOrientationConstraint(
                path,
                minWidthInPx,
                minHeightInPx,
                rotate
            )
        }.getOrNull()
    }
    result ?: return

    // The view may have been rebound to another path while the bitmap was loading
    if (tag == path) {
        AnimationHelper.createAndStartAlphaAnimation(this, DURATION)
        setImageBitmap(result)
    } else {
        // The bitmap no view will show is recycled at once to free its pixel memory.
        result.recycle()
    }
}
