package pl.velvolin.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so photos can be passed in bundles or saved state.
 */
@Parcelize
data class GalleryPhoto(
    var imageId: Long,
    var path: String
) : Parcelable
