/*
 * Wraps the caller's content in a modal bottom sheet of actions on the conversation held by
 * ChatConversationViewModel. It collects the view model's conversation flow and derives bookmarked
 * and archived flags from it. Those flags decide each row's label and which rows appear. Each row
 * publishes a ChatEvent, calls the matching view model method, then hides the sheet through the
 * caller's scope and the shared sheetState.
 */
package com.syletia.chat.impl.conversation.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.norravia.design.components.OlxDivider
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.tokens
import com.norravia.ui.R
import com.norravia.ui.view.OlxAlertDialog
import com.syletia.chat.eventbus.ChatEvent
import com.syletia.chat.impl.conversation.newconversation.ChatConversationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Display a bottom modal sheet with actions on a conversation. The actions are the following:
 *
 * 1. Bookmark the conversation
 * 2. Unbookmark the conversation
 * 3. Decorated actions provided by the view model
 * 4. Move the conversation to Trash
 * 5. Restore the conversation (Shown when archived)
 * 6. Remove the conversation permanently (Shown when archived)
 */
@Composable
fun ConversationActionsBottomSheet(
    modifier: Modifier = Modifier,
    sheetState: ModalBottomSheetState,
    scope: CoroutineScope,
    model: ChatConversationViewModel = viewModel(),
    content: @Composable () -> Unit
) {
    // Read during composition because the delete dialog is built inside a click lambda, where
    // composition locals cannot be read.
    val context = LocalContext.current
    val conversation by model.conversation.collectAsStateWithLifecycle()
    // A null conversation, such as one not yet loaded, counts as neither bookmarked nor archived,
    // so the sheet then shows Save and Move to trash.
    val bookmarked = conversation?.isObserved == true
    val archived = conversation?.isArchived == true

    // Used by every row, the back handler and the Close button. sheetState.hide() is a suspend
    // function, so it is launched in the caller's scope rather than called directly from a click
    // callback.
    fun hide() {
        scope.launch { sheetState.hide() }
    }

    // Black at 75 percent alpha dims the content behind the open sheet.
    val scrimColor = Color.Black.copy(alpha = 0.75f)
    ModalBottomSheetLayout(
        modifier = modifier,
        sheetState = sheetState,
        scrimColor = scrimColor,
        sheetContent = {
            BackHandler(sheetState.isVisible) { hide() }

            Column(
                modifier = Modifier
                    .background(tokens.global.backgroundGlobalPrimary)
                    .padding(vertical = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                OlxDivider(Modifier.width(40.dp), 4.dp)
                Spacer(Modifier.height(16.dp))

                // One row toggles both ways: its label and published event flip with bookmarked,
                // but bookmarkedAction() is called in both cases. The event is published before
                // that call, so it reflects the state at the time of the tap.
                ConversationActionRowItem(
                    resId = R.drawable.olx_ic_bookmark,
                    stringRes = if (bookmarked) R.string.chat_actions_clear_saved else R.string.chat_actions_save,
                    action = {
                        model.publishEvent(
                            if (bookmarked) ChatEvent.Action.ConversationActionUnbookmark else ChatEvent.Action.ConversationActionBookmark
                        )
                        model.bookmarkedAction()
                        hide()
                    }
                )

                // Extra rows come from the view model and receive hide as a lambda.
                model.decoratedActions {
                    hide()
                }

                // Archived conversations get Restore and permanent delete, others get Move to
                // trash. Restore and Move to trash both call trashedAction() and differ only in
                // the event they publish.
                if (archived) {
                    ConversationActionRowItem(
                        resId = R.drawable.olx_ic_restore,
                        stringRes = R.string.chat_actions_restore,
                        action = {
                            model.publishEvent(ChatEvent.Action.ConversationActionUntrash)
                            model.trashedAction()
                            hide()
                        }
                    )
                    // The Remove event is published on tap, before the user confirms.
                    // removeConversation() runs only from the dialog's confirm action, and the
                    // sheet hides right after show() without waiting for an answer.
                    ConversationActionRowItem(
                        resId = R.drawable.olx_ic_trash,
                        stringRes = R.string.chat_actions_delete,
                        action = {
                            model.publishEvent(ChatEvent.Action.ConversationActionRemove)

                            OlxAlertDialog(context,
                                titleRes = R.string.chat_actions_delete_permanently_title,
                                descriptionRes = R.string.chat_actions_delete_permanently_body,
                                confirmButtonLabel = R.string.chat_actions_delete_permanently_confirm,
                                onConfirmAction = {
                                    model.removeConversation()
                                }
                            ).show()

                            hide()
                        }
                    )
                } else {
                    ConversationActionRowItem(
                        resId = R.drawable.olx_ic_trash,
                        stringRes = R.string.chat_actions_move_to_trash,
                        action = {
                            model.publishEvent(ChatEvent.Action.ConversationActionTrash)
                            model.trashedAction()
                            hide()
                        }
                    )
                }

                // Close only hides the sheet and publishes no event.
                OlxTertiaryButton(
                    modifier = Modifier.padding(top = 8.dp),
                    text = stringResource(R.string.close),
                    onClick = { hide() }
                )
            }
        },
        content = content
    )
}
