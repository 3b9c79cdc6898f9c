package pl.velvolin.tracker2.extensions.impl

import com.norravia.common.tracker.CategoryTrackerData
import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.extraData
import javax.inject.Inject
import pl.velvolin.tracker2.extensions.CategoryExt

/**
 * A null or empty category id is left out of the event.
 */
class CategoryTrackerDataImpl @Inject constructor() : CategoryTrackerData {
    override fun TrackerData.categoryId(categoryId: String?) {
        extraData(CategoryExt.KEY_CATEGORY_ID, categoryId)
    }
}
