/*
 * Builds the photo-valid event, renamed when editing, with business status and the safe-deal flag.
 */
package pl.velvolin.tracker2.event.posting

class PostingPhotoValidEvent(isEdit: Boolean, isSafeDeal: Boolean?) :
    BasePostingEvent("posting_photo_valid", isEdit) {
    init {
        withBusniessStatus()
        withSafeDeal(isSafeDeal)
    }
}
