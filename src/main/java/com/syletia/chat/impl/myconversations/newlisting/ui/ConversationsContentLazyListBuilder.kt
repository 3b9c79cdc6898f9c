/*
 * Turns paged chat list items into lazy list rows for a conversations screen. When invoked on a
 * LazyListScope, it emits a full-height error view, a full-height empty view, or one row per
 * index. Each row renders whichever of its conversation, image and label models are present.
 * Loading and append-error footer items are then added after that content. Conversation rows open
 * the conversation through the activity result launcher and keep their own remembered dropdown
 * state, while trashing and try-again actions go to the view model.
 */
package com.syletia.chat.impl.myconversations.newlisting.ui

import android.os.Parcelable
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import com.norravia.common.paging.compose.appendError
import com.norravia.common.paging.compose.isAppending
import com.norravia.common.paging.compose.isAppendingError
import com.norravia.common.paging.compose.isError
import com.norravia.ui.view.OlxPagingErrorItem
import com.syletia.chat.ChatConversationContract.Params
import com.syletia.chat.impl.database.ChatImageItemModel
import com.syletia.chat.impl.database.ChatInterfaceModel
import com.syletia.chat.impl.database.ChatLabelItemModel
import com.syletia.chat.impl.database.ChatListItem
import com.syletia.chat.impl.database.PagedConversationModel
import com.syletia.chat.impl.database.toConversation
import com.syletia.chat.impl.myconversations.newlisting.ChatConversationsTab
import com.syletia.chat.impl.myconversations.newlisting.ChatConversationsViewModel
import com.syletia.chat.impl.myconversations.ui.ConversationsDropdownMenu
import pl.norravia.android.controller.toOlxError

/**
 * Implements Function1 of LazyListScope, so an instance can be passed directly wherever a
 * LazyListScope content block is expected.
 */
internal class ConversationsContentLazyListBuilder(
    private val conversations: LazyPagingItems<ChatListItem>,
    private val isEmpty: Boolean,
    private val contentHeight: Float,
    private val viewModel: ChatConversationsViewModel,
    private val selectedTab: ChatConversationsTab,
    private val emptyBuyingLinkedTexts: Map<Int, () -> Unit>,
    private val emptySellingLinkedTexts: Map<Int, () -> Unit>,
    private val conversationLauncher: ManagedActivityResultLauncher<Params, Pair<Parcelable, Boolean>>,
) : Function1<LazyListScope, Unit> {

    /**
     * The when branches are exclusive, but the two footer checks below run after any of them, so
     * footers can follow the error or empty view as well as the rows.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        when {
            // The error check comes first, so a failed refresh shows the error view even when
            // isEmpty is also true; its error wraps conversations.retry(), while the button calls
            // the view model instead.
            conversations.isError -> lazyListScope.item {
                ConversationsErrorView(
                    modifier = Modifier.height(contentHeight.dp),
                    error =
                    conversations.loadState.refresh
                        .toOlxError { conversations.retry() },
                    onTryAgainClick = { viewModel.onTryAgainClicked() },
                )
            }

            // Height comes from contentHeight in dp so the empty view fills the given content area
            // rather than wrapping its content.
            isEmpty -> lazyListScope.item {
                ConversationsEmptyView(
                    modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(contentHeight.dp),
                    tab = selectedTab,
                    clickableBuyingPhrases = emptyBuyingLinkedTexts,
                    clickableSellingPhrases = emptySellingLinkedTexts,
                )
            }

            else ->
                lazyListScope.items(
                    count = conversations.itemCount,
                    key = conversations.itemKey { it.hashCode() },
                ) { item ->
                    val chatListItem = conversations[item]
                    // The three lets are independent, so an item with several non-null models
                    // renders all of them, in this order, within one lazy item, and a null
                    // placeholder renders nothing.
                    chatListItem?.pagedModel?.let { model ->
                        handlePagedListModel(
                            item = item,
                            pagedModel = model,
                        )
                    }
                    // Scans every loaded item in the snapshot each time an image row composes, to
                    // tell the image item whether an EmptyUnread image exists anywhere in the
                    // list.
                    chatListItem?.imageModel?.let { model ->
                        handleListImageModel(
                            imageModel = model,
                            emptyUnreadItemExist = conversations.itemSnapshotList.items.any { it.imageModel?.imageType == ChatImageItemModel.ImageType.EmptyUnread },
                        )
                    }
                    chatListItem?.labelModel?.let { model ->
                        handleListLabelModel(
                            model = model,
                        )
                    }
                }
        }

        // Shown while the next page is loading, as the last item of the list.
        if (conversations.isAppending) {
            lazyListScope.item {
                AppendingItem()
            }
        }

        // The append-error item retries the paging source directly rather than through the view
        // model.
        if (conversations.isAppendingError) {
            lazyListScope.item {
                OlxPagingErrorItem(
                    error =
                    conversations.appendError
                        .toOlxError { conversations.retry() },
                )
            }
        }
    }

    @Composable
    private fun handleListImageModel(imageModel: ChatImageItemModel, emptyUnreadItemExist: Boolean) {
        ConversationsImageLabelItem(
            imageType = imageModel.imageType,
            emptyUnreadItemExist = emptyUnreadItemExist,
        )
    }

    @Composable
    private fun handleListLabelModel(model: ChatLabelItemModel) {
        ConversationsLabelItem(
            labelType = model.labelType,
        )
    }

    @Composable
    private fun handlePagedListModel(item: Int, pagedModel: PagedConversationModel) {
        // The converted conversation is only passed to the dropdown menu; the list item and launch
        // params read pagedModel.
        val conversation = pagedModel.toConversation()
        Box(contentAlignment = Alignment.BottomEnd) {
            // Remembered inside this item's composition, so each row keeps its own menu state,
            // which resets once the row leaves composition.
            var dropdownExpanded by remember { mutableStateOf(false) }

            // No divider after the last row or before a row that is not a conversation
            pagedModel.hideDivider =
                item == conversations.itemCount - 1 || conversations.peek(item + 1)?.pagedModel == null

            // With itemCount 5, row 4 hides its divider as the last row, and row 2 hides it if row
            // 3 is a label; peek reads the neighbour without triggering a page load.
            ConversationsListItem(
                viewModel.dateUtils,
                pagedModel,
                {
                    // The last Params argument is true for every chat interface except OwnOffer.
                    conversationLauncher.launch(
                        Params(
                            it.cellIdentifier,
                            pagedModel.advertisement.advertId,
                            pagedModel.id,
                            isUserSeller(pagedModel),
                            pagedModel.advertisement.advertisementStatusId,
                            pagedModel.isAccepted,
                            pagedModel.isInactive,
                            pagedModel.advertisement.isChatEnabled,
                            (pagedModel.chatInterface is ChatInterfaceModel.OwnOffer).not(),
                        ),
                    )
                },
                {
                    // This callback only opens the menu; closing it happens through the menu's
                    // onDismiss.
                    dropdownExpanded = true
                },
                { viewModel.onLaunchConversation(pagedModel) },
            )

            // The menu is placed in a TopStart box inside the BottomEnd box, so it is positioned
            // over the row rather than after it.
            Box(contentAlignment = Alignment.TopStart) {
                // Trashing is delegated to the view model with the paged model; dismissing only
                // resets this row's local state.
                ConversationsDropdownMenu(
                    conversation = conversation,
                    expanded = dropdownExpanded,
                    onTrashClicked = { viewModel.moveToTrash(pagedModel) },
                    onDismiss = { dropdownExpanded = false },
                )
            }
        }
    }
}
