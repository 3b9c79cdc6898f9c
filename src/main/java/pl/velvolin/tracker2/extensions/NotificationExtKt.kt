@file:JvmName("NotificationExtKt")

package pl.velvolin.tracker2.extensions

import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.extraData

/**
 * The id of the push message the event is about; nothing is written when there is none.
 */
fun TrackerData.pushId(pushId: String?) {
    extraData(NotificationExt.KEY_PUSH_ID, pushId)
}

/**
 * The id of the conversation a chat push belongs to; nothing is written when there is none.
 */
fun TrackerData.conversationId(conversationId: String?) {
    extraData(NotificationExt.TRACK_PARAM_CONV_ID, conversationId)
}
