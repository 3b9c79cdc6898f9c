/*
 * Holds a composable lambda that renders the questions view for the dummy application, with its
 * questions replaced by a two-item list.
 */
package com.syletia.jobs.employerpanel.candidate.ui.view

import androidx.compose.runtime.Composable
import com.syletia.jobs.employerpanel.shared.dummy.Dummy

/**
 * The second question is a copy of the first in which only the answers change, to the two strings
 * given.
 */
internal val questionsViewLambda1: @Composable () -> Unit = {
    val questions = listOf(
        Dummy.jobApplicationQuestion,
        Dummy.jobApplicationQuestion.copy(answers = listOf("answer1", "answer2")),
    )
    JobCandidateDetailsQuestionsView(
        Dummy.jobCandidateApplication.copy(
            questions = questions,
        ),
    )
}
