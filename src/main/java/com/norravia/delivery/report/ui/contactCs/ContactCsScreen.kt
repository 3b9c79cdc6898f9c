/*
 * Shows the screen where a user writes a reply with optional photo attachments to customer support
 * about a report, and sends it. The stateful ContactCsScreen reads ContactCsViewModel's uiState
 * and adPreviewArguments flows and sends user actions back to the view model as method references.
 * It passes these into a stateless overload that draws one of three layouts: loading, blocking
 * error, or the contact form. A photo picker launcher turns the chosen images into URI strings for
 * uploadAttachments. When the state becomes ReplySent, onReplySent is called once with the state's
 * args.
 */
package com.norravia.delivery.report.ui.contactCs

import android.content.res.Configuration
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.delivery.report.navigation.screens.ReplySuccessArgs
import com.norravia.delivery.report.ui.ErrorScreen
import com.norravia.delivery.report.ui.LoadingScreen
import com.norravia.delivery.report.ui.components.AdPreview
import com.norravia.delivery.report.ui.components.Attachments
import com.norravia.delivery.report.ui.components.LabeledTextFieldWithCharCount
import com.norravia.delivery.report.ui.components.ReportToolbar
import com.norravia.delivery.report.ui.state.AdPreviewArguments
import com.norravia.delivery.report.ui.state.TextInputUiState
import com.norravia.design.components.ButtonVariant
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.ui.R

/**
 * Test tag set on the reply text field so UI tests can find it.
 */
const val REPLY_TEXT_FIELD = "REPLY_TEXT_FIELD"

/**
 * Stateful entry point. It wires the view model's flows and methods into the stateless overload
 * below and handles the one-off navigation after a reply is sent.
 */
@Composable
internal fun ContactCsScreen(
    viewModel: ContactCsViewModel = hiltViewModel(),
    onClickBack: () -> Unit,
    onReplySent: (replySuccessArgs: ReplySuccessArgs) -> Unit,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so no
    // state updates are read while the screen is in the background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Keyed on the whole state, so the effect restarts on every state change. onReplySent fires
    // once when the state becomes ReplySent, and not again on recomposition or on returning here.
    var replySentHandled by rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(key1 = uiState) {
        when (val state = uiState) {
            is ContactCsUiState.ReplySent -> if (!replySentHandled) {
                replySentHandled = true
                onReplySent(state.args)
            }
            else -> {
                // Clearing the flag on any non-ReplySent state lets a later ReplySent trigger
                // navigation again, for example Contact, then ReplySent (fires), then Contact,
                // then ReplySent (fires again).
                replySentHandled = false
            }
        }
    }

    // Keyed on Unit, so the page view is tracked when the screen enters composition and not on
    // each recomposition.
    LaunchedEffect(Unit) {
        viewModel.trackPageView()
    }

    // Attachments exist only in the Contact state; in any other state this is null and maxItems
    // below works out to 10.
    val attachments = (uiState as? ContactCsUiState.Contact)?.attachments
    // Remaining slots out of 10; the multi-picker only takes a limit above one
    val maxItems = 10 - (attachments?.items?.size ?: 0)

    // The picker result is always a list of URIs; when the user picks nothing it is empty, and it
    // is still passed to uploadAttachments as strings. With 3 attachments maxItems is 7 and the
    // picker is capped at 7; with 9 or more attachments maxItems is at most 1 and the uncapped
    // default contract is used.
    val launcher =
        rememberLauncherForActivityResult(
            contract =
                if (maxItems > 1) {
                    ActivityResultContracts.PickMultipleVisualMedia(
                        maxItems = maxItems
                    )
                } else {
                    ActivityResultContracts.PickMultipleVisualMedia()
                },
        ) { uriList: List<Uri> ->
            viewModel.uploadAttachments(uriList.map(Uri::toString))
        }

    // The ad preview data comes from its own flow, separate from uiState; a null value hides the
    // AdPreview block.
    val adPreviewArguments = viewModel.adPreviewArguments.collectAsStateWithLifecycle()

    // Photo attachment launches the picker restricted to images only; the other callbacks go
    // straight to view model methods.
    ContactCsScreen(
        uiState = uiState,
        onClickBack = onClickBack,
        onReplyChange = viewModel::setReply,
        onClickAttachPhotos = {
            launcher.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )
        },
        onClickSend = viewModel::sendReply,
        onClickRemoveAttachment = viewModel::removeAttachment,
        onClickGoBackFromErrorScreen = viewModel::onClickGoBackFromErrorScreen,
        adPreviewArguments = adPreviewArguments.value,
    )
}

/**
 * Both previews render only the Loading state, in light and dark mode.
 */
