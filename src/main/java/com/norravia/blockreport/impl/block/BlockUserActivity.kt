/*
 * Runs a two-step Compose screen that asks the user to confirm blocking a conversation respondent
 * and, once blocked, offers to go on to a report. The activity reads progress and confirmation
 * from BlockUserViewModel during composition, wires the block button to its blockUser, and shows a
 * snackbar for each blockFailure emission. BlockUserFlow switches between the warning view and the
 * confirmation view on the confirmation flag. Report and close both finish with RESULT_OK and a
 * boolean extra, which the nested contract turns into true only for the report path.
 */
package com.norravia.blockreport.impl.block

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import dagger.hilt.android.AndroidEntryPoint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.norravia.blockreport.impl.ui.OlxPrimaryProgressButton
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.components.snackbar.OlxSnackbarHost
import com.norravia.design.components.snackbar.OlxSnackbarHostState
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p3
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark

/**
 * Blocks a conversation's respondent after a warning; once blocked, offers to report them, which the caller does
 * when the result is true.
 */
@AndroidEntryPoint
class BlockUserActivity : Hilt_BlockUserActivity() {

    /**
     * viewModels() scopes the view model to this activity, so it outlives configuration changes
     * that recreate the Compose content.
     */
    private val viewModel: BlockUserViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // remember keeps a single host state across recompositions, so a snackbar that is
            // showing is not dropped when the flags change.
            val snackbarHostState = remember { OlxSnackbarHostState() }
            // Resolved here because stringResource is composable and cannot be called from inside
            // the coroutine below.
            val error = stringResource(R.string.error_default)
            // The Unit key starts this collector once, when the content first composes, and
            // cancels it when the composition is disposed. showSnackbar suspends until the
            // snackbar is dismissed, so collect does not handle the next failure until then.
            LaunchedEffect(Unit) {
                viewModel.blockFailure.collect { snackbarHostState.showSnackbar(error) }
            }
            // Both exits go through finishWith, so the warning screen's X and decline buttons give
            // the same result as closing from the confirmation screen.
            BlockUserFlow(
                progress = viewModel.progress,
                confirmation = viewModel.confirmation,
                snackbarHostState = snackbarHostState,
                blockAction = viewModel::blockUser,
                reportAction = { finishWith(continueReport = true) },
                closeAction = { finishWith(continueReport = false) },
            )
        }
    }

    /**
     * The result code is RESULT_OK even for a plain close, so a caller can tell close from report
     * only by the boolean extra.
     */
    private fun finishWith(continueReport: Boolean) {
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_CONTINUE_REPORT, continueReport))
        finish()
    }

    /** Opens the block screen for a respondent; true when the user goes on to report them. */
    object BlockUserActivityContract : ActivityResultContract<BlockUserActivityContract.Params, Boolean>() {

        /**
         * conversationId may be null, and it is then put as a null String extra under its key.
         */
        data class Params(val respondentId: String, val conversationId: String?)

        /**
         * The respondent and conversation keys are literal strings, so any code that reads these
         * extras must use the exact same text.
         */
        override fun createIntent(context: Context, input: Params): Intent =
            Intent(context, BlockUserActivity::class.java)
                .putExtra("extra_respondent_id", input.respondentId)
                .putExtra("extra_conversation_id", input.conversationId)

        /**
         * Traced cases: report gives RESULT_OK with true, so true. Close gives RESULT_OK with
         * false, so false. A back press leaves the default RESULT_CANCELED, so false. A null
         * intent also gives false through the safe call.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
            resultCode == Activity.RESULT_OK && intent?.getBooleanExtra(EXTRA_CONTINUE_REPORT, false) == true
    }

    /**
     * Holds the key that finishWith writes and parseResult reads; both must use this one constant.
     */
    private companion object {
        const val EXTRA_CONTINUE_REPORT = "extra_continue_report"
    }
}

/**
 * Stacks both screens in one Box, and each screen's AnimatedVisibility follows the confirmation
 * flag, so at most one stays visible once a transition ends. When confirmation turns true, the
 * warning slides out to the right by its full width while the confirmation slides in from the
 * right.
 */
@Composable
fun BlockUserFlow(
    progress: Boolean,
    confirmation: Boolean,
    snackbarHostState: OlxSnackbarHostState,
    blockAction: () -> Unit,
    reportAction: () -> Unit,
    closeAction: () -> Unit
) {
    OlxTheme {
        // Children of a Box are drawn in order, so each later child draws over the earlier ones.
        androidx.compose.foundation.layout.Box(
            modifier = Modifier.background(tokens.global.backgroundGlobalPrimary),
            contentAlignment = Alignment.TopStart
        ) {
            AnimatedVisibility(
                visible = !confirmation,
                enter = fadeIn(),
                exit = slideOutHorizontally { it }
            )
            {
                BlockUserView(
                    progress = progress,
                    blockAction = blockAction,
                    closeAction = closeAction
                )
            }
            AnimatedVisibility(
                visible = confirmation,
                enter = slideInHorizontally { it },
                exit = fadeOut()
            )
            {
                BlockUserConfirmationView(
                    reportAction = reportAction,
                    closeAction = closeAction
                )
            }
            // Declared last so that snackbars draw over whichever screen is visible, anchored to
            // the bottom center.
            OlxSnackbarHost(
                hostState = snackbarHostState,
                modifier = Modifier.align(Alignment.BottomCenter)
            )
        }
    }
}

