/*
 * Renders the additional-information part of a candidate's application: a "new" badge, a section
 * header, then one label and answer pair per question. The whole section is left out unless the
 * application reports additional information. Each question is drawn in list order by
 * QuestionAnswerView, and the badge comes from NewLabel. The preview only wraps an empty theme.
 */
package com.syletia.jobs.employerpanel.candidate.ui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p4
import com.norravia.design.core.compose.typography.p5
import com.norravia.ui.common.PreviewLightDark
import com.norravia.ui.R
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationQuestion
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobCandidateApplication
import com.syletia.jobs.employerpanel.views.SectionHeader

/**
 * Test tag set on the section's outer column, so UI tests find it only when the section is shown.
 */
const val QUESTION_DETAILS = "QuestionDetails"

@PreviewLightDark
@Composable
private fun JobCandidateDetailsQuestionsPreview() {
    // The theme has no content inside, so the preview shows nothing of this section.
    OlxTheme {
    }
}

@Composable
fun JobCandidateDetailsQuestionsView(details: JobCandidateApplication) {
    // When this is false the composable emits nothing. When it is true but the question list is
    // empty, only the badge and header appear.
    if (details.hasAdditionalInformation()) {
        Column(
            modifier = Modifier.testTag(QUESTION_DETAILS),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The 180dp start padding is applied before centering, so the badge sits in the middle
            // of the space left over. For example, a 360dp-wide row centers it in the right-hand
            // 180dp, near x = 270dp.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 180.dp,
                        top = 16.dp,
                    ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                NewLabel()
            }

            SectionHeader(
                modifier = Modifier.padding(top = 4.dp),
                text = stringResource(id = R.string.ep_candidate_details_additional_information)
            )

            // Questions keep their list order, and each one adds its own 16dp top gap.
            details.questions.forEach { item ->
                QuestionAnswerView(question = item)
            }
        }
    }
}

@Composable
private fun NewLabel(
    modifier: Modifier = Modifier,
) {
    // Draws a badge with a 4dp-rounded brand background that is at least 24dp tall, with its text
    // centered inside.
    Box(
        modifier = modifier
            .background(
                color = tokens.global.backgroundBrandSecondary,
                shape = RoundedCornerShape(4.dp),
            )
            .defaultMinSize(minHeight = 24.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The string resource is uppercased at runtime, so the resource text can be stored in any
        // case.
        Text(
            modifier = modifier.padding(horizontal = 8.dp),
            text = stringResource(id = R.string.ep_new_label).uppercase(),
            textAlign = TextAlign.Center,
            style = p4.bold()
        )
    }
}

@Composable
private fun QuestionAnswerView(
    question: JobApplicationQuestion,
) {
    Column(
        modifier = Modifier.padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The question label uses the smaller p5 style in the secondary text color. The answer
        // below it uses p4 in the primary color, 4dp lower.
        Text(
            text = question.label,
            style = p5.copy(color = tokens.text.textGlobalSecondary)
        )
        Text(
            modifier = Modifier.padding(top = 4.dp),
            text = question.answer,
            style = p4.copy(color = tokens.text.textGlobalPrimary)
        )
    }

}
