/*
 * Top-bar content that places the saved and trash buttons in the top-end corner of the enclosing
 * box. Both click handlers share one launcher, context and view model: the bookmark handler opens
 * the observed listing, and the trash handler opens the archived one.
 */
package com.syletia.chat.impl.myconversations.newlisting.ui

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syletia.chat.impl.myconversations.newlisting.ChatConversationsViewModel

private class TopbarButtonsContent(private val scope: BoxWithConstraintsScope, private val listingLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
								  private val context: Context, private val viewModel: ChatConversationsViewModel) :
	@Composable () -> Unit {
	@Composable
	override fun invoke() {
		SavedTrashTopbarButtons(
			modifier = with(scope) {
				Modifier.align(Alignment.TopEnd)
			}.padding(4.dp),
			onSavedClicked = BookmarkIconClick(listingLauncher, context, viewModel),
			onTrashClicked = TrashIconClick(listingLauncher, context, viewModel)
		)
	}
}
