package com.norravia.blockreport

import androidx.compose.runtime.Composable

/** The block/unblock and report rows that a chat conversation's actions sheet shows for its respondent. */
interface BlockReportConversationActionsProvider {
    /** [onSelected] runs on each tap of a row; [onError] when the report screen closes on an error. */
    @Composable
    fun ConversationActions(
        conversationId: String,
        adId: String,
        respondentId: String,
        respondentBlocked: Boolean,
        isReadOnly: Boolean,
        isBuyer: Boolean,
        onSelected: () -> Unit,
        onError: () -> Unit,
    )
}
