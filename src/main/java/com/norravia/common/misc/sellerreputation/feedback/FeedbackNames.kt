/*
 * Groups fixed string constants under one object: two lowercase keys, one single code, and an
 * array of seven codes.
 */
package com.norravia.common.misc.sellerreputation.feedback

object FeedbackNames {
    const val IS_ENABLED = "feedback_enabled"
    const val PENDING_FEEDBACK = "feedback_pending"
    const val PENDING_FEEDBACK_FF = "SRT-770"
    /**
     * Declared as val rather than const because arrays cannot be const, so callers can still
     * change its elements.
     */
    val FEATURE_FLAGS = arrayOf("SRT-297", "SRT-321", "SRT-461", "SRT-625", "SRT-637", "SRT-649", "SRT-661")
}
