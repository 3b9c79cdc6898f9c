/*
 * Builds the questions block of the apply form: a header, a divider, one tile per question in list
 * order and a bottom gap, all on the primary background color. Every tile gets the same full
 * answer list and validator, not a per-question slice. Tiles report edits through the single
 * onSetUserAnswer callback from the actions, so answer state stays with the caller and comes back
 * in on recomposition. The preview feeds in one text question with no answers, plus the empty
 * validator and empty actions.
 */
package com.syletia.jobs.applyform.impl.applyquestions.ui.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxDivider
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.syletia.jobs.applyform.impl.applyquestions.actions.ApplyQuestionsActions
import com.syletia.jobs.applyform.impl.applyquestions.domain.model.ApplyQuestion
import com.syletia.jobs.applyform.impl.applyquestions.domain.model.ApplyQuestionType
import com.syletia.jobs.applyform.impl.applyquestions.domain.model.ApplyQuestionsUserAnswer
import com.syletia.jobs.applyform.impl.applyquestions.domain.model.ApplyQuestionsValidator
import com.syletia.jobs.applyform.impl.applyquestions.ui.sections.questions.ApplyQuestionTile

@Composable
internal fun ApplyQuestionsSection(
    applyQuestionsList: List<ApplyQuestion>,
    applyQuestionsUserAnswer: List<ApplyQuestionsUserAnswer>,
    applyQuestionsValidator: ApplyQuestionsValidator,
    actions: ApplyQuestionsActions
) {
    // Padding comes before background, so the 4 dp above and below stay outside the colored area.
    Column(
        modifier = Modifier
            .padding(vertical = 4.dp)
            .background(color = tokens.global.backgroundGlobalPrimary)
    ) {

        // Header
        ApplyQuestionsHeaderSection()

        // Divider
        OlxDivider(
            modifier = Modifier
                .padding(horizontal = 16.dp)
        )

        // The index from forEachIndexed is zero-based, so the first question gets 0. An empty list
        // leaves only the header, divider and gap.
        applyQuestionsList.forEachIndexed { index, applyQuestion ->
            ApplyQuestionTile(
                index = index,
                applyQuestion = applyQuestion,
                applyQuestionsUserAnswer = applyQuestionsUserAnswer,
                applyQuestionsValidator = applyQuestionsValidator,
                onSetUserAnswerAction = actions.onSetUserAnswer
            )
        }

        // The spacer has no size of its own; 6 dp of vertical padding on each side makes a 12 dp
        // gap.
        Spacer(
            modifier = Modifier.padding(vertical = 6.dp)
        )
    }
}

@PreviewLightDark
@Composable
fun ApplyQuestionsSectionPreview() {
    OlxTheme {
        ApplyQuestionsSection(
            applyQuestionsList = listOf(
                ApplyQuestion(
                    id = "QUESTION_1",
                    type = ApplyQuestionType.TEXT,
                    label = "Mock question 1",
                    placeholder = null,
                    answers = null
                )
            ),
            applyQuestionsUserAnswer = listOf(),
            applyQuestionsValidator = ApplyQuestionsValidator.empty,
            actions = ApplyQuestionsActions.emptyActions
        )
    }
}
