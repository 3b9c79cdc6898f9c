/*
 * Sends apply-questions popup events through the injected Tracker, each carrying job ad fields for
 * the given ad plus the jobs user status. The shown, send and skip events all go through
 * trackEvent, and only the send event adds a button touch point, built from the user's answers.
 */
package com.syletia.jobs.applyform.impl.tracking

import com.norravia.common.data.openapi.Ad
import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.jobsUserStatus
import com.norravia.common.util.Tracker
import com.syletia.jobs.applyform.impl.applyquestions.domain.model.ApplyQuestionsUserAnswer
import com.syletia.jobs.applyform.impl.extensions.jobAdParams
import javax.inject.Inject

class ApplyQuestionsTrackerHelper @Inject constructor(
    private val tracker: Tracker
) {
    private fun applyDefaultParams(data: TrackerData, ad: Ad) {
        data.jobAdParams(ad)
        data.jobsUserStatus()
    }

    /**
     * The button touch point is added only when one is given; null leaves it out.
     */
    private fun trackEvent(eventName: String, ad: Ad, buttonTouchPoint: String? = null) {
        tracker.event(eventName) {
            applyDefaultParams(this, ad)
            buttonTouchPoint?.let { touch ->
                touchPointButton(touch)
            }
        }
    }

    fun applyQuestionsPopup(ad: Ad) {
        trackEvent(eventName = "apply_questions_popup", ad)
    }

    fun applyQuestionsPopupSend(ad: Ad, applyQuestionsUserAnswersList: List<ApplyQuestionsUserAnswer>) {
        val userAnswersList = applyQuestionsUserAnswersList.map {
            it.answerValue
        }
        // The touch point is the list's toString, so answer values a and b give [a, b], and an
        // empty answer list gives [].
        trackEvent(
            eventName = "apply_questions_popup_send",
            ad,
            buttonTouchPoint = userAnswersList.toString()
        )
    }

    /**
     * Sends its own skip event name, without a button touch point, so skips are told apart from
     * sends.
     */
    fun applyQuestionsPopupSkip(ad: Ad) {
        trackEvent(
            eventName = "apply_questions_popup_skip",
            ad
        )
    }
}
