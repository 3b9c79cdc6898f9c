/*
 * A data class, so two events with equal action, conversation, ad and properties compare equal and
 * can be copied with changes. Every field but the action has a default, so a publisher may send
 * the action alone. The properties map names to nullable values, so a key can be present with no
 * value.
 */
package com.syletia.chat.eventbus

import com.syletia.chat.models.ChatAd
import com.syletia.chat.models.ChatConversation

/**
 * One chat UI event published on the chat event bus: what happened, the conversation and ad it
 * happened on when known, and extra properties (touch point page, conversation id, ad id, ...).
 */
data class ChatEvent(
    val action: Action,
    val conversation: ChatConversation? = null,
    val ad: ChatAd? = null,
    val properties: Map<String, String?> = emptyMap()
) {
    /**
     * The constants are sorted by name, and the prefix tells the screen (Conversation,
     * ConversationsList, EmptyScreen, Fraud, Input). Inserting or reordering a constant shifts the
     * ordinals, and renaming one changes its name().
     */
    enum class Action {
        ConversationActionBookmark,
        ConversationActionRemove,
        ConversationActionTrash,
        ConversationActionUnbookmark,
        ConversationActionUntrash,
        ConversationAdClick,
        ConversationBackArrowClick,
        ConversationDisplayed,
        ConversationScrollDownButtonClick,
        ConversationSettingsMenuClick,
        ConversationTypingIndicatorDisplayed,
        ConversationUserProfileClick,
        ConversationUserUnblock,
        ConversationsListBookmarkIconClick,
        ConversationsListBuyingFilterClick,
        ConversationsListDisplayed,
        ConversationsListItemBookmark,
        ConversationsListItemContextMenuOpen,
        ConversationsListItemRemove,
        ConversationsListItemRemoveConfirm,
        ConversationsListItemTrash,
        ConversationsListItemUnbookmark,
        ConversationsListItemUntrash,
        ConversationsListSellingFilterClick,
        ConversationsListTrashIconClick,
        EmptyScreenPostingLinkClick,
        EmptyScreenRandomAdLinkClick,
        EmptyScreenSearchLinkClick,
        FraudMaskingWarningRevealed,
        FraudTooltipAcceptClick,
        FraudTooltipDeclineClick,
        FraudTooltipDisplayed,
        InputAddAttachmentClick,
        InputAddCameraAttachmentClick,
        InputAddFileAttachmentClick,
        InputAddImageAttachmentClick,
        InputAttachmentUploadSuccess,
        InputExpandButtonClick,
        ShareLocationClick,
    }
}
