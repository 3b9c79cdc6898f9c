/*
 * Click handler for the trash icon. It opens the conversations listing filtered to archived
 * conversations through the supplied launcher, then publishes a trash-click ChatEvent action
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

private class TrashIconClick(private val listingLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>, private val context: Context,
							private val viewModel: ChatConversationsViewModel) : () -> Unit {
	override fun invoke() {
		// Apart from Filter.Archived and the event type, this follows the same steps as
		// BookmarkIconClick.
		val intent = ChatActions.myConversationsActivityIntent(context, Filter.Archived)
		listingLauncher.launch(intent)
		viewModel.publishEvent(ChatEvent.Action.ConversationsListTrashIconClick)
	}
}
