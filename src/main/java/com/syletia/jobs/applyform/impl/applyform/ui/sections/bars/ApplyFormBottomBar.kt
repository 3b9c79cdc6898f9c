/*
 * Renders the apply form's bottom bar, which holds a full-width primary button that calls the
 * supplied apply callback and shows a centered ellipsis indicator while loading.
 * ApplyFormBottomBar places ApplyButton inside a flat BottomAppBar whose background and content
 * colors both use the same token. The two previews show the idle and loading states under the
 * theme.
 */
package com.syletia.jobs.applyform.impl.applyform.ui.sections.bars

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.norravia.design.components.EllipsisProgressIndicator
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.ui.common.PreviewLightDark
import com.norravia.ui.R

@Composable
fun ApplyFormBottomBar(
    isLoading: Boolean,
    onApplyAction: () -> Unit,
) {
    // With zero elevation the bar stays flat, and the 4dp padding here adds to the button's own
    // 2dp, giving 6dp on each side.
    BottomAppBar(
        backgroundColor = tokens.global.backgroundGlobalPrimary,
        contentColor = tokens.global.backgroundGlobalPrimary,
        elevation = 0.dp,
        contentPadding = PaddingValues(horizontal = 4.dp),
    ) {
        ApplyButton(isLoading, onApplyAction)
    }
}

@Composable
private fun ApplyButton(
    isLoading: Boolean,
    onApplyAction: () -> Unit,
) {
    // The Box lets the indicator sit over the button's center instead of next to it.
    Box {
        OlxPrimaryButton(
            text = if (isLoading) "" else stringResource(R.string.cp_apply),
            enabled = !isLoading,
            onClick = onApplyAction,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 2.dp),
        )
        if (isLoading) {
            EllipsisProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
            )
        }
    }
}

@PreviewLightDark
@Composable
fun ApplyFormBottomBarPreview() {
    OlxTheme {
        ApplyFormBottomBar(
            isLoading = false,
            onApplyAction = {},
        )
    }
}

@PreviewLightDark
@Composable
fun ApplyFormBottomBarLoadingPreview() {
    OlxTheme {
        ApplyFormBottomBar(
            isLoading = true,
            onApplyAction = {},
        )
    }
}
