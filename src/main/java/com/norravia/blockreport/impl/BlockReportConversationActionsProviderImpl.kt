/*
 * Supplies the composable block/unblock and report rows for a conversation's action menu. Each row
 * calls onSelected first, logs a tracker event, then acts. Unblocking runs the use case in a
 * coroutine, while blocking and reporting start activities through launchers registered during
 * composition. A true block result leads straight into the report flow, so the report launcher is
 * declared before the block launcher whose callback uses it.
 */
package com.norravia.blockreport.impl

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import com.norravia.blockreport.BlockReportConversationActionsProvider
import com.norravia.blockreport.ReportUserActivityContract
import com.norravia.blockreport.impl.block.BlockUserActivity
import com.norravia.common.util.Tracker
import com.norravia.ui.R
import com.syletia.chat.ChatViewProvider
import com.syletia.chat.UserBlockedStateChangeUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch

internal class BlockReportConversationActionsProviderImpl @Inject constructor(
    val tracker: Tracker,
    val userBlockedStateChangeUseCase: UserBlockedStateChangeUseCase,
    private val chatViewProvider: ChatViewProvider,
) : BlockReportConversationActionsProvider {
    @Composable
    override fun ConversationActions(
        conversationId: String,
        adId: String,
        respondentId: String,
        respondentBlocked: Boolean,
        isReadOnly: Boolean,
        isBuyer: Boolean,
        onSelected: () -> Unit,
        onError: () -> Unit,
    ) {
        // This scope is cancelled when the composable leaves composition, which also cancels any
        // unblock call still running.
        val coroutineScope = rememberCoroutineScope()
        val reportUserLauncher = rememberLauncherForActivityResult(ReportUserActivityContract) {
            // Only a true result from the report activity invokes onError; false does nothing.
            if (it) onError()
        }
        // On a true block result, the report flow opens with true as the fifth argument; the
        // report row fills that slot with respondentBlocked instead.
        val blockUserLauncher = rememberLauncherForActivityResult(BlockUserActivity.BlockUserActivityContract) {
            if (it) {
                reportUserLauncher.launch(
                    ReportUserActivityContract.Params(adId, conversationId, respondentId, isBuyer, true),
                )
            }
        }

        chatViewProvider.ConversationActionRow(
            icon = R.drawable.olx_ic_block_user,
            titleId = if (respondentBlocked) R.string.chat_actions_unblock else R.string.chat_actions_block,
            enabled = !isReadOnly,
        ) {
            onSelected()
            // respondentBlocked selects both the title and the action. The title flips only when
            // the caller supplies a new value.
            if (respondentBlocked) {
                tracker.event("unblock_user_click") {
                    touchPointButton("unblock_user")
                }
                // Passes false to the use case, and nothing here waits for the result.
                coroutineScope.launch { userBlockedStateChangeUseCase.invoke(respondentId, false) }
            } else {
                tracker.event("my_messages_settings_block_user_click") {
                    touchPointButton("block_user")
                }
                blockUserLauncher.launch(BlockUserActivity.BlockUserActivityContract.Params(respondentId, conversationId))
            }
        }
        chatViewProvider.ConversationActionRow(icon = R.drawable.olx_ic_report_user_flag, titleId = R.string.chat_actions_report_user, enabled = !isReadOnly) {
            onSelected()
            tracker.event("my_messages_settings_report_user_click") {
                touchPointButton("report_user")
            }
            reportUserLauncher.launch(ReportUserActivityContract.Params(adId, conversationId, respondentId, isBuyer, respondentBlocked))
        }
    }
}
