package pl.velvolin.data

/**
 * A photo of an ad being edited, to be downloaded from url into the posting form's photos; slot is
 * the photo's place on the server.
 */
data class DownloadPhoto(
    val slot: String,
    val url: String,
    val apolloId: String?,
    val apolloFilename: String?,
    val rotation: Int?,
    val width: Long?,
    val height: Long?
)