@Preview(name = "Light mode", uiMode = Configuration.UI_MODE_NIGHT_NO, heightDp = 1000)
@Preview(name = "Dark mode", uiMode = Configuration.UI_MODE_NIGHT_YES, heightDp = 1000)
@Composable
private fun PreviewContactCsScreen() {
    OlxTheme {
        ContactCsScreen(
            uiState = ContactCsUiState.Loading,
            adPreviewArguments = null,
            onClickBack = {},
            onReplyChange = {},
            onClickAttachPhotos = {},
            onClickSend = {},
            onClickRemoveAttachment = {},
            onClickGoBackFromErrorScreen = {},
        )
    }
}

/**
 * Stateless overload that draws purely from uiState and adPreviewArguments and reports every user
 * action through its callbacks, so it can be previewed and tested without a view model.
 */
@Composable
internal fun ContactCsScreen(
    modifier: Modifier = Modifier,
    uiState: ContactCsUiState,
    adPreviewArguments: AdPreviewArguments?,
    onClickBack: () -> Unit,
    onReplyChange: (String) -> Unit,
    onClickAttachPhotos: () -> Unit,
    onClickSend: () -> Unit,
    onClickRemoveAttachment: (String) -> Unit,
    onClickGoBackFromErrorScreen: () -> Unit,
) {
    Column(
        modifier
            .fillMaxSize()
            .background(tokens.global.backgroundGlobalSecondary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // ReplySent shows the loading screen as well, so the form is not shown again while the
        // caller handles onReplySent.
        when(uiState) {
            is ContactCsUiState.ReplySent,
            ContactCsUiState.Loading -> LoadingScreen()
            // The blocking error screen offers only a way back, handled by
            // onClickGoBackFromErrorScreen.
            ContactCsUiState.BlockingError -> ErrorScreen { onClickGoBackFromErrorScreen() }
            is ContactCsUiState.Contact -> {
                // Non-null only when the reply is in the Error state; it is used as the text
                // field's error text.
                val replyErrorMessage =
                    (uiState.reply as? TextInputUiState.Error)?.errorMessageResId

                // Sending is allowed only when the reply is Valid and the attachments carry no
                // error message; any other reply state, or an attachment error, disables the send
                // button.
                val canSend =
                    uiState.reply is TextInputUiState.Valid &&
                            uiState.attachments.errorMessageResId == null

                // The toolbar is drawn only in the Contact state, outside the scrolling column, so
                // it stays fixed while the form scrolls.
                ReportToolbar(stringResource(R.string.sd_reply_report)) { onClickBack() }
                // A scrolling column holding three white sections separated by 8dp gaps: ad
                // preview and info, the reply form, and the send button.
                Column(
                    Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Column(
                        Modifier
                            .background(tokens.global.backgroundGlobalPrimary)
                            .padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The ad preview appears only when adPreviewArguments is non-null;
                        // ReplyInformation is always shown.
                        adPreviewArguments?.let { AdPreview(adPreviewArguments = it) }
                        ReplyInformation()
                    }
                    Column(
                        Modifier
                            .background(tokens.global.backgroundGlobalPrimary)
                            .padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(24.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            text = stringResource(R.string.sd_report_your_side_of_story),
                            color = tokens.text.textBrandPrimary,
                            style = h4.bold(),
                        )
                        // The character counter shows the current reply length against
                        // characterUpperLimit from the state. The error and valid flags are read
                        // from the same reply state, so at most one of them is true at a time.
                        LabeledTextFieldWithCharCount(
                            uiState.reply.content.length,
                            uiState.characterUpperLimit,
                            uiState.reply.content,
                            stringResource(R.string.sd_your_reply),
                            modifier = Modifier
                                .fillMaxWidth()
                                .defaultMinSize(minHeight = 138.dp)
                                .testTag(REPLY_TEXT_FIELD),
                            errorMessageResId = replyErrorMessage,
                            isError = uiState.reply is TextInputUiState.Error,
                            isValid = uiState.reply is TextInputUiState.Valid,
                            onTextChange = onReplyChange,
                        )
                        // Attachments shows the current items and any attachment error. Remove
                        // passes an item identifier string to removeAttachment, and the add action
                        // opens the image picker.
                        Attachments(
                            Modifier.padding(vertical = 16.dp),
                            uiState.attachments,
                            onClickRemoveAttachment = onClickRemoveAttachment,
                            onClickAttachPhotos = onClickAttachPhotos,
                        )
                    }

                    // The send button section fills the remaining height so the white background
                    // reaches the bottom of the screen.
                    Column(
                        Modifier
                            .fillMaxSize()
                            .background(tokens.global.backgroundGlobalPrimary)
                            .padding(16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        OlxPrimaryButton(
                            modifier = Modifier.fillMaxWidth(),
                            text = stringResource(R.string.sd_send_reply),
                            enabled = canSend,
                            variant = ButtonVariant.BIG,
                            onClick = onClickSend,
                        )
                    }
                }
            }
            else -> {}
        }

    }
}
