package pl.velvolin.fragments.postad

/** The photo step's upload state, read by the form before it posts. */
enum class PhotoSendStatus {
    StillSendingPhotos, PhotosSendingError, AllPhotosSent
}
