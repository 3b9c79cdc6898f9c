/*
 * Click handler for a conversation row. It builds contract params with the row's conversation id
 * and the UnreadReadConversations source, then launches the conversation screen through the
 * supplied launcher, whose result is a nullable Parcelable paired with a Boolean.
 */
package com.syletia.chat.impl.myconversations.newlisting.ui

import android.os.Parcelable
import androidx.activity.compose.ManagedActivityResultLauncher
import com.syletia.chat.ChatConversationContract
import com.syletia.chat.impl.database.PagedConversationModel

private class OpenConversation(private val conversationLauncher: ManagedActivityResultLauncher<ChatConversationContract.Params, Pair<Parcelable?, Boolean>>,
							   private val pagedModel: PagedConversationModel) : () -> Unit {
	override fun invoke() {
		val params = ChatConversationContract.Params(
			conversationId = pagedModel.id,
			source = ChatConversationContract.Source.UnreadReadConversations,
		)
		conversationLauncher.launch(params)
	}
}
