/*
 * Fills a TrackerData payload with the posting context: location, user, business status, safe-deal
 * flag, posting and category ids, and trader type. The instance is itself a suspending function,
 * so it can be passed wherever a TrackerData builder is expected.
 */
package pl.velvolin.logic.post.controller

import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.adId
import pl.velvolin.features.safedeal.tracking.safeDeal
import pl.velvolin.tracker2.extensions.postingFields
import pl.velvolin.tracker2.extensions.postingId
import pl.velvolin.tracker2.extensions.traderType

class InputValidResultTracking(
    private val isSafedeal: Boolean?,
    private val controller: PostAdFormController,
    private val traderType: String,
    private val isEdit: Boolean,
) : suspend (TrackerData) -> Unit {
    override suspend fun invoke(data: TrackerData) {
        with(data) {
            data.locationNames()
            data.location()
            data.userInfo()
            data.businessStatus()
            data.safeDeal(isSafedeal)
            data.postingId(controller.postingId)
            data.categoryId(controller.getCategoryId())
            data.traderType(traderType)
            // Editing adds the existing ad id; a new posting sends the current form fields
            // instead.
            if (isEdit) {
                data.adId(controller.getAdId())
            } else {
                data.postingFields(controller.formFieldsInterface.formFields)
            }
        }
    }

}
