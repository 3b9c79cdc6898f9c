/*
 * Builds the form-click event. One constructor takes only the edit flag, one takes the edit flag
 * plus an ad id, and one takes a touch-point type.
 */
package pl.velvolin.tracker2.event.posting

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class PostingFormClickEvent : BasePostingEvent {

    /**
     * Marker with source retention only; nothing here restricts the Int values passed.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class PostingFormClickType;

    constructor(isEdit: Boolean) : super("posting_form_click", isEdit)

    constructor(isEdit: Boolean, adId: String) : super(
        "posting_form_click",
        isEdit
    ) {
        withAdId(adId)
    }

    /**
     * Only MY_OLX yields "my_olx_posting"; HOME_BAR or any other Int yields "home_bar_posting",
     * and this path is always non-edit.
     */
    constructor(@PostingFormClickType postingFormType: Int) : super(
        "posting_form_click",
        false
    ) {
        withTouchPointButton(
            if (postingFormType == MY_OLX) {
                "my_olx_posting"
            } else {
                "home_bar_posting"
            })
    }

    companion object {
        const val MY_OLX = 0
        const val HOME_BAR = 1
    }
}
