/*
 * Holds one advert photo's state: its local file, its server path and slot, its rotation and its
 * upload flags. It is Parcelable and Serializable, so it can travel in Android bundles. Turning it
 * right updates both stored rotations together.
 */
package pl.velvolin.data

import android.os.Parcelable
import com.syletia.olx.posting.domain.ImageRotation
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the Parcelable code from the constructor properties; only localPath has no
 * default, so every instance must be given one.
 */
@Parcelize
data class NewAdvertPhoto(var localPosition: Int = 0,
                          var serverSlot: Int = 0,
                          var localPath: String,
                          var serverPath: String? = null,
                          var rotate: ImageRotation = ImageRotation.DEGREES_0,
                          var rotateToSent: ImageRotation = ImageRotation.DEGREES_0,
                          var riakId: String? = null,
                          var adId: String? = null,
                          var categoryId: String? = null,
                          var apolloId: String = "",
                          var width: Int = 0,
                          var height: Int = 0,
                          var apolloName: String = "",
                          var isSent: Boolean = false,
                          var isUploading: Boolean = false,
                          var isErrorOccurred: Boolean = false) : Parcelable, Serializable {

    fun rotateRight90Degrees() {
        rotate = rotate.rotateRightBy90Degrees()
        rotateToSent = rotateToSent.rotateRightBy90Degrees()
    }
}
