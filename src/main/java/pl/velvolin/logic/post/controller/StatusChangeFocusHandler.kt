/*
 * Reacts to focus changes on one posting input. Every change on the field keyed "title" goes to
 * the controller's optional title listener. Gaining focus also sends a posting event named
 * clickEventName with the same context fields used for validation tracking.
 */
package pl.velvolin.logic.post.controller

import com.norravia.common.tracker.adId
import com.syletia.olx.posting.widgets.PostingInput
import pl.velvolin.features.safedeal.tracking.safeDeal
import pl.velvolin.tracker2.extensions.postingEvent
import pl.velvolin.tracker2.extensions.postingFields
import pl.velvolin.tracker2.extensions.postingId
import pl.velvolin.tracker2.extensions.traderType

class StatusChangeFocusHandler(
    private val input: PostingInput,
    private val controller: PostAdFormController,
    private val clickEventName: String,
    private val isEdit: Boolean,
    private val isSafedeal: Boolean?,
    private val traderType: String,
) : (Boolean) -> Unit {

    override fun invoke(hasFocus: Boolean) {
        val parameterField = input.parameterField
        // A null parameterField fails this comparison, so such inputs skip the title listener but
        // are still tracked.
        if (parameterField?.keyInPostAd == "title") {
            controller.onTitleFocusChanged?.invoke(hasFocus)
        }
        // Losing focus sends no event; only gains are tracked.
        if (hasFocus) {
            controller.tracker.postingEvent(clickEventName, isEdit) {
                locationNames()
                location()
                userInfo()
                businessStatus()
                safeDeal(isSafedeal)
                postingId(controller.postingId)
                categoryId(controller.getCategoryId())
                traderType(traderType)
                if (isEdit) {
                    adId(controller.getAdId())
                } else {
                    postingFields(controller.formFieldsInterface.formFields)
                }
            }
        }
    }
}
