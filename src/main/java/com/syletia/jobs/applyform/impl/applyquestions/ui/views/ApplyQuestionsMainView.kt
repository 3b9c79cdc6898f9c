/*
 * Builds the question step of the apply form. A Scaffold routes both closing paths to
 * actions.onCloseClick and sending answers to actions.onSendUserAnswers. Its scrolling body shows
 * a confirmation section above the question list. The questions, the user's answers, the validator
 * and the same actions object all pass unchanged to ApplyQuestionsSection, so every user event
 * from the body returns through the caller's actions.
 */
package com.syletia.jobs.applyform.impl.applyquestions.ui.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.getTokens
import com.syletia.jobs.applyform.impl.applyform.ui.sections.bars.ApplyFormTopBar
import com.syletia.jobs.applyform.impl.applyquestions.actions.ApplyQuestionsActions
import com.syletia.jobs.applyform.impl.applyquestions.domain.model.ApplyQuestionsData
import com.syletia.jobs.applyform.impl.applyquestions.domain.model.ApplyQuestionsValidator
import com.syletia.jobs.applyform.impl.applyquestions.ui.bars.ApplyQuestionsBottomBar
import com.syletia.jobs.applyform.impl.applyquestions.ui.sections.ApplicationSentSection
import com.syletia.jobs.applyform.impl.applyquestions.ui.sections.ApplyQuestionsSection

@Composable
fun ApplyQuestionsMainView(
    applyQuestionsData: ApplyQuestionsData,
    isErrorPresent: Boolean,
    applyQuestionsValidator: ApplyQuestionsValidator,
    actions: ApplyQuestionsActions
) {
    // Back press in the top bar and the skip button in the bottom bar share one handler, so both
    // ways out behave the same. This view does not read isErrorPresent itself; it only forwards it
    // to the bottom bar next to the send action.
    Scaffold(
        topBar = {
            ApplyFormTopBar(
                onBackPressAction = actions.onCloseClick
            )
        },
        bottomBar = {
            ApplyQuestionsBottomBar(
                isErrorPresent = isErrorPresent,
                onSkipAction = actions.onCloseClick,
                onSendAnswersAction = actions.onSendUserAnswers
            )
        },
        backgroundColor = getTokens().global.backgroundGlobalSecondary
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The column takes the Scaffold padding before it scrolls, so neither bar covers its
            // content. ApplicationSentSection comes first, so the questions sit below it and
            // scroll with it.
            ApplicationSentSection()
            ApplyQuestionsSection(
                applyQuestionsData.applyQuestionsList,
                applyQuestionsData.applyQuestionsUserAnswer,
                applyQuestionsValidator,
                actions
            )
        }
    }
}

@PreviewLightDark
@Composable
private fun ApplyQuestionsMainViewPreview() {
    // The preview wraps its content in OlxTheme so it renders in both the light and the dark
    // variant that @PreviewLightDark requests.
    OlxTheme {
        Text("Hola")
    }
}
