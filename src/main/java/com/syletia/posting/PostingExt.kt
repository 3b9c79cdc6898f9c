package com.syletia.posting

import com.norravia.common.tracker.TrackerData
import com.norravia.common.util.Tracker

object PostingExt{
    /**
     * Shared key names for the country code and posting id values.
     */
    const val KEY_COUNTRY_CODE = "country_code"
    const val KEY_POSTING_ID = "posting_id"
}

/** A posting event; while an ad is edited its name says "editing_" for "posting_". */
fun Tracker.postingEvent(actionName: String, isEdit: Boolean, block: (suspend TrackerData.() -> Unit)? = null) {
    event(if (isEdit) actionName.replace("posting_", "editing_") else actionName, block)
}

fun TrackerData.countryCode(code: String?) {
    code?.let { data[PostingExt.KEY_COUNTRY_CODE] = it }
}

fun TrackerData.postingId(postingId: String?) {
    postingId?.let { data[PostingExt.KEY_POSTING_ID] = it }
}