/**
 * Renders the warning screen with progress set to true, so the button's in-progress look shows in
 * light and dark previews.
 */
@PreviewLightDark
@ExperimentalAnimationApi
@Composable
fun BlockUserPreview() = OlxTheme {
    BlockUserView(
        progress = true,
        blockAction = {},
        closeAction = {}
    )
}

/**
 * Previews the success screen alone, with no-op actions.
 */
@PreviewLightDark
@ExperimentalAnimationApi
@Composable
fun BlockUserConfirmationPreview() = OlxTheme {
    BlockUserConfirmationView(
        reportAction = {},
        closeAction = {}
    )
}

@Composable
fun BlockUserView(
    progress: Boolean,
    blockAction: () -> Unit,
    closeAction: () -> Unit
) {
    // verticalScroll lets the warning content scroll when it is taller than the screen, for
    // example on small devices or with large font scaling.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(tokens.global.backgroundGlobalPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The test tag lets UI tests find the close button.
            IconButton(
                onClick = { closeAction() },
                modifier = Modifier
                    .padding(12.dp)
                    .testTag("TagCloseButton"),
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "",
                    tint = tokens.content.contentOnIconPrimary
                )
            }
        }
        // The inner column centres the image, texts and buttons, while the outer column keeps the
        // close row at the start.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painterResource(id = R.drawable.ic_banned_user),
                contentDescription = null,
                modifier = Modifier
                    .padding(bottom = 24.dp)
                    .size(96.dp)
            )
            Text(
                text = stringResource(id = R.string.chat_block_user_warning_title),
                style = h4.bold().copy(textAlign = TextAlign.Center)
            )
            Text(
                text = stringResource(id = R.string.chat_block_user_warning_content),
                modifier = Modifier.padding(top = 16.dp, bottom = 42.dp),
                style = p3.copy(textAlign = TextAlign.Center),
            )
            // The progress flag comes from the view model's block state, and taps go straight to
            // blockUser.
            OlxPrimaryProgressButton(
                modifier = Modifier.padding(bottom = 24.dp),
                text = stringResource(id = R.string.chat_block_user_warning_confirm),
                progress = progress,
                onClick = blockAction,
            )
            // Declining leaves through closeAction, so the caller receives false and no report
            // follows.
            OlxTertiaryButton(
                modifier = Modifier.padding(bottom = 24.dp),
                text = stringResource(id = R.string.chat_block_user_warning_decline),
                onClick = closeAction
            )
        }
    }
}

@Composable
fun BlockUserConfirmationView(
    reportAction: () -> Unit,
    closeAction: () -> Unit
) {
    // padding comes before background in the chain, so the success-coloured rounded card is inset
    // 16dp and the outer Box background shows around it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
            .background(
                tokens.confirmation.backgroundBrandConfirmationScreenSuccess,
                RoundedCornerShape(4.dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Scrolling is applied inside the card, after its 20dp horizontal padding, so only the
        // card content scrolls and the card stays fixed.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 20.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This image comes from the module's own resources, while the texts and the other
            // image use com.norravia.ui.R.
            Image(
                painterResource(id = com.norravia.blockreport.impl.R.drawable.olx_ic_report_success),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 56.dp, bottom = 24.dp)
                    .size(96.dp)
            )
            Text(
                text = stringResource(id = R.string.chat_block_user_confirmation_title),
                modifier = Modifier.padding(horizontal = 4.dp),
                style = h4.bold().copy(textAlign = TextAlign.Center)
            )
            Text(
                text = stringResource(id = R.string.chat_block_user_confirmation_content),
                modifier = Modifier.padding(top = 24.dp, bottom = 12.dp),
                style = p3.copy(textAlign = TextAlign.Center),
            )
            // defaultMinSize keeps the report button at least 138 by 48dp even when its label is
            // short.
            OlxPrimaryButton(
                modifier = Modifier
                    .padding(top = 12.dp, bottom = 24.dp)
                    .defaultMinSize(minWidth = 138.dp, minHeight = 48.dp),
                text = stringResource(id = R.string.chat_block_user_confirmation_report_confirm),
                onClick = reportAction,
            )
            // This decline maps to continueReport = false, so the respondent stays blocked but no
            // report is opened.
            OlxTertiaryButton(
                modifier = Modifier.padding(bottom = 24.dp),
                text = stringResource(id = R.string.chat_block_user_confirmation_report_decline),
                onClick = closeAction
            )
        }
    }
}
