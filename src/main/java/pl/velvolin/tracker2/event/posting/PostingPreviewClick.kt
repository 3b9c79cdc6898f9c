/*
 * Builds the preview-click event, renamed when editing, with business status and the safe-deal
 * flag.
 */
package pl.velvolin.tracker2.event.posting

class PostingPreviewClick(isEdit: Boolean, isSafeDeal: Boolean?) :
    BasePostingEvent("posting_preview_click", isEdit) {
    init {
        withBusniessStatus()
        withSafeDeal(isSafeDeal)
    }
}
