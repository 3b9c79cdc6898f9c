package com.norravia.blockreport.impl

import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.extraData

/** The conversation the block or report started from; nothing is written when there is none. */
internal fun TrackerData.conversationId(conversationId: String?) {
    extraData("conversation_id", conversationId)
}
