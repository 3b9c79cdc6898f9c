/*
 * Holds a photo's local file path and three optional, mutable identifiers.
 */
package pl.velvolin.data.net.requests

data class NewAdvertPhotoUploadRequest(
        val filePath: String,
        var riakKey: String? = null,
        var adId: String? = null,
        var categoryId: String? = null
)
