/*
 * Click handler for the bookmark icon. It opens the conversations listing filtered to observed
 * conversations through the supplied launcher, then publishes a bookmark-click ChatEvent action
 * through the view model.
 */
package com.syletia.chat.impl.myconversations.newlisting.ui

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import com.syletia.chat.eventbus.ChatEvent
import com.syletia.chat.impl.actions.ChatActions
import com.syletia.chat.impl.myconversations.newlisting.ChatConversationsViewModel
import com.syletia.chat.impl.network.models.Filter

private class BookmarkIconClick(private val listingLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>, private val context: Context,
							   private val viewModel: ChatConversationsViewModel) : () -> Unit {
	override fun invoke() {
		val intent = ChatActions.myConversationsActivityIntent(context, Filter.Observed)
		listingLauncher.launch(intent)
		// The event is published after the launch call. No result is handled here: whoever
		// registered the launcher receives it.
		viewModel.publishEvent(ChatEvent.Action.ConversationsListBookmarkIconClick)
	}
}
