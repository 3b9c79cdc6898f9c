/*
 * Builds the photo-click event, renamed when editing, and carries the safe-deal flag.
 */
package pl.velvolin.tracker2.event.posting

class PostingPhotoClickEvent(isEdit: Boolean, isSafeDeal: Boolean?) :
    BasePostingEvent("posting_photo_click", isEdit) {
    init {
        withSafeDeal(isSafeDeal)
    }
}
