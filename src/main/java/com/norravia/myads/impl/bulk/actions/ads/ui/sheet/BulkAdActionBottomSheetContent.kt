/*
 * Renders the body of a bottom sheet for bulk ad actions from a BulkAdActionUiState. The public
 * composable draws a small divider and then a scrollable body. The private composable fills that
 * body only when the sheet config is a Displayed variant: an optional image, a title, a message
 * and two buttons. Button clicks are handed back to the caller's callbacks, and they act only for
 * the AllAdsInfo and ConfirmEnd configs. The preview wraps an empty theme.
 */
package com.norravia.myads.impl.bulk.actions.ads.ui.sheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norravia.design.components.ButtonVariant
import com.norravia.design.components.OlxDivider
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.components.bold
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.bold as boldStyle
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p3
import com.norravia.myads.impl.bulk.actions.ads.BulkAdActionUiState
import com.norravia.myads.impl.bulk.actions.ads.models.BulkAdAction
import com.norravia.myads.impl.bulk.actions.ads.models.BulkAdActionBottomSheetConfig
import com.norravia.ui.common.PreviewLightDark

/**
 * The caller's modifier goes on the outer centered column. The body gets its own vertical scroll
 * and full-width modifier, so only the body scrolls.
 */
@Composable
internal fun BulkAdActionBottomSheetContent(
    modifier: Modifier = Modifier,
    uiState: BulkAdActionUiState,
    hideBottomSheet: () -> Unit,
    onBulkAdActionNavigation: (BulkAdAction) -> Unit,
    onSubmit: (isAutoExtendEnableAction: Boolean) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 40dp by 4dp divider sits outside the scrolling body, so it stays in place while long
        // content scrolls beneath it.
        OlxDivider(
            Modifier.width(40.dp),
            4.dp
        )
        BulkAdActionBottomSheet(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxWidth(),
            uiState = uiState,
            hideBottomSheet = hideBottomSheet,
            onBulkAdActionNavigation = onBulkAdActionNavigation,
            onSubmit = onSubmit,
        )
    }
}

@Composable
private fun BulkAdActionBottomSheet(
    modifier: Modifier = Modifier,
    uiState: BulkAdActionUiState,
    hideBottomSheet: () -> Unit,
    onBulkAdActionNavigation: (BulkAdAction) -> Unit,
    onSubmit: (isAutoExtendEnableAction: Boolean) -> Unit
) {
    // Only Displayed configs render anything. Any other config falls to the empty else branch and
    // leaves the body blank. The smart cast here gives access to the Displayed fields such as
    // title and button labels.
    when (val state = uiState.bulkAdActionBottomSheetConfig) {
        is BulkAdActionBottomSheetConfig.Displayed -> {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(24.dp))
                // The image is optional. When it is null, both the 96dp image and its trailing
                // 24dp spacer are skipped, so the title starts 24dp below the top instead of
                // 144dp.
                state.image?.let {
                    Image(
                        painter = painterResource(id = it),
                        contentDescription = null,
                        modifier = Modifier.size(96.dp),
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                }
                Text(
                    text = stringResource(id = state.title),
                    style = h4.boldStyle(),
                    textAlign = TextAlign.Center,
                )
                Spacer(modifier = Modifier.height(16.dp))
                // When textBold is set, its resolved string is passed as the only format argument
                // of the text resource. That same string is then given to bold so the inserted
                // part is emphasised. Without textBold, the text resource is shown plain with no
                // format arguments.
                Text(
                    text = state.textBold?.let {
                        stringResource(id = state.text, stringResource(id = it)).bold(
                            listOf(stringResource(id = it)),
                        )
                    } ?: AnnotatedString(stringResource(id = state.text)),
                    style = p3,
                    textAlign = TextAlign.Center,
                )
                Spacer(modifier = Modifier.height(24.dp))
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Clicks compare state by equality with the two known configs. For AllAdsInfo,
                    // the sheet is hidden first and then navigation to AutoExtendEnable is
                    // requested. For ConfirmEnd, the sheet is only hidden. Any other Displayed
                    // config makes this button do nothing.
                    OlxTertiaryButton(
                        text = stringResource(id = state.tertiaryButtonLabel),
                        variant = ButtonVariant.BIG,
                        onClick = {
                            if (state == BulkAdActionBottomSheetConfig.Displayed.AllAdsInfo) {
                                hideBottomSheet()
                                onBulkAdActionNavigation(BulkAdAction.AutoExtendEnable)
                            } else if (state == BulkAdActionBottomSheetConfig.Displayed.ConfirmEnd) {
                                hideBottomSheet()
                            }
                        }
                    )
                    Spacer(modifier = Modifier.width(40.dp))
                    // For AllAdsInfo the primary button only closes the sheet. For ConfirmEnd it
                    // closes the sheet and then calls onSubmit with true. Any other config makes
                    // it do nothing.
                    OlxPrimaryButton(
                        text = stringResource(id = state.primaryButtonLabel),
                        variant = ButtonVariant.BIG,
                        onClick = {
                            if (state == BulkAdActionBottomSheetConfig.Displayed.AllAdsInfo) {
                                hideBottomSheet()
                            } else if (state == BulkAdActionBottomSheetConfig.Displayed.ConfirmEnd) {
                                hideBottomSheet()
                                onSubmit.invoke(true)
                            }
                        }
                    )
                }
            }
        }

        else -> {}
    }
}

/**
 * The theme block is empty, so this preview renders no sheet content.
 */
@PreviewLightDark
@Composable
fun BulkAdActionBottomSheetContentPreview() {
    OlxTheme {
    }
}
