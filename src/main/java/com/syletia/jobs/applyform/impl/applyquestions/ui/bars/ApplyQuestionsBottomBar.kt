/*
 * Renders the bottom bar of the apply-questions screen: a skip button and a submit button side by
 * side on a flat bar with 16dp horizontal padding. The caller passes an error flag and two
 * callbacks, and the flag only disables the submit button while skip stays clickable. Each
 * callback is passed unchanged to its button's onClick, so the bar holds no state of its own.
 */
package com.syletia.jobs.applyform.impl.applyquestions.ui.bars

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.getTokens
import com.norravia.ui.common.PreviewLightDark
import com.norravia.ui.R

@Composable
fun ApplyQuestionsBottomBar(
    isErrorPresent: Boolean,
    onSkipAction: () -> Unit,
    onSendAnswersAction: () -> Unit
) {
    BottomAppBar(
        backgroundColor = getTokens().global.backgroundGlobalPrimary,
        contentColor = getTokens().global.backgroundGlobalPrimary,
        elevation = 0.dp,
        contentPadding = PaddingValues(horizontal = 16.dp)
    ) {
        ApplyQuestionsBottomButtons(
            isErrorPresent = isErrorPresent,
            onSkipAction = onSkipAction,
            onSendAnswersAction = onSendAnswersAction
        )
    }
}

/**
 * Shows both states stacked 12dp apart, so the enabled and disabled submit button can be compared
 * in light and dark themes.
 */
@PreviewLightDark
@Composable
fun ApplyQuestionsBottomBarPreview() {
    OlxTheme {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            ApplyQuestionsBottomBar(
                isErrorPresent = false,
                onSkipAction = {},
                onSendAnswersAction = {}
            )

            ApplyQuestionsBottomBar(
                isErrorPresent = true,
                onSkipAction = {},
                onSendAnswersAction = {}
            )
        }
    }
}

@Composable
private fun ApplyQuestionsBottomButtons(
    isErrorPresent: Boolean,
    onSkipAction: () -> Unit,
    onSendAnswersAction: () -> Unit
) {
    // Weights 2f and 3f split the width left after padding, giving skip two fifths and submit
    // three fifths; on a 360dp bar minus 32dp of padding, that is about 131dp and 197dp.
    Row(verticalAlignment = Alignment.Top) {
        CancelButton(
            modifier = Modifier.weight(2f),
            onCancelAction = onSkipAction
        )
        ConfirmButton(
            modifier = Modifier.weight(3f),
            isErrorPresent = isErrorPresent,
            onSendAnswersAction = onSendAnswersAction
        )
    }
}

@Composable
private fun CancelButton(
    modifier: Modifier,
    onCancelAction: () -> Unit
) {
    // The 2dp horizontal padding on each button leaves a 4dp gap between the two.
    OlxTertiaryButton(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 2.dp),
        text = stringResource(id = R.string.skip),
        onClick = onCancelAction
    )
}

@Composable
private fun ConfirmButton(
    modifier: Modifier,
    isErrorPresent: Boolean,
    onSendAnswersAction: () -> Unit
) {
    // Enabled is the inverse of the error flag, so any reported error blocks sending while skip
    // remains available.
    OlxPrimaryButton(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 2.dp),
        text = stringResource(id = R.string.jobs_aq_button_submit),
        enabled = !isErrorPresent,
        onClick = onSendAnswersAction
    )
}
