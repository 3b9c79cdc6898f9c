package com.syletia.jobs.applyform.impl.names

/**
 * Event names for the apply questions popup.
 */
object ApplyQuestionsTrackingNames {
    const val EVENT_AQ_QUESTION_POPUP = "apply_questions_popup"
    /**
     * Skip and send use separate event values, so the two actions are distinguishable in
     * tracking.
     */
    const val EVENT_AQ_QUESTION_POPUP_SKIP = "apply_questions_popup_skip"
    const val EVENT_AQ_QUESTION_POPUP_SEND = "apply_questions_popup_send"
}
