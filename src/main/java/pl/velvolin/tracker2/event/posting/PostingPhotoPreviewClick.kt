/*
 * Sends "posting_photo_click" as the photo-click event does, but with business status instead of
 * the safe-deal flag.
 */
package pl.velvolin.tracker2.event.posting

class PostingPhotoPreviewClick(isEdit: Boolean) :
    BasePostingEvent("posting_photo_click", isEdit) {
    init {
        withBusniessStatus()
    }
}
