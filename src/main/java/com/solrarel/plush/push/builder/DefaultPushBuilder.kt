package com.solrarel.plush.push.builder

import android.os.Bundle
import com.solrarel.plush.model.PushExtras
import com.solrarel.plush.model.payload.DefaultPushExtras

/**
 * Builds a local push's extras in the payload's own keys, as a received push would carry them: [template] is its
 * layout, [cta] its action, [channel] its group and [cancel] whether it can be dismissed.
 */
class DefaultPushBuilder(
    private val id: String,
    private val title: String,
    private val message: String,
    private val template: String,
    private val cta: String,
    private val cancel: Boolean,
    private val channel: String,
) {
    fun build(): PushExtras = DefaultPushExtras(
        Bundle().apply {
            putString("fcmMessageId", id)
            putString(DefaultPushExtras.EXTRA_TITLE, title)
            putString(DefaultPushExtras.EXTRA_CONTENT, message)
            putString(DefaultPushExtras.EXTRA_LAYOUT_TYPE, template)
            putString(DefaultPushExtras.EXTRA_ACTION, cta)
            putString(DefaultPushExtras.EXTRA_DISMISSIBLE, cancel.toString())
            putString(DefaultPushExtras.EXTRA_GROUP_KEY, channel)
        },
    )
}
