/*
 * Builds the action sheet for one chat conversation, with entries to save, block or unblock,
 * report (only under the "OEU2U-1961" flag), trash or restore, and permanently delete (only when
 * the conversation is archived). Each entry reads state from the activity-scoped view model, sends
 * a tracking event, then calls a view-model action or opens another screen. Under the flag,
 * blocking opens the block screen, and its result can lead straight into the report screen. A
 * report result that signals an error posts an error snackbar.
 */
package com.syletia.chat.impl.conversation.newconversation

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.activityViewModels
import com.norravia.ui.R.drawable.olx_ic_block_user
import com.norravia.ui.R.drawable.olx_ic_bookmark
import com.norravia.ui.R.drawable.olx_ic_report_user_flag
import com.norravia.ui.R.drawable.olx_ic_restore
import com.norravia.ui.R.drawable.olx_ic_trash
import com.norravia.ui.R.string
import com.norravia.ui.view.OlxAlertDialog
import com.syletia.chat.impl.block.BlockUserActivity
import com.syletia.chat.impl.conversation.BaseActionsDialogFragment
import com.syletia.chat.impl.conversation.SnackbarMessage
import com.syletia.chat.impl.dialogs.ConfirmationDialogFragment
import com.syletia.chat.impl.report.ReportUserActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChatConversationActionsDialogFragment : BaseActionsDialogFragment() {
    companion object {
        const val TAG = "ChatConversationActionsDialogFragment"

        fun newInstance() = ChatConversationActionsDialogFragment()
    }

    /**
     * Scoped to the host activity, so this sheet reads the same conversation state as the screen
     * behind it, and its actions change that state.
     */
    val viewModel: ChatConversationViewModel by activityViewModels()

    /**
     * Registered while the fragment is being constructed, because result launchers must be
     * registered before the fragment is created. A true result chains into reporting with blocked
     * = true, since the user has just blocked. A false result only closes the sheet.
     */
    private val blockUserResult: ActivityResultLauncher<BlockUserActivity.BlockUserActivityContract.Params> =
        registerForActivityResult(BlockUserActivity.BlockUserActivityContract) { continueReport ->
            if (continueReport) {
                // reportUserResult is declared below this property but is only used inside the
                // callback, which runs after both properties are initialized.
                reportUserResult.launch(
                    ReportUserActivity.ReportUserActivityContract.Params(
                        adId = viewModel.adId,
                        conversationId = viewModel.conversationId,
                        userId = viewModel.respondentId,
                        buyer = viewModel.isBuyer().value,
                        blocked = true,
                    ),
                )
            } else {
                dismiss()
            }
        }

    /**
     * A true result is treated as a failed report. The sheet closes whether or not it failed.
     */
    private val reportUserResult: ActivityResultLauncher<ReportUserActivity.ReportUserActivityContract.Params> =
        registerForActivityResult(ReportUserActivity.ReportUserActivityContract) { errorResult ->
            if (errorResult) {
                viewModel.showSnackbarMessage(SnackbarMessage.Error())
            }
            dismiss()
        }

    /**
     * The label follows the respondent's current blocked state. The third argument is true only
     * when a loaded conversation is read-only, and false when none is loaded.
     */
    private fun getBlockItem(blocked: Boolean) =
        if (blocked) {
            ActionItem(
                olx_ic_block_user,
                getString(string.conversation_unblock),
                viewModel.conversation.value?.isReadOnly == true,
            ) {
                viewModel.trackEvent("unblock_user_click") {
                    touchPointButton("unblock_user")
                }
                viewModel.blockedAction()
                dismiss()
            }
        } else {
            ActionItem(
                olx_ic_block_user,
                getString(string.chat_actions_block),
                viewModel.conversation.value?.isReadOnly == true,
            ) {
                viewModel.trackEvent("my_messages_settings_block_user_click") {
                    touchPointButton("block_user")
                }
                // With the flag on, the sheet stays open until the block screen returns, and the
                // callback dismisses it. With the flag off, a confirmation dialog is shown on the
                // parent fragment manager, so it is not removed when this sheet closes.
                if (viewModel.experimentHelper.isFeatureFlagEnabled("OEU2U-1961")) {
                    blockUserResult.launch(
                        BlockUserActivity.BlockUserActivityContract.Params(
                            viewModel.respondentId,
                            viewModel.conversationId,
                        ),
                    )
                } else {
                    ConfirmationDialogFragment.newInstance().show(parentFragmentManager, "ConfirmationDialog")
                    dismiss()
                }
            }
        }

    /**
     * Both labels send the same event name. Only the touch point tells observing from unobserving.
     */
    private fun getBookmarkItem(bookmarked: Boolean) =
        ActionItem(
            olx_ic_bookmark,
            if (bookmarked) {
                getString(string.chat_actions_clear_saved)
            } else {
                getString(string.chat_actions_save)
            },
        ) {
            viewModel.trackEvent("my_messages_settings_valid") {
                if (bookmarked) {
                    touchPointButton("unobserve")
                } else {
                    touchPointButton("observe")
                }
            }
            viewModel.bookmarkedAction()
            dismiss()
        }

    /**
     * Passes the view model's current blocked state, unlike the block flow, which always sends
     * blocked = true.
     */
    private fun getReportUserItem() =
        ActionItem(
            olx_ic_report_user_flag,
            getString(string.chat_actions_report_user),
            viewModel.conversation.value?.isReadOnly == true,
        ) {
            viewModel.trackEvent("my_messages_settings_report_user_click") {
                touchPointButton("report_user")
            }
            reportUserResult.launch(
                ReportUserActivity.ReportUserActivityContract.Params(
                    adId = viewModel.adId,
                    conversationId = viewModel.conversationId,
                    userId = viewModel.respondentId,
                    buyer = viewModel.isBuyer().value,
                    blocked = viewModel.userBlocked,
                ),
            )
        }

    /**
     * Both branches call the same trashedAction. Only the icon, label and touch point differ.
     */
    private fun getTrashItem(trashed: Boolean) =
        if (trashed) {
            ActionItem(
                olx_ic_restore,
                getString(string.chat_actions_restore),
            ) {
                viewModel.trackEvent("my_messages_settings_valid") {
                    touchPointButton("unarchive")
                }
                viewModel.trashedAction()
                dismiss()
            }
        } else {
            ActionItem(
                olx_ic_trash,
                getString(string.chat_actions_move_to_trash),
            ) {
                viewModel.trackEvent("my_messages_settings_valid") {
                    touchPointButton("archive")
                }
                viewModel.trashedAction()
                dismiss()
            }
        }

    /**
     * Returns null while no conversation is loaded. The insert positions depend on the starting
     * list. For example, [bookmark, trash] becomes [bookmark, block, trash], and then [bookmark,
     * block, report, trash] with the flag on. An archived conversation also gets delete appended,
     * giving five entries.
     */
    override fun prepareItems(): List<ActionItem>? =
        viewModel.conversation.value?.let {
            val itemsList =
                mutableListOf(
                    getBookmarkItem(it.isObserved),
                    getTrashItem(it.isArchived),
                )

            itemsList.add(1, getBlockItem(it.respondent.isBlocked))

            if (viewModel.experimentHelper.isFeatureFlagEnabled("OEU2U-1961")) {
                itemsList.add(2, getReportUserItem())
            }

            if (it.isArchived) {
                itemsList.add(getRemoveItem())
            }
            itemsList
        } ?: run {
            null
        }

    /**
     * Deletion needs a second confirmation. The alert is built with requireContext() before
     * dismiss(), while the fragment is still attached, and removeConversation runs only on the
     * positive click.
     */
    private fun getRemoveItem() =
        ActionItem(
            olx_ic_trash,
            getString(string.chat_actions_delete),
        ) {
            viewModel.trackEvent("my_messages_settings_valid") {
                touchPointButton("delete")
            }
            OlxAlertDialog(
                requireContext(),
                title = string.chat_actions_delete_permanently_title,
                bodyRes = string.chat_actions_delete_permanently_body,
                positiveButtonRes = string.chat_actions_delete_permanently_confirm,
                onPositiveClick = {
                    viewModel.removeConversation()
                },
            ).show()
            dismiss()
        }
}
